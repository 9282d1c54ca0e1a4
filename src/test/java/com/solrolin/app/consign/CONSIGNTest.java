/*
 * Checks the consignment enquiry against six CONSIGNMAS headers and two lines. Search with A%
 * lists the matching headers. Selecting A001, done directly on the JTable on the event thread,
 * then fills the line table. The selection step looks only at row 0 of each table whose docId
 * column is found. It therefore takes effect only when A001 is listed first.
 */
package com.solrolin.app.consign;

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
 * The consignment enquiry opened as the start opens it, headless: the login location preloaded, a document number pattern typed, then Search lists the consignments of the login org and location, of any user,, and selecting one lists its lines.
 */
public class CONSIGNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("consign");
        // Each row is REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID. A002 is org 02 and A003 is
        // location 02. A004 belongs to user OTHER yet is expected, so the user does not filter.
        // B005 fails the pattern.
        Object[][] rows = {{1, "01", "01", "ADMIN", "A001"}, {2, "02", "01", "ADMIN", "A002"}, {3, "01", "02", "ADMIN", "A003"}, {4, "01", "01", "OTHER", "A004"}, {5, "01", "01", "ADMIN", "B005"}, {6, "01", "01", "ADMIN", "A006"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CONSIGNMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID) VALUES (?, ?, ?, ?, ?)", row);
        }
        // Only headers 1 and 6 have lines: store L1 for header 1 and L6 for header 6.
        execute("INSERT INTO CONSIGNLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STORE_ID) VALUES (11, 1, 1, 'L1')");
        execute("INSERT INTO CONSIGNLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STORE_ID) VALUES (12, 6, 1, 'L6')");
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocationWithTheirLines() throws Exception {
        final Container view = open("CONSIGN").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A004", "A006")), new TreeSet<String>(column(view, "docId", 3)));
        // Swing tables are read and selected on the event dispatch thread.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        // Only row 0 is checked, in the column whose header is docId. If A001 is
                        // not first, nothing is selected and the assertion below fails.
                        if ("docId".equals(table.getColumnModel().getColumn(column).getHeaderValue()) && "A001".equals(table.getValueAt(0, column))) {
                            table.setRowSelectionInterval(0, 0);
                        }
                    }
                }
            }
        });
        assertEquals(Arrays.asList("L1"), column(view, "storeId", 1));
    }
}
