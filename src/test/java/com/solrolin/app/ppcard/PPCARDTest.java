/*
 * Opens the prepaid card enquiry and checks a status search and an import of rows against a seeded
 * test database. Setup inserts five cards that differ in org, id prefix and valid date, so the
 * search result shows which rows the criteria keep. The import test starts the application server,
 * adds a currency row and imports twice from one map of values, the second time editing an amount
 * in the import dialog before it is saved.
 */
package com.solrolin.app.ppcard;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.importRows;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport.PickerSteps;

import java.awt.Container;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The prepaid card enquiry opened as the start opens it, headless, searched by status: the
 * cards of the org and the cards of no org come back, valid from today as the preloaded criterion
 * asks.
 */
public class PPCARDTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("ppcard");
        // Four cards valid today with status A: PP003 belongs to org 02, PP002 to no org and QQ004
        // has another id prefix; PP005 below is ten days old.
        Object[][] rows = {{1, "01", "PP001"}, {2, null, "PP002"}, {3, "02", "PP003"}, {4, "01", "QQ004"}};
        for (Object[] row : rows) {
            execute("INSERT INTO PPCARD (REC_KEY, ORG_ID, PP_ID, VALID_DATE, STATUS_FLG, BAL_AMT, BAL_QTY) VALUES (?, ?, ?, CURRENT_DATE, 'A', 0, 0)", row);
        }
        execute("INSERT INTO PPCARD (REC_KEY, ORG_ID, PP_ID, VALID_DATE, STATUS_FLG, BAL_AMT, BAL_QTY) VALUES (5, '01', 'PP005', CURRENT_DATE - 10, 'A', 0, 0)");
    }

    @Test
    public void searchListsTheCardsOfTheOrgValidToday() throws Exception {
        final Container view = open("PPCARD").getApplicationView();
        type(view, "statusFlg", "A");
        click(view, "Search");
        // Rows 1, 2 and 4 come back: 3 drops out for its org and 5 for its valid date, while the
        // null org of 2 and the prefix of 4 keep them in. Comparing sets ignores row order and
        // duplicates.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2", "4")), new TreeSet<String>(column(view, "recKey", 3)));
    }

    @Test
    public void importTakesTheCardsOfATabSeparatedFile() throws Exception {
        startApplicationServer();
        // The currency TWD of org 01 that the imported row names.
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, ORG_ID) VALUES (1, 'TWD', '01')");
        final Container view = open("PPCARD").getApplicationView();
        final Map<String, String> values = new HashMap<String, String>();
        values.put("orgId", "01");
        values.put("ppId", "PP009");
        values.put("validDate", "2026-01-01");
        values.put("expireDate", "2027-01-01");
        values.put("currId", "TWD");
        values.put("balAmt", "100");
        values.put("balQty", "1");
        importRows(view, "Import", Arrays.asList(values));
        assertEquals(Arrays.asList(Arrays.asList("01", "TWD", "100", "1")), query("SELECT ORG_ID, CURR_ID, BAL_AMT, BAL_QTY FROM PPCARD WHERE PP_ID = 'PP009'"));

        // a correction still being typed in a cell when Save is pressed is saved with the row
        values.put("ppId", "PP010");
        // The map is reused with only the id changed, so every other value matches the first
        // import; the step types 200 into row 0 of balAmt and leaves the cell editing.
        importRows(view, "Import", Arrays.asList(values), new PickerSteps() {
            @Override
            public void pick(final Container dialog) throws Exception {
                onEventThread(new Runnable() {
                    @Override
                    public void run() {
                        for (JTable table : components(dialog, JTable.class)) {
                            for (int column = 0; column < table.getColumnCount(); column++) {
                                // editCellAt is false for a cell that cannot be edited, and the
                                // search goes on; the return stops after one edit.
                                if ("balAmt".equals(table.getColumnName(column)) && table.editCellAt(0, column)) {
                                    ((JTextField) table.getEditorComponent()).setText("200");
                                    return;
                                }
                            }
                        }
                    }
                });
            }
        });
        // 200 rather than the map's 100 is stored, so the open edit was committed with the row.
        assertEquals(Arrays.asList(Arrays.asList("200")), query("SELECT BAL_AMT FROM PPCARD WHERE PP_ID = 'PP010'"));
    }
}
