/*
 * Tests the PICKLIST enquiry against PICKMAS and PICKLINE. A search by document number pattern
 * lists only org 01's location 01 pick lists and shows the selected one's lines. Lock changes the
 * status displayed in the list. Delete removes a document from both the list and the tables. All
 * tests share one database, so the lock and delete tests insert rows under their own prefixes
 * (LCK, DEL), which keeps their searches apart from the seeded PKL rows. Those tests call
 * startApplicationServer before acting.
 */
package com.solrolin.app.picklist;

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

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of pick lists opened as the start opens it, headless, searched by a document number pattern: only the org's pick lists of the session's user and location come back, and the selected one shows its own lines.
 * A pick list locked from the list shows its new status there; one deleted from the list leaves it.
 */
public class PICKLISTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("picklist");
        // Rows 1 and 2 match. Row 3 is in org 02, row 4 is in location 02, and row 5's XPKL005
        // does not start with PKL.
        Object[][] rows = {{1, "01", "01", "PKL001"}, {2, "01", "01", "PKL002"}, {3, "02", "01", "PKL003"}, {4, "01", "02", "PKL004"}, {5, "01", "01", "XPKL005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO PICKMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        Object[][] lines = {{11, 1, 1, "PKL-A"}, {12, 1, 2, "PKL-B"}, {13, 2, 1, "PKL-C"}};
        for (Object[] line : lines) {
            execute("INSERT INTO PICKLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (?, ?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("PICKLIST").getApplicationView();
        // PKL% keeps only numbers that start with PKL, which leaves out XPKL005.
        type(view, "docId", "PKL%");
        click(view, "Search");
        assertEquals(Arrays.asList("PKL001", "PKL002"), column(view, "docId", 2));
        // Index 0 is PKL001 (rec key 1), so its two lines show and PKL002's PKL-C does not.
        select(view, "docId", 0);
        assertEquals(Arrays.asList("PKL-A", "PKL-B"), column(view, "stkId", 2));
    }

    @Test
    public void lockShowsTheNewStatusInTheList() throws Exception {
        startApplicationServer();
        // Inserted here rather than in setup; the LCK prefix ensures the search finds this row
        // alone.
        execute("INSERT INTO PICKMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (6, '01', '01', 'LCK006', 'ADMIN', 'A')");
        final Container view = open("PICKLIST").getApplicationView();
        type(view, "docId", "LCK%");
        click(view, "Search");
        // The stored status A is displayed as Active.
        assertEquals(Arrays.asList("Active"), column(view, "statusFlg", 1));
        select(view, "docId", 0);
        click(view, "Lock");
        // The list must show Locked after Lock, without another Search.
        assertEquals(Arrays.asList("Locked"), column(view, "statusFlg", 1));
    }

    @Test
    public void deleteTakesTheDocumentOffTheList() throws Exception {
        startApplicationServer();
        execute("INSERT INTO PICKMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (7, '01', '01', 'DEL007', 'ADMIN', 'A')");
        execute("INSERT INTO PICKMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (8, '01', '01', 'DEL008', 'ADMIN', 'A')");
        // A line under header 7 lets the test check that deleting the header also removes its
        // lines.
        execute("INSERT INTO PICKLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (17, 7, 1, 'DEL-A')");
        final Container view = open("PICKLIST").getApplicationView();
        type(view, "docId", "DEL%");
        click(view, "Search");
        assertEquals(Arrays.asList("DEL007", "DEL008"), column(view, "docId", 2));
        // Index 0 is DEL007, the header that has a line.
        select(view, "docId", 0);
        click(view, "Delete");
        assertEquals(Arrays.asList("DEL008"), column(view, "docId", 1));
        // UNION ALL joins both lookups, so an empty result means neither header 7 nor any of its
        // lines remains.
        assertEquals(Collections.emptyList(), query("SELECT REC_KEY FROM PICKMAS WHERE REC_KEY = 7 UNION ALL SELECT REC_KEY FROM PICKLINE WHERE MAS_REC_KEY = 7"));
    }
}
