package com.solrolin.app.dismantle;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dismantle enquiry opened as the start opens it, headless: status A preloaded, a name pattern typed, then Search lists the items of the login org only, and selecting one lists its work orders of that org.
 */
public class DISMANTLETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("dismantle");
        // Rows 1 and 5 match. Row 2 misses on the org, 3 on the status, 4 on the PEN% pattern,
        // which PENCIL still fits.
        Object[][] rows = {{1, "S1", "01", "A", "PEN"}, {2, "S2", "02", "A", "PEN"}, {3, "S3", "01", "B", "PEN"}, {4, "S4", "01", "A", "INK"}, {5, "S5", "01", "A", "PENCIL"}};
        for (Object[] row : rows) {
            // The record key is reused as DISMANTLE_KEY, which the work orders below point to.
            execute("INSERT INTO DISMANTLE (REC_KEY, STK_ID, ORG_ID, STATUS_FLG, NAME, DISMANTLE_KEY) VALUES (?, ?, ?, ?, ?, ?)", row[0], row[1], row[2], row[3], row[4], row[0]);
        }
        execute("INSERT INTO DISMANTLE_WO (REC_KEY, STK_ID, ORG_ID, DISMANTLE_KEY) VALUES (11, 'W1', '01', 1)");
        // Same dismantle key as W1 but org 02, so it stays out.
        execute("INSERT INTO DISMANTLE_WO (REC_KEY, STK_ID, ORG_ID, DISMANTLE_KEY) VALUES (12, 'W2', '02', 1)");
        execute("INSERT INTO DISMANTLE_WO (REC_KEY, STK_ID, ORG_ID, DISMANTLE_KEY) VALUES (15, 'W5', '01', 5)");
    }

    @Test
    public void searchListsTheActiveItemsOfTheOrgAndName() throws Exception {
        final Container view = open("DISMANTLE").getApplicationView();
        type(view, "name", "PEN%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("S1", "S5")), new TreeSet<String>(column(view, "stkId", 2)));
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // The third table in component order is taken as the item list.
                final JTable table = components(view, JTable.class).get(2);
                for (int row = 0; row < table.getRowCount(); row++) {
                    // getColumnIndex throws IllegalArgumentException if no column is named stkId.
                    // String.valueOf also reads cells that are not Strings.
                    if ("S1".equals(String.valueOf(table.getValueAt(row, table.getColumnModel().getColumnIndex("stkId"))))) {
                        table.setRowSelectionInterval(row, row);
                    }
                }
            }
        });
        // the work orders of the selected item (its dismantle key) in the login org come with it
        assertEquals(new TreeSet<String>(Arrays.asList("S1", "S5", "W1")), new TreeSet<String>(column(view, "stkId", 3)));
    }
}
