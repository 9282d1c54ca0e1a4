package com.solrolin.app.ospb;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of supplier price books opened as the start opens it, headless, searched by a document number pattern: only the org's price books of the session's user and location come back, and the selected one shows its own lines.
 */
public class OSPBTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("ospb");
        // Rows 1 and 2 alone match: row 3 is of org 02, row 4 of location 02, and row 5's number
        // does not start with OSP.
        Object[][] rows = {{1, "01", "01", "OSP001"}, {2, "01", "01", "OSP002"}, {3, "02", "01", "OSP003"}, {4, "01", "02", "OSP004"}, {5, "01", "01", "XOSP005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO OSPBMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        // Each line is {key, header key, line number, stock id}. Two lines sit under header 1 and
        // one under header 2, which must not show when header 1 is selected.
        Object[][] lines = {{11, 1, 1, "OSP-A"}, {12, 1, 2, "OSP-B"}, {13, 2, 1, "OSP-C"}};
        for (Object[] line : lines) {
            execute("INSERT INTO OSPBLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (?, ?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("OSPB").getApplicationView();
        type(view, "docId", "OSP%");
        click(view, "Search");
        assertEquals(Arrays.asList("OSP001", "OSP002"), column(view, "docId", 2));
        // Row 0 is OSP001, header 1, given the order asserted just above.
        select(view, "docId", 0);
        assertEquals(Arrays.asList("OSP-A", "OSP-B"), column(view, "stkId", 2));
    }
}
