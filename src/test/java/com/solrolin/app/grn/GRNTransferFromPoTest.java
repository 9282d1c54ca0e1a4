package com.solrolin.app.grn;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A purchase order of supplier SUP01 in HKD entered and saved in PON and posted is offered by the
 * goods received note's Transfer from PO with its balance; part of it transferred, the balance
 * offered is less, and the purchase order backlog lists the order. A goods received note of
 * another supplier is offered nothing.
 */
public class GRNTransferFromPoTest {

    /**
     * Runs once for the class. Later steps depend on these rows: SUP01 and the org both use HKD,
     * and the rate is 1.
     */
    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("grntransferfrompo");
        startApplicationServer();
        // The supplier's CURR_ID is HKD, so the saved order is expected to carry HKD too.
        execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID) VALUES (1, 'SUP01', 'Supplier 1', '01', 'A', 'HKD')");
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (5, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (6, 'ITEM1', 'ITEM1', '01')");
        execute("INSERT INTO PLUMASPURSUPP (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (7, 'ITEM1', 'ITEM1', '01')");
        // T0 is an input tax at rate 0, so the tax adds nothing to the order.
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (2, 'T0', 'Input tax', 'I', '01', 0)");
        // the goods received notes as GRN saves them: of the order's supplier and of another
        execute("INSERT INTO GRMAS (REC_KEY, DOC_ID, SUPP_ID, CURR_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (50, 'GR-50', 'SUP01', 'HKD', '01', '01', 'A'), (51, 'GR-51', 'SUP02', 'HKD', '01', '01', 'A')");
    }

    @Test
    public void postedOrderIsOfferedWithItsBalance() throws Exception {
        final Container order = open("PON").getApplicationView();
        click(order, "New");
        fill(order, "docId", "PO-1");
        fill(order, "suppId", "SUP01");
        fill(order, "taxId", "T0");
        clickAction(order, "Insert");
        fill(order, "stkId", "ITEM1");
        fill(order, "uomQty", new BigDecimal(5));
        clickAction(order, "Save");
        clickMenuItem(order, "Transitions", "Post");
        final String docId = "PO-1";
        // The join returns one row per order line. Exactly one row is expected: status E after
        // Post, and STK_QTY 5 from the 5 PCS filled in.
        assertEquals(Arrays.asList(Arrays.asList(docId, "SUP01", "HKD", "E", "5")), query("SELECT M.DOC_ID, M.SUPP_ID, M.CURR_ID, M.STATUS_FLG, L.STK_QTY FROM POMAS M, POLINE L WHERE L.MAS_REC_KEY = M.REC_KEY"));

        final List<String> offered = new ArrayList<String>();
        // The first lambda opens the picker from note 50, which belongs to SUP01. The second
        // lambda works inside the picker.
        pick(() -> clickMenuItem(openReceipt("50", false), "Functions", "Transfer from PO"), picker -> {
            click(picker, "Search");
            // The order id is added first and its balance second, so the expected list reads id
            // then quantity.
            offered.addAll(column(picker, "docId", 1));
            offered.addAll(column(picker, "balQty", 1));
            // Only PO-1 is checked before confirming. The transfer writes its line into note 50,
            // as the GRLINE query further down shows.
            check(picker, "docId", docId);
            click(picker, "Confirm Transfer");
        });
        // Nothing has been received yet, so the whole 5 ordered is offered.
        assertEquals(Arrays.asList(docId, "5"), offered);
        // two of the five came: the line's quantity is changed and the note saved
        final Container receipt = openReceipt("50", true);
        select(receipt, "docId", "GR-50");
        select(receipt, "stkId", "ITEM1");
        // Row 0 is the transferred line. Setting it to 2 means 2 of the 5 arrived.
        setCell(receipt, "uomQty", 0, new BigDecimal(2));
        clickAction(receipt, "Save");
        // SRC_CODE PON and SRC_DOC_ID tie the saved line to the order it came from.
        assertEquals(Arrays.asList(Arrays.asList("ITEM1", "2", "PON", docId)), query("SELECT STK_ID, STK_QTY, SRC_CODE, SRC_DOC_ID FROM GRLINE WHERE MAS_REC_KEY = 50"));

        // the balance left is offered next time
        final List<String> left = new ArrayList<String>();
        pick(() -> clickMenuItem(openReceipt("50", false), "Functions", "Transfer from PO"), picker -> {
            click(picker, "Search");
            left.addAll(column(picker, "balQty", 1));
            click(picker, "Cancel");
        });
        // The balance is 5 ordered less 2 received, which leaves 3.
        assertEquals(Collections.singletonList("3"), left);

        // the backlog lists the order
        final Container backlog = open("POBACKLOG").getApplicationView();
        click(backlog, "Search");
        // One row is expected: the order with 3 still open.
        assertEquals(Collections.singletonList(docId), column(backlog, "docId", 1));

        // a note of another supplier is offered nothing
        final List<String> another = new ArrayList<String>();
        // Note 51 belongs to SUP02, so SUP01's order must not be offered.
        pick(() -> clickMenuItem(openReceipt("51", false), "Functions", "Transfer from PO"), picker -> {
            click(picker, "Search");
            another.addAll(column(picker, "docId", 1));
            click(picker, "Cancel");
        });
        assertEquals(Collections.emptyList(), another);
    }

    /**
     * The goods received note of the key opened as its enquiry opens it (for edit: its lines shown).
     */
    private static Container openReceipt(String recKey, boolean edit) throws Exception {
        // The rec key is passed as a string, in the legacy parameters GRN reads.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "GRN", recKey, edit);
        return open("GRN", parameters).getApplicationView();
    }
}
