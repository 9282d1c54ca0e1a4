/*
 * Seeds five prepaid card issue heads, two of which match and three of which each fail one rule.
 * It then searches with the PN% pattern and expects the two matching keys.
 */
package com.solrolin.app.ppnew;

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
 * The prepaid card issue enquiry opened as the start opens it, headless, searched by document
 * number: only the documents of the org and home location come back.
 */
public class PPNEWTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("ppnew");
        // Rows 1 and 2 match; 3 is org 02; 4 is location 02; 5 has number XX005, which is outside
        // PN%.
        Object[][] rows = {{1, "01", "01", "PN001"}, {2, "01", "01", "PN002"}, {3, "02", "01", "PN003"}, {4, "01", "02", "PN004"}, {5, "01", "01", "XX005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO PPNEWMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'A')", row);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("PPNEW").getApplicationView();
        type(view, "docId", "PN%");
        click(view, "Search");
        // The keys are compared as sets, so the order of the list does not matter.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
