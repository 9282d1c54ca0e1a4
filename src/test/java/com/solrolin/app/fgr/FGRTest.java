/*
 * Checks the FGR enquiry's filters on FGRMAS: the typed 'FGR%' pattern on DOC_ID together with the
 * home org and location, over five entered rows dated today.
 */
package com.solrolin.app.fgr;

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
 * The finished goods receipt enquiry opened as the start opens it, headless: the receipts of the
 * home org and location like the document id typed.
 */
public class FGRTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("fgr");
        Object[][] rows = {{1, "01", "01", "FGR1"}, {2, "01", "01", "FGR2"}, {3, "02", "01", "FGR3"}, {4, "01", "02", "FGR4"}, {5, "01", "01", "X5"}};
        for (Object[] row : rows) {
            // Every row has STATUS_FLG 'E' and today's date, so only org, location and document id
            // tell the rows apart.
            execute("INSERT INTO FGRMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG, DOC_DATE) VALUES (?, ?, ?, ?, 'E', CURRENT_DATE)", row);
        }
    }

    @Test
    public void searchListsTheReceiptsOfTheOrgAndLocation() throws Exception {
        final Container view = open("FGR").getApplicationView();
        type(view, "docId", "FGR%");
        click(view, "Search");
        // 'FGR%' matches rows 1 to 4 and not X5; row 3 (org '02') and row 4 (location '02') drop
        // out, which leaves 1 and 2 as a set.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
