/*
 * Starts the application server, then seeds six statement masters and two lines in a fresh
 * "custstat" database. Two tests use the CUSTSTAT enquiry. The first checks the searched list and
 * the line list of a selected statement. The second selects the active statement, posts it, and
 * reads its status back with SQL. Setup runs once, so both tests see the same rows, and after the
 * post test record 6 is no longer in status A.
 */
package com.solrolin.app.custstat;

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
import java.util.Collections;
import java.util.TreeSet;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The customer statement enquiry opened as the start opens it, headless: the login user and location preloaded, a document number pattern typed, then Search lists the customer statements of the login org only, and selecting one lists its lines.
 */
public class CUSTSTATTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("custstat");
        startApplicationServer();
        // Apart from A001 and A006, each row differs in one column: A002 by org, A003 by location
        // 02, A004 by user OTHER, and B005 by a number outside A%.
        Object[][] rows = {{1, "01", "01", "ADMIN", "A001"}, {2, "02", "01", "ADMIN", "A002"}, {3, "01", "02", "ADMIN", "A003"}, {4, "01", "01", "OTHER", "A004"}, {5, "01", "01", "ADMIN", "B005"}, {6, "01", "01", "ADMIN", "A006"}};
        for (Object[] row : rows) {
            execute("INSERT INTO STATMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID) VALUES (?, ?, ?, ?, ?)", row);
        }
        // Only A006 gets status A, the state the post test starts from.
        execute("UPDATE STATMAS SET STATUS_FLG = 'A' WHERE REC_KEY = 6");
        // Lines hang off masters 1 and 6, the two statements expected in the search.
        execute("INSERT INTO STATLINE (REC_KEY, MAS_REC_KEY, LINE_NO, SRC_CODE) VALUES (11, 1, 1, 'L1')");
        execute("INSERT INTO STATLINE (REC_KEY, MAS_REC_KEY, LINE_NO, SRC_CODE) VALUES (12, 6, 1, 'L6')");
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgLocationAndUserWithTheirLines() throws Exception {
        final Container view = open("CUSTSTAT").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // Unlike the CSR enquiries, another user's row (A004) and another location's row (A003)
        // are expected absent here; 2 matches the expected count.
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A006")), new TreeSet<String>(column(view, "docId", 2)));
        // The Swing table is searched and selected on the event thread through onEventThread.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        // Row 0 is selected only when it holds A001, whose single line carries
                        // source code L1.
                        if ("docId".equals(table.getColumnModel().getColumn(column).getHeaderValue()) && "A001".equals(table.getValueAt(0, column))) {
                            table.setRowSelectionInterval(0, 0);
                        }
                    }
                }
            }
        });
        assertEquals(Arrays.asList("L1"), column(view, "srcCode", 1));
    }

    @Test
    public void postOfTheSelectedActiveStatementPostsIt() throws Exception {
        final Container view = open("CUSTSTAT").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        column(view, "docId", 2);
        // A006, record 6, is the one statement in status A.
        select(view, "docId", "A006");
        click(view, "Post");
        // Posting is expected to move record 6 from status A to E.
        assertEquals(Collections.singletonList(Collections.singletonList("E")), query("SELECT STATUS_FLG FROM STATMAS WHERE REC_KEY = 6"));
    }
}
