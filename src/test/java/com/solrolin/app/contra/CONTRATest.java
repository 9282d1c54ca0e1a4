/*
 * Checks the contra enquiry against six CONTRAMAS headers and two lines. Search with A% lists the
 * matching headers. Selecting A001, done directly on the JTable on the event thread, fills the
 * line table. The seed data puts a header of user OTHER among the matches; it is expected to be
 * left out, so the user filters here. As in the selection step, only row 0 is examined, so A001
 * must be listed first.
 */
package com.solrolin.app.contra;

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
 * The contra enquiry opened as the start opens it, headless: the login user and location preloaded, a document number pattern typed, then Search lists the contras of the login org only, and selecting one lists its lines.
 */
public class CONTRATest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("contra");
        // Each row is REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID. A002 is excluded by org, A003 by
        // location, A004 by user and B005 by the pattern, leaving A001 and A006.
        Object[][] rows = {{1, "01", "01", "ADMIN", "A001"}, {2, "02", "01", "ADMIN", "A002"}, {3, "01", "02", "ADMIN", "A003"}, {4, "01", "01", "OTHER", "A004"}, {5, "01", "01", "ADMIN", "B005"}, {6, "01", "01", "ADMIN", "A006"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CONTRAMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID) VALUES (?, ?, ?, ?, ?)", row);
        }
        // Only headers 1 and 6 have lines: account ACC1 for header 1 and ACC6 for header 6.
        execute("INSERT INTO CONTRALINE (REC_KEY, MAS_REC_KEY, LINE_NO, ACC_ID) VALUES (11, 1, 1, 'ACC1')");
        execute("INSERT INTO CONTRALINE (REC_KEY, MAS_REC_KEY, LINE_NO, ACC_ID) VALUES (12, 6, 1, 'ACC6')");
    }

    @Test
    public void searchListsTheContrasOfTheOrgLocationAndUserWithTheirLines() throws Exception {
        final Container view = open("CONTRA").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A006")), new TreeSet<String>(column(view, "docId", 2)));
        // Swing tables are read and selected on the event dispatch thread.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        // Only row 0 is checked, in the column whose header is docId. If A001 is
                        // not first, nothing is selected and the line assertion fails.
                        if ("docId".equals(table.getColumnModel().getColumn(column).getHeaderValue()) && "A001".equals(table.getValueAt(0, column))) {
                            table.setRowSelectionInterval(0, 0);
                        }
                    }
                }
            }
        });
        assertEquals(Arrays.asList("ACC1"), column(view, "accId", 1));
    }
}
