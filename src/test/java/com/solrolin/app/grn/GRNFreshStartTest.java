package com.solrolin.app.grn;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.menuItem;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import javax.swing.MenuSelectionManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * On a fresh database, with no settings row of its own, the functions that wait for a setting are
 * there: a new goods received note takes a supplier and tax typed and is saved, its Transfer from PO
 * and header Distribute All offered; SINVN offers Transfer from GR, REPLACEIN Transfer from
 * REPLACER, PON Transfer from Sales Order, RNS Copy from RNSR. A note without a supplier lacks
 * its currency and is not saved.
 */
public class GRNFreshStartTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("grnfreshstart");
        startApplicationServer();
        // The supplier carries currency HKD, which the note must take from it.
        execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID) VALUES (1, 'SUP01', 'Supplier 1', '01', 'A', 'HKD')");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
        // A 0-rate input tax of org 01, the only tax the note is given.
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (2, 'T0', 'Input tax', 'I', '01', 0)");
    }

    @Test
    public void functionsWaitingForASettingAreOffered() throws Exception {
        final Container receipt = open("GRN").getApplicationView();
        click(receipt, "New");
        // No currency is typed. The HKD saved below comes from the supplier.
        fill(receipt, "suppId", "SUP01");
        fill(receipt, "taxId", "T0");
        clickAction(receipt, "Save");
        assertEquals(Arrays.asList(Arrays.asList("HKD", "T0")), query("SELECT CURR_ID, TAX_ID FROM GRMAS WHERE SUPP_ID = 'SUP01'"));
        offered(receipt, "Functions", "Transfer from PO");
        // The header button is looked up by its text, and the test rests on it being there.
        button(receipt, "Distribute All");

        offered(open("SINVN").getApplicationView(), "Functions", "Transfer from GR");
        offered(open("REPLACEIN").getApplicationView(), "Functions", "Transfer from REPLACER");
        offered(open("PON").getApplicationView(), "Functions", "Transfer from Sales Order");
        offered(open("RNS").getApplicationView(), "Copy From", "Copy from RNSR");
    }

    @Test
    public void noteWithoutASupplierIsRefused() throws Exception {
        final Container receipt = open("GRN").getApplicationView();
        click(receipt, "New");
        fill(receipt, "taxId", "T0");
        // Earlier messages are read off, so that only this save's messages are compared below.
        dialogMessages();
        clickAction(receipt, "Save");
        // the currency comes with the supplier: without one the note lacks it
        assertEquals(Collections.singletonList("Must be filled in: currId\ncurrId"), dialogMessages());
        // The refused note must leave no row behind.
        assertEquals(Collections.emptyList(), query("SELECT DOC_ID FROM GRMAS WHERE SUPP_ID IS NULL"));
    }

    /**
     * The item is in the button's drop-down, as a user drops it down and reads it; the drop-down is
     * closed again.
     */
    private static void offered(Container view, String buttonText, String itemText) throws Exception {
        menuItem(view, buttonText, itemText);
        // Clearing the selected path closes the drop-down, so the next view's menu starts closed.
        onEventThread(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
    }
}
