/*
 * Checks the POSCAM7 enquiry against six campaign rows, of which only rows 1 and 2 are expected
 * back from a search on a document number pattern. A second test runs the same search, selects row
 * 2 and posts it, then expects that row's status flag to change from A to E in the table.
 */
package com.solrolin.app.poscam7;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The POS campaign enquiry opened as the start opens it, headless, searched by document number:
 * only the POSCAM7N campaigns of the org at the home location, of the user as preloaded, come back.
 */
public class POSCAM7Test {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("poscam7");
        // Each row gives REC_KEY, APP_CODE, ORG_ID, LOC_ID and DOC_ID in the order of the
        // placeholders. Rows 3 to 6 each differ from rows 1 and 2 in one value: org 02, app code
        // POSCAM3N, location 02 and document XX006, so the search must drop each of them.
        Object[][] rows = {{1, "POSCAM7N", "01", "01", "MC001"}, {2, "POSCAM7N", "01", "01", "MC002"}, {3, "POSCAM7N", "02", "01", "MC003"},
            {4, "POSCAM3N", "01", "01", "MC004"}, {5, "POSCAM7N", "01", "02", "MC005"}, {6, "POSCAM7N", "01", "01", "XX006"}};
        for (Object[] row : rows) {
            // USER_ID and STATUS_FLG are fixed in the SQL, so every row belongs to ADMIN with
            // status A.
            execute("INSERT INTO POS_MC_MAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
    }

    @Test
    public void searchListsTheCampaignsOfTheOrgAndLocation() throws Exception {
        final Container view = open("POSCAM7").getApplicationView();
        // Row 6 is the only row whose document number does not start with MC, so this criterion is
        // what must leave it out.
        type(view, "docId", "MC%");
        click(view, "Search");
        // Both sides are turned into TreeSets, so the check ignores the order in which the table
        // lists its rows.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void postOfTheSelectedCampaignSetsItsStatus() throws Exception {
        // This is the only test in the class that starts the application server before it opens
        // the view.
        startApplicationServer();
        final Container view = open("POSCAM7").getApplicationView();
        type(view, "docId", "MC%");
        click(view, "Search");
        // The result is discarded; the column is read so that the searched rows are listed before
        // one is selected.
        column(view, "recKey", 2);
        // The row with recKey 2 is selected, so the post acts on that campaign alone.
        select(view, "recKey", "2");
        click(view, "Post");
        // The query returns rows as lists of strings, so the expected value is one row holding the
        // single column E.
        assertEquals(Collections.singletonList(Collections.singletonList("E")), query("SELECT STATUS_FLG FROM POS_MC_MAS WHERE REC_KEY = 2"));
    }
}
