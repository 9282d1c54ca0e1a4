/*
 * Seeds five prepaid card replacement heads, two matching and three failing one rule each, then
 * searches with PR% and expects keys 1 and 2.
 */
package com.solrolin.app.pprep;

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
 * The prepaid card replacement enquiry opened as the start opens it, headless, searched by document number: only the
 * documents of the org at the home location come back.
 */
public class PPREPTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pprep");
        // Rows 1 and 2 match; 3 is org 02; 4 is location 02; 5 has XX005, which PR% does not
        // match.
        Object[][] rows = {{1, "01", "01", "PR001"}, {2, "01", "01", "PR002"}, {3, "02", "01", "PR003"}, {4, "01", "02", "PR004"}, {5, "01", "01", "XX005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO PPREPMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'A')", row);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("PPREP").getApplicationView();
        // The % after PR lets every PR-numbered document match.
        type(view, "docId", "PR%");
        click(view, "Search");
        // The sets are compared in sorted form, so the two rows may come back in either order.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
