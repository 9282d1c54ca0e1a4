package com.solrolin.app.pb3pl;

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
 * The enquiry of 3PL price books opened as the start opens it, headless, searched by a document number pattern: only the org's price books of the session's location come back, and the selected one shows its own charge items.
 */
public class PB3PLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pb3pl");
        // Rows 1 and 2 alone match: row 3 is of org 02, row 4 of location 02, and row 5's number
        // does not start with PBK.
        Object[][] rows = {{1, "01", "01", "PBK001"}, {2, "01", "01", "PBK002"}, {3, "02", "01", "PBK003"}, {4, "01", "02", "PBK004"}, {5, "01", "01", "XPBK005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO PB3PL_MAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        // Each item is {key, header key, line number, charge id}. Two items sit under header 1 and
        // one under header 2, which must not show when header 1 is selected.
        Object[][] lines = {{11, 1, 1, "PBK-A"}, {12, 1, 2, "PBK-B"}, {13, 2, 1, "PBK-C"}};
        for (Object[] line : lines) {
            execute("INSERT INTO PB3PL_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO, CHARGE_ID) VALUES (?, ?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("PB3PL").getApplicationView();
        type(view, "docId", "PBK%");
        click(view, "Search");
        assertEquals(Arrays.asList("PBK001", "PBK002"), column(view, "docId", 2));
        // Row 0 is PBK001, header 1, given the order asserted just above.
        select(view, "docId", 0);
        assertEquals(Arrays.asList("PBK-A", "PBK-B"), column(view, "chargeId", 2));
    }
}
