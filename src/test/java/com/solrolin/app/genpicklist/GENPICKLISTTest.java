/*
 * Checks the GENPICKLIST enquiry and its Generate Pick List action over STKQTY_PICK rows seeded
 * once, with the server started. The Generate test selects the second listed line on the Swing
 * event thread and generates. It then reads PICKMAS and PICKLINE, and opens the PICKLIST enquiry
 * to find the new pick list and its line there.
 */
package com.solrolin.app.genpicklist;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The pick list generation enquiry opened as the start opens it, headless: the lines to pick of
 * the home org for the stock typed; Generate makes a pick list of the line chosen, which the pick
 * lists' enquiry shows with its line.
 */
public class GENPICKLISTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("genpicklist");
        startApplicationServer();
        Object[][] rows = {{1, "01", "K1"}, {2, "01", "K1"}, {3, "02", "K1"}, {4, "01", "K2"}};
        for (Object[] row : rows) {
            // row[0] is passed twice, so each row's SRC_REC_KEY equals its REC_KEY; every row has
            // source 'INVOUT' and quantity 3.
            execute("INSERT INTO STKQTY_PICK (REC_KEY, ORG_ID, STK_ID, SRC_CODE, SRC_REC_KEY, STK_QTY) VALUES (?, ?, ?, 'INVOUT', ?, 3)", row[0], row[1], row[2], row[0]);
        }
    }

    @Test
    public void searchListsTheLinesOfTheOrgForTheStock() throws Exception {
        final Container view = open("GENPICKLIST").getApplicationView();
        type(view, "stkId", "K1");
        click(view, "Search");
        // K1 matches rows 1, 2 and 3; row 3 is of org '02' and drops out.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void generateMakesAPickListOfTheChosenLine() throws Exception {
        final Container view = open("GENPICKLIST").getApplicationView();
        type(view, "stkId", "K1");
        click(view, "Search");
        assertEquals(2, column(view, "recKey", 2).size());
        // The selection is changed on the event thread, as Swing components require.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    // Only a table with more than one column and exactly the two result rows gets
                    // the selection; index 1 is its second row.
                    if (table.getColumnCount() > 1 && table.getRowCount() == 2) {
                        table.setRowSelectionInterval(1, 1);
                    }
                }
            }
        });
        click(view, "Generate Pick List");
        // The query has no WHERE clause, so exactly one PICKMAS row must exist.
        assertEquals(Arrays.asList(Arrays.asList("01", "01", "E", "GENPICKLIST")), query("SELECT ORG_ID, LOC_ID, STATUS_FLG, SRC_CODE FROM PICKMAS"));
        // One line with LINE_NO 1; its SRC_REC_KEY of 2 shows that the selected second row was
        // record 2, with quantity 3.
        assertEquals(Arrays.asList(Arrays.asList("1", "K1", "3", "INVOUT", "2")),
                query("SELECT L.LINE_NO, L.STK_ID, L.STK_QTY, L.SRC_CODE, L.SRC_REC_KEY FROM PICKLINE L, PICKMAS M WHERE L.MAS_REC_KEY = M.REC_KEY ORDER BY L.LINE_NO"));
        // the pick lists' enquiry shows the new pick list with its line
        final Container pickList = open("PICKLIST").getApplicationView();
        click(pickList, "Search");
        // get(0) is the only PICKMAS row as a one-value list, so it must equal the docId column of
        // one entry.
        assertEquals(query("SELECT DOC_ID FROM PICKMAS").get(0), column(pickList, "docId", 1));
        // After row 0 is selected, its line is expected in the stkId column.
        select(pickList, "docId", 0);
        assertEquals(Arrays.asList("K1"), column(pickList, "stkId", 1));
    }
}
