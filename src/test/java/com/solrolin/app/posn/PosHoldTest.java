/*
 * Drives the point-of-sale view through a hold and a take-up against a test database, checking the
 * held header and line rows and what the screen shows afterwards. A class-level setup seeds one
 * shop, its register, two stock items, a customer and a held sale of another shop, and each test
 * opens its own view. The helpers ringUp and lines touch Swing components only on the event
 * thread. Database rows persist across tests, so the assertions look only at holds of shop S01 or
 * at held lines, which the seed leaves empty.
 */
package com.solrolin.app.posn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport;
import com.solrolin.app.posn.ui.PosHoldDialog;
import com.solrolin.app.posn.util.EpbPosCommFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sale held by the point of sale (Legacy.hold) and taken up again: the held document is kept
 * in POSMAS_HOLD and POSLINE_HOLD of the shop, and when it is picked its lines and customer come
 * back to the sale and the held rows go.
 */
public class PosHoldTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("posnhold");
        // Set before any view opens; P01 matches the POS_REG_MAS row below that ties the register
        // to shop S01, and the held header later records it as POS_NO.
        System.setProperty(EpbPosCommFunction.SETTING_POS_NO, "P01");
        execute("INSERT INTO POS_SHOP_MAS (REC_KEY, SHOP_ID, SHOP_NAME, ORG_ID, LOC_ID, STORE_ID, TAX_FLG, TAX_ID, PM_ID) VALUES (1, 'S01', 'Shop 01', '01', '01', 'ST1', 'N', 'T0', 'CASH')");
        execute("INSERT INTO POS_REG_MAS (REC_KEY, POS_NO, SHOP_ID) VALUES (1, 'P01', 'S01')");
        // A001 is listed at 15 but nets 12.5, and the assertions below expect 12.5 on the held and
        // taken-up lines.
        execute("INSERT INTO STKMAS (REC_KEY, ORG_ID, STK_ID, NAME, LIST_PRICE, NET_PRICE) VALUES (1, '01', 'A001', 'Pen', 15, 12.5)");
        execute("INSERT INTO STKMAS (REC_KEY, ORG_ID, STK_ID, NAME, LIST_PRICE, NET_PRICE) VALUES (2, '01', 'B002', 'Book', 30, 30)");
        execute("INSERT INTO POS_VIP_MAS (REC_KEY, ORG_ID, VIP_ID, NAME) VALUES (1, '01', 'V01', 'Customer 01')");
        // a held sale of another shop is not offered
        execute("INSERT INTO POSMAS_HOLD (REC_KEY, DOC_ID, SHOP_ID, POS_NO, GRANT_TOTAL) VALUES (900, 'P09H900', 'S09', 'P09', 5)");
    }

    /**
     * Types the stock id and quantity on the event thread, then presses Add; the click has to come
     * after the fields are filled.
     */
    private static void ringUp(final POSN view, final String stkId, final String qty) throws Exception {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                view.stkIdTextField.setText(stkId);
                view.qtyTextField.setText(qty);
            }
        });
        click(view, "Add");
    }

    /**
     * Copies every cell of the sale's line table as text, row by row in view order; a null cell
     * becomes "null" through String.valueOf, and an empty table gives an empty list, which is how
     * a cleared screen is checked.
     */
    private static List<List<String>> lines(final POSN view) throws Exception {
        final List<List<String>> lines = new ArrayList<List<String>>();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (int row = 0; row < view.lineTable.getRowCount(); row++) {
                    final List<String> line = new ArrayList<String>();
                    for (int column = 0; column < view.lineTable.getColumnCount(); column++) {
                        line.add(String.valueOf(view.lineTable.getValueAt(row, column)));
                    }
                    lines.add(line);
                }
            }
        });
        return lines;
    }

    @Test(timeout = 60000)
    public void aHoldWhoseLineTheDatabaseRefusesKeepsNothing() throws Exception {
        final POSN view = (POSN) open("POSN").getApplicationView();
        ringUp(view, "A001", "1");
        ringUp(view, "B002", "100");
        // the database takes no held line of 100 or more: the hold fails and keeps nothing
        execute("ALTER TABLE POSLINE_HOLD ADD CONSTRAINT POSLINE_HOLD_QTY_BELOW_100 CHECK (STK_QTY < 100)");
        try {
            click(view, "Hold");
        } finally {
            execute("ALTER TABLE POSLINE_HOLD DROP CONSTRAINT POSLINE_HOLD_QTY_BELOW_100");
        }
        // Neither a header of shop S01 nor any line is left, so header and lines are kept or
        // refused together; the POSLINE_HOLD query needs no shop filter because the seed holds no
        // lines.
        assertEquals(Collections.emptyList(), query("SELECT DOC_ID FROM POSMAS_HOLD WHERE SHOP_ID = 'S01'"));
        assertEquals(Collections.emptyList(), query("SELECT DOC_ID FROM POSLINE_HOLD"));
    }

    @Test(timeout = 60000)
    public void heldSaleIsTakenUpAgain() throws Exception {
        final POSN view = (POSN) open("POSN").getApplicationView();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                view.vipIdTextField.setText("V01");
                // Fires the field's action as Enter would, so customer V01 is taken up before any
                // line is rung up.
                view.vipIdTextField.postActionEvent();
            }
        });
        ringUp(view, "A001", "2");
        ringUp(view, "B002", "1");

        // held (the question answered Yes): the sale is kept and the screen is cleared
        click(view, "Hold");
        // The document id is generated on hold, so it is read back here; the expected grant total
        // 55 is 2 x 12.5 + 1 x 30 = 25 + 30, and LINE_COUNT 2 counts the two lines.
        final List<List<String>> held = query("SELECT DOC_ID, POS_NO, VIP_ID, GRANT_TOTAL, LINE_COUNT FROM POSMAS_HOLD WHERE SHOP_ID = 'S01'");
        assertEquals(1, held.size());
        final String docId = held.get(0).get(0);
        assertEquals(Arrays.asList("P01", "V01", "55", "2"), held.get(0).subList(1, 5));
        assertEquals(Arrays.asList(Arrays.asList("A001", "2", "12.5", "25"), Arrays.asList("B002", "1", "30", "30")),
            query("SELECT STK_ID, STK_QTY, NET_PRICE, LINE_TOTAL_AFTDISC FROM POSLINE_HOLD WHERE DOC_ID = ? ORDER BY LINE_NO", docId));
        assertEquals(Collections.emptyList(), lines(view));

        // Hold on an empty sale lists the shop's held sales: the one picked comes back
        final List<String> offered = new ArrayList<String>();
        // Registered before the click that opens the list; the handler records column 0 of every
        // row, selects the first row and confirms with OK.
        whenDialogShows(new ApplicationTestSupport.DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                final PosHoldDialog holdDialog = (PosHoldDialog) dialog;
                for (int row = 0; row < holdDialog.holdTable.getRowCount(); row++) {
                    offered.add(String.valueOf(holdDialog.holdTable.getValueAt(row, 0)));
                }
                holdDialog.holdTable.setRowSelectionInterval(0, 0);
                click(holdDialog, "OK");
            }
        });
        click(view, "Hold");
        // Only the S01 document is offered; the seeded P09H900 of shop S09 is left out.
        assertEquals(Arrays.asList(docId), offered);
        // The taken-up lines show five columns, stock name included, with the quantities, prices
        // and totals as held.
        assertEquals(Arrays.asList(Arrays.asList("A001", "Pen", "2", "12.5", "25"), Arrays.asList("B002", "Book", "1", "30", "30")), lines(view));
        assertEquals("V01", view.vipIdTextField.getText());
        // Taking the sale up deletes both the held header and its lines.
        assertEquals(Collections.emptyList(), query("SELECT DOC_ID FROM POSMAS_HOLD WHERE SHOP_ID = 'S01'"));
        assertEquals(Collections.emptyList(), query("SELECT DOC_ID FROM POSLINE_HOLD"));
    }
}
