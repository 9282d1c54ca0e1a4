/*
 * Inserts five work orders dated today and checks which keys a search by typed document id lists.
 * Each rejected row fails exactly one of the org, status flag or document conditions.
 */
package com.solrolin.app.enqwoopt;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of work order operations opened as the start opens it, headless: today's entered
 * work order operations of the home org for the document typed.
 */
public class ENQWOOPTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqwoopt");
        // Each row is key, org, status flag and document id; row 3 has org 02, row 4 flag F and
        // row 5 document K2.
        Object[][] rows = {{1, "01", 'E', "K1"}, {2, "01", 'E', "K1"}, {3, "02", 'E', "K1"}, {4, "01", 'F', "K1"}, {5, "01", 'E', "K2"}};
        for (Object[] row : rows) {
            // The row binds REC_KEY, ORG_ID, STATUS_FLG and DOC_ID in order; no operation rows are
            // inserted, only heads.
            execute("INSERT INTO WOMAS (REC_KEY, ORG_ID, STATUS_FLG, DOC_ID, DOC_DATE) VALUES (?, ?, ?, ?, CURRENT_DATE)", row);
        }
    }

    @Test
    public void searchListsTodaysLinesOfTheOrgForTheDocument() throws Exception {
        final Container view = open("ENQWOOPT").getApplicationView();
        type(view, "docId", "K1");
        click(view, "Search");
        // Sets make the check independent of the order of the listed rows.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
