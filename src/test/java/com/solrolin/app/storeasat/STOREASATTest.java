/*
 * Checks two things against a seeded database: the Search listing of prepared stock rows is
 * limited to one site, and selecting a master row fills a second table with the movements that
 * share its stock and org. The second test works across threads. Selection and every table read
 * run on the event thread through onEventThread, while the test thread sleeps and polls until the
 * movement table has been filled. The private helpers table and index find tables and columns by
 * header value rather than by position.
 */
package com.solrolin.app.storeasat;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.layOut;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The store stock as at a date opened as the start opens it, headless: Search lists the prepared
 * rows of the session's site only; a selected row lists the stock movements of its stock and org.
 */
public class STOREASATTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("storeasat");
        // Rows 1 and 2 are on site 1 and row 3 on site 2. All three are in org 01 and S1 is on
        // both sites, so the expected keys {1, 2} can only come from a site filter.
        Object[][] rows = {{1, 1, "S1"}, {2, 1, "S2"}, {3, 2, "S1"}};
        for (Object[] row : rows) {
            execute("INSERT INTO STOREASAT (REC_KEY, SITE_NUM, STK_ID, ORG_ID) VALUES (?, ?, ?, '01')", row);
        }
        // movements: key, stock, org, source
        Object[][] movements = {{11, "S1", "01", "M11"}, {12, "S1", "01", "M12"}, {13, "S2", "01", "M13"}, {14, "S1", "02", "M14"}};
        for (Object[] movement : movements) {
            execute("INSERT INTO STOREDTL (REC_KEY, STK_ID, ORG_ID, SRC_CODE) VALUES (?, ?, ?, ?)", movement);
        }
    }

    @Test
    public void searchListsThePreparedRowsOfTheSite() throws Exception {
        final Container view = open("STOREASAT").getApplicationView();
        click(view, "Search");
        // The TreeSets make the comparison ignore row order and duplicates.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void selectingARowListsTheMovementsOfItsStockAndOrg() throws Exception {
        final Container view = open("STOREASAT").getApplicationView();
        click(view, "Search");
        // The column is read and its result dropped, so the selection below runs only after this
        // call has returned.
        column(view, "recKey", 2);
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // The master table is recognised by its rptType header. Each row whose stock is S1
                // is selected, and since setRowSelectionInterval replaces the selection, the last
                // such row wins.
                final JTable table = table(view, "rptType");
                final int stkIdColumn = index(table, "stkId");
                for (int row = 0; row < table.getRowCount(); row++) {
                    if ("S1".equals(String.valueOf(table.getValueAt(row, stkIdColumn)))) {
                        table.setRowSelectionInterval(row, row);
                    }
                }
            }
        });
        final List<String> movements = new ArrayList<String>();
        // Polls up to 100 times at 100 ms each, about ten seconds in all. It stops once at least
        // two movements are read and none of them is the text "null", which String.valueOf gives
        // for a cell that has no value yet.
        for (int i = 0; i < 100 && (movements.size() < 2 || movements.contains("null")); i++) {
            Thread.sleep(100);
            movements.clear();
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    // The view is laid out and the srcCode table looked up afresh on each pass,
                    // because the table is read while the detail is still loading.
                    layOut(view);
                    final JTable table = table(view, "srcCode");
                    for (int row = 0; row < table.getRowCount(); row++) {
                        movements.add(String.valueOf(table.getValueAt(row, index(table, "srcCode"))));
                    }
                }
            });
        }
        assertEquals(new TreeSet<String>(Arrays.asList("M11", "M12")), new TreeSet<String>(movements));
    }

    /**
     * The table of the view with a column of the header.
     */
    private static JTable table(Container view, String header) {
        for (JTable table : components(view, JTable.class)) {
            if (index(table, header) >= 0) {
                return table;
            }
        }
        throw new AssertionError("no table with " + header);
    }

    /**
     * Returns the first column whose header value equals the text, or -1; table uses the -1 to
     * pass over tables that lack the header.
     */
    private static int index(JTable table, String header) {
        for (int column = 0; column < table.getColumnCount(); column++) {
            if (header.equals(table.getColumnModel().getColumn(column).getHeaderValue())) {
                return column;
            }
        }
        return -1;
    }
}
