/*
 * Checks the CSRCOMM enquiry's search and its link from master rows to line rows. Six CSRCOMMMAS
 * rows differ in org, user, document number or account type, and two of them have CSRCOMMLINE
 * rows. The test searches with pattern A% and compares the listed document numbers. It then
 * selects A001 on the Swing event thread and reads the line numbers shown.
 */
package com.solrolin.app.csrcomm;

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
 * The service commission enquiry opened as the start opens it, headless: customer account type preloaded, a document number pattern typed, then Search lists the customer service commissions of the login org, of any user, and selecting one lists its lines.
 */
public class CSRCOMMTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("csrcomm");
        // Columns are REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID and ACC_TYPE. For pattern A% the
        // expected A001, A004 and A006 leave out A002 (org 02), A003 (account type V) and B005
        // (its number). A004, of user OTHER, stays in.
        Object[][] rows = {{1, "01", "01", "ADMIN", "A001", "C"}, {2, "02", "01", "ADMIN", "A002", "C"}, {3, "01", "01", "ADMIN", "A003", "V"}, {4, "01", "01", "OTHER", "A004", "C"}, {5, "01", "01", "ADMIN", "B005", "C"}, {6, "01", "01", "ADMIN", "A006", "C"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CSRCOMMMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, ACC_TYPE) VALUES (?, ?, ?, ?, ?, ?)", row);
        }
        execute("INSERT INTO CSRCOMMLINE (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (11, 1, 7)");
        execute("INSERT INTO CSRCOMMLINE (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (12, 6, 8)");
    }

    @Test
    public void searchListsTheCustomerDocumentsOfTheOrgWithTheirLines() throws Exception {
        final Container view = open("CSRCOMM").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // Both sides go into TreeSets, so the order in which the search lists rows does not
        // matter.
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A004", "A006")), new TreeSet<String>(column(view, "docId", 3)));
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Every JTable in the view is tried. Only a table whose docId column holds A001 in
                // row 0 gets that row selected.
                for (JTable table : components(view, JTable.class)) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        if ("docId".equals(table.getColumnModel().getColumn(column).getHeaderValue()) && "A001".equals(table.getValueAt(0, column))) {
                            table.setRowSelectionInterval(0, 0);
                        }
                    }
                }
            }
        });
        assertEquals(Arrays.asList("7"), column(view, "lineNo", 1));
    }
}
