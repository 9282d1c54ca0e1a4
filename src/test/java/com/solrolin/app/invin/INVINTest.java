/*
 * Seeds five stock-in documents in INVINMAS_VIEW and lines for the first two. It opens INVIN,
 * types a LIKE pattern into docId and searches. The row selection is made on the Swing event
 * thread through onEventThread, and the line table is read after it.
 */
package com.solrolin.app.invin;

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
 * The stock-in document enquiry opened as the start opens it, headless: the documents of the
 * home org and location like the document id typed, and the lines of the one selected.
 */
public class INVINTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("invin");
        // Rows are key, org, location and document id. IN3 is org 02, IN4 is location 02 and X5
        // fails the IN% pattern, which leaves keys 1 and 2.
        Object[][] rows = {{1, "01", "01", "IN1"}, {2, "01", "01", "IN2"}, {3, "02", "01", "IN3"}, {4, "01", "02", "IN4"}, {5, "01", "01", "X5"}};
        for (Object[] row : rows) {
            execute("INSERT INTO INVINMAS_VIEW (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG, DOC_DATE) VALUES (?, ?, ?, ?, 'E', CURRENT_DATE)", row);
        }
        // The lines point at documents 1 and 2 through MAIN_REC_KEY, so selecting IN1 must show S1
        // only.
        execute("INSERT INTO INVINLINE (REC_KEY, MAIN_REC_KEY, LINE_NO, STK_ID, UOM_QTY, NET_PRICE, STK_QTY, TRN_COST_PRICE) VALUES (11, 1, 1, 'S1', 2, 5, 2, 3)");
        execute("INSERT INTO INVINLINE (REC_KEY, MAIN_REC_KEY, LINE_NO, STK_ID, UOM_QTY, NET_PRICE, STK_QTY, TRN_COST_PRICE) VALUES (21, 2, 1, 'S2', 1, 5, 1, 3)");
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("INVIN").getApplicationView();
        type(view, "docId", "IN%");
        click(view, "Search");
        // Both sides become TreeSets, so the check ignores the order in which the keys come back.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
        // the lines of the first document (IN1, sorted by docId) follow its selection
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // The document list is taken to be the table with more than one column and exactly
                // two rows, matching the two documents found. Its first row is selected.
                for (JTable table : components(view, JTable.class)) {
                    if (table.getColumnCount() > 1 && table.getRowCount() == 2) {
                        table.setRowSelectionInterval(0, 0);
                    }
                }
            }
        });
        assertEquals(Arrays.asList("S1"), column(view, "stkId", 1));
    }
}
