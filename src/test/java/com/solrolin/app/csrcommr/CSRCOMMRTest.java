/*
 * Covers the CSRCOMMR enquiry from two sides. The search test seeds CSRCOMMRMAS and CSRCOMMRLINE,
 * searches with pattern A%, selects A001 on the Swing event thread and reads its store. The copy
 * test opens a picker from the Copy From menu, picks CSR-1 and one of its CSRLINE rows, and checks
 * the CSRCOMMRMAS and CSRCOMMRLINE rows written. The CSRMAS rows are inserted after the
 * application server starts, and both tests share one database set up for the class.
 */
package com.solrolin.app.csrcommr;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The service commission request enquiry opened as the start opens it, headless: customer account type preloaded, a document number pattern typed, then Search lists the customer service commission requests of the login org, of any user, and selecting one lists its lines.
 */
public class CSRCOMMRTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("csrcommr");
        // Columns are REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID and ACC_TYPE. A% keeps A001, A004
        // (user OTHER) and A006, and drops A002 (org 02), A003 (type V) and B005.
        Object[][] rows = {{1, "01", "01", "ADMIN", "A001", "C"}, {2, "02", "01", "ADMIN", "A002", "C"}, {3, "01", "01", "ADMIN", "A003", "V"}, {4, "01", "01", "OTHER", "A004", "C"}, {5, "01", "01", "ADMIN", "B005", "C"}, {6, "01", "01", "ADMIN", "A006", "C"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CSRCOMMRMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, ACC_TYPE) VALUES (?, ?, ?, ?, ?, ?)", row);
        }
        // Store L1 belongs to master 1 and L6 to master 6, so the store shown tells which document
        // is selected.
        execute("INSERT INTO CSRCOMMRLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STORE_ID) VALUES (11, 1, 1, 'L1')");
        execute("INSERT INTO CSRCOMMRLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STORE_ID) VALUES (12, 6, 1, 'L6')");
        // The CSRMAS and CSRLINE rows below are inserted only after the server has started.
        startApplicationServer();
        // CSR-1 (key 20, status E) has two lines, ITEM1 in S1 and ITEM2 in S2. CSR-2 (key 30,
        // status A) is the request the picker is expected not to list.
        execute("INSERT INTO CSRMAS (REC_KEY, DOC_ID, ACC_TYPE, ACC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (20, 'CSR-1', 'C', 'C1', '01', '01', 'ADMIN', 'E')");
        execute("INSERT INTO CSRLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, UOM_ID, STORE_ID) VALUES (21, 20, 1, 'ITEM1', 'PCS', 'S1')");
        execute("INSERT INTO CSRLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, UOM_ID, STORE_ID) VALUES (22, 20, 2, 'ITEM2', 'PCS', 'S2')");
        execute("INSERT INTO CSRMAS (REC_KEY, DOC_ID, ACC_TYPE, ACC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (30, 'CSR-2', 'C', 'C1', '01', '01', 'ADMIN', 'A')");
    }

    @Test
    public void searchListsTheCustomerDocumentsOfTheOrgWithTheirLines() throws Exception {
        final Container view = open("CSRCOMMR").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // TreeSets make the comparison independent of the order in which the search lists rows.
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A004", "A006")), new TreeSet<String>(column(view, "docId", 3)));
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Each JTable in the view is checked. A table whose docId column holds A001 in row
                // 0 gets that row selected.
                for (JTable table : components(view, JTable.class)) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        if ("docId".equals(table.getColumnModel().getColumn(column).getHeaderValue()) && "A001".equals(table.getValueAt(0, column))) {
                            table.setRowSelectionInterval(0, 0);
                        }
                    }
                }
            }
        });
        // L1 rather than L6 shows that the lines follow the A001 selection.
        assertEquals(Arrays.asList("L1"), column(view, "storeId", 1));
    }

    /**
     * Copy From, Copy from CSRMAS lists the posted customer service requests, and the request
     * picked with one of its lines becomes a new active commission request with that line.
     */
    @Test
    public void pickedServiceRequestLineBecomesANewCommissionRequest() throws Exception {
        final Container view = open("CSRCOMMR").getApplicationView();
        // Filled inside the picker lambda and asserted only after pick returns.
        final List<String> listed = new ArrayList<String>();
        pick(() -> clickMenuItem(view, "Copy From", "Copy from CSRMAS"), picker -> {
            click(picker, "Search");
            listed.addAll(column(picker, "docId", 1));
            select(picker, "docId", "CSR-1");
            column(picker, "stkId", 2);
            onEventThread(new Runnable() {
            @Override
            public void run() {
            // the lines' Multiple Selection, the one shown
            for (AbstractButton button : components(picker, AbstractButton.class)) {
            // Only a showing button whose action is named Multiple Selection is clicked. The loop
            // returns after the first match, so the setting is toggled just once.
            if (button.isShowing() && button.getAction() != null && "Multiple Selection".equals(button.getAction().getValue(Action.NAME))) {
            button.doClick();
            return;
            }
            }
            }
            });
            // Only ITEM2 is checked, so ITEM1 of the same request must not be copied.
            check(picker, "stkId", "ITEM2");
            click(picker, "Copy");
        });
        assertEquals(Arrays.asList("CSR-1"), listed);
        // The copy carries C and C1 from CSR-1, org and location 01, status A, item ITEM2 with
        // store S2, and source CSRMAS key 20. The fixture inserts into CSRCOMMRMAS set no
        // STATUS_FLG, and exactly one row is expected.
        assertEquals(Arrays.asList(Arrays.asList("C", "C1", "01", "01", "A", "ITEM2", "S2", "CSRMAS", "20")),
                query("SELECT M.ACC_TYPE, M.ACC_ID, M.ORG_ID, M.LOC_ID, M.STATUS_FLG, L.STK_ID, L.STORE_ID, L.SRC_CODE, L.SRC_REC_KEY FROM CSRCOMMRMAS M, CSRCOMMRLINE L WHERE L.MAS_REC_KEY = M.REC_KEY AND M.STATUS_FLG = 'A'"));
    }
}
