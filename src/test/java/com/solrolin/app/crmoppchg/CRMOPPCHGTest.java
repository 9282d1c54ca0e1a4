/*
 * Checks the CRMOPPCHG enquiry in two ways. The first test searches by a document number pattern
 * and reads the contact lines of a selected row; the second uses Copy From to build a new change
 * from a picked opportunity contact. Setup seeds six change rows and two contact lines, starts the
 * application server, and then inserts the CRMOPP rows that the copy test picks from. The first
 * test selects a row on the Swing event thread and reads the detail column, and the second drives
 * the picker inside pick and checks the result with SQL.
 */
package com.solrolin.app.crmoppchg;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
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
 * The opportunity change enquiry opened as the start opens it, headless: a document number pattern typed, then Search lists the opportunity changes of the login org, of any user, and selecting one lists its contacts.
 */
public class CRMOPPCHGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("crmoppchg");
        // Under A%, rows 1, 2, 4 and 6 match; the search expects 1, 4 and 6, so row 2 of org 02 is
        // dropped and row 4 of user OTHER is kept.
        Object[][] rows = {{1, "01", "01", "ADMIN", "A001", "A"}, {2, "02", "01", "ADMIN", "A002", "A"}, {3, "01", "01", "ADMIN", "B003", "A"}, {4, "01", "01", "OTHER", "A004", "A"}, {5, "01", "01", "ADMIN", "B005", "A"}, {6, "01", "01", "ADMIN", "A006", "A"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CRMOPPCHG (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, ?, ?)", row);
        }
        // Line numbers 7 and 8 differ so the detail assertion can tell whose lines are listed: 7
        // belongs to record 1 (A001) and 8 to record 6 (A006).
        execute("INSERT INTO CRMOPPCHG_CONTACT (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (11, 1, 7)");
        execute("INSERT INTO CRMOPPCHG_CONTACT (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (12, 6, 8)");
        // Called after the change rows and before the opportunity rows inserted next.
        startApplicationServer();
        // The opportunity to copy from is record 20 with customer C1, and it gets two contacts
        // below, 21 and 22.
        execute("INSERT INTO CRMOPP (REC_KEY, ORG_ID, DOC_ID, STATUS_FLG, CUST_ID) VALUES (20, '01', 'OPP-1', 'E', 'C1')");
        execute("INSERT INTO CRMOPP_CONTACT (REC_KEY, MAS_REC_KEY) VALUES (21, 20)");
        execute("INSERT INTO CRMOPP_CONTACT (REC_KEY, MAS_REC_KEY) VALUES (22, 20)");
    }

    @Test
    public void searchListsTheChangesOfTheOrgWithTheirContacts() throws Exception {
        final Container view = open("CRMOPPCHG").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // Compared as sets, so the order of the listed rows does not matter; three rows are
        // expected.
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A004", "A006")), new TreeSet<String>(column(view, "docId", 3)));
        // Row selection changes Swing table state, so it is done on the event thread.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Every table in the view is scanned, and only one with a docId column whose first
                // row holds A001 has row 0 selected.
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

    /**
     * Copy From, Copy from CRMOPP: the opportunity picked with one of its contacts becomes a new
     * active opportunity change with that contact.
     */
    @Test
    public void pickedOpportunityContactGoesIntoTheNewChange() throws Exception {
        final Container view = open("CRMOPPCHG").getApplicationView();
        // pick receives the action that opens the picker and the steps to run in that picker.
        pick(() -> clickMenuItem(view, "Copy From", "Copy from CRMOPP"), picker -> {
            click(picker, "Search");
            select(picker, "docId", "OPP-1");
            // OPP-1 has two contacts (21 and 22, both under master 20), so two rows are expected
            // in masRecKey.
            column(picker, "masRecKey", 2);
            click(picker, "Multiple Selection");
            // Only contact 22 is checked, so exactly one contact line is expected in the new
            // change.
            check(picker, "recKey", "22");
            click(picker, "Copy");
        });
        // The join expects one row: customer C1 taken from the opportunity, status A, and line
        // number 1 for the single copied contact.
        assertEquals(Arrays.asList(Arrays.asList("C1", "A", "1")),
                query("SELECT M.CUST_ID, M.STATUS_FLG, L.LINE_NO FROM CRMOPPCHG M, CRMOPPCHG_CONTACT L WHERE L.MAS_REC_KEY = M.REC_KEY AND M.CUST_ID = 'C1'"));
    }
}
