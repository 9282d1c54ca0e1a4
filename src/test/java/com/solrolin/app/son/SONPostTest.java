package com.solrolin.app.son;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.formBean;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenOptionShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A sales order posted from its Transitions while it is still open after its Save shows it posted
 * in its form and its head's table and takes no change (Save and Edit off, nothing written); New
 * then gives a head to type into, and the order unposted can be edited and saved again. Changes in
 * hand when a transition is asked for are asked about first and never written later.
 */
public class SONPostTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sonpost");
        startApplicationServer();
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, DEF_DISC_CHR, DEF_DISC_NUM) VALUES (1, 'C1', 'Customer 1', '01', 'A', 'HKD', '100', 100)");
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (5, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S')");
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (2, 'T5', 'Output tax', 'O', '01', 5)");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (6, 'ITEM1', 'ITEM1')");
        execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (7, 'ITEM1', 'Item 1', 'ITEM1', 'PCS', '01')");
    }

    @Test
    public void orderPostedWhileOpenTakesNoChange() throws Exception {
        final Container documentView = open("SON").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        // Lines of 3 × 10 and 5 × 20 give the total net of 30 + 100 = 130 checked below.
        setCell(documentView, "uomQty", 0, new BigDecimal(3));
        setCell(documentView, "listPrice", 0, new BigDecimal(10));
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        setCell(documentView, "uomQty", 1, new BigDecimal(5));
        setCell(documentView, "listPrice", 1, new BigDecimal(20));
        click(documentView, "Save");
        // Read after Save; the queries below find the order by this doc id.
        final Object docId = PropertyUtils.getProperty(formBean(documentView, "docId"), "docId");
        clickMenuItem(documentView, "Transitions", "Post");
        // The form shows status E and the head's table shows it as [Posted].
        assertEquals(Arrays.asList("E", "[Posted]"), Arrays.asList(String.valueOf(PropertyUtils.getProperty(formBean(documentView, "statusFlg"), "statusFlg")),
                column(documentView, "statusFlg", 1).toString()));
        // a line's quantity typed in: neither Save nor Edit is offered, nothing is written
        setCell(documentView, "uomQty", 0, new BigDecimal(7));
        assertFalse(button(documentView, "Save").isEnabled() || button(documentView, "Edit").isEnabled());
        // Quantities are still 3 and 5, the total 130 and attn empty: the typed 7 was not written.
        assertEquals(Arrays.asList(Arrays.asList("E", "130", null, "3"), Arrays.asList("E", "130", null, "5")),
                query("SELECT M.STATUS_FLG, M.TOTAL_NET, M.ATTN_TO, L.UOM_QTY FROM SOMAS M, SOLINE L WHERE L.MAS_REC_KEY = M.REC_KEY AND M.DOC_ID = ? ORDER BY L.LINE_NO", docId));

        // Unposting returns the order to status A, so Edit is offered again.
        clickMenuItem(documentView, "Transitions", "Unpost");
        click(documentView, "Edit");
        fill(documentView, "attnTo", "Mr X");
        click(documentView, "Save");
        assertEquals(Arrays.asList(Arrays.asList("A", "Mr X")), query("SELECT STATUS_FLG, ATTN_TO FROM SOMAS WHERE DOC_ID = ?", docId));
        // After unposting and saving, New must still give a head that takes a customer.
        click(documentView, "New");
        fill(documentView, "custId", "C1");
    }

    /**
     * A line's quantity typed on an open order (3 to 9) is asked about before a transition, as Undo
     * Changes asks: Cancel keeps it in hand and posts nothing; OK drops it whole, also when another
     * order is posted from the head's table, which then shows that order posted, and no later Save
     * writes it.
     */
    @Test
    public void changesInHandAtATransitionAreAskedAboutAndNeverWrittenLater() throws Exception {
        final Container documentView = open("SON").getApplicationView();
        // Order b is saved first. Order a is then entered; its line is typed on and asked about.
        final Object b = enterOrder(documentView);
        click(documentView, "Undo Changes");
        final Object a = enterOrder(documentView);
        column(documentView, "uomQty", 1); // the line shown, as a user sees it before typing
        setCell(documentView, "uomQty", 0, new BigDecimal(9));
        // Messages so far are read and dropped, so only the transition's question is checked.
        dialogMessages();
        // The question is answered Cancel.
        whenOptionShows("Cancel");
        clickMenuItem(documentView, "Transitions", "Post");
        assertTrue(dialogMessages().contains("Undo the changes?"));
        // Cancel keeps the typed 9 in hand, and nothing is posted.
        assertEquals(Arrays.asList("9"), column(documentView, "uomQty", 1));

        click(documentView, "Table");
        // Order b is selected from the head's table and posted while a's 9 is still in hand.
        select(documentView, "docId", String.valueOf(b));
        clickMenuItem(documentView, "Transitions", "Post");
        // Asked again; this time the change is dropped and b is posted.
        assertTrue(dialogMessages().contains("Undo the changes?"));
        // the order posted is the one selected and shown, posted, and takes no change
        final Object shown = formBean(documentView, "docId");
        assertEquals(Arrays.asList(String.valueOf(b), "E"), Arrays.asList(String.valueOf(PropertyUtils.getProperty(shown, "docId")), String.valueOf(PropertyUtils.getProperty(shown, "statusFlg"))));
        assertFalse(button(documentView, "Edit").isEnabled());
        // A further order is entered and saved. The check below shows this Save did not write a's
        // dropped 9.
        enterOrder(documentView);
        // Sorted by doc id, b comes first and is posted (E). A keeps A and 3; 30 is 3 × 10.
        assertEquals(Arrays.asList(Arrays.asList("E", "30", "3"), Arrays.asList("A", "30", "3")),
                query("SELECT M.STATUS_FLG, M.TOTAL_NET, L.UOM_QTY FROM SOMAS M, SOLINE L WHERE L.MAS_REC_KEY = M.REC_KEY AND M.DOC_ID IN (?, ?) ORDER BY M.DOC_ID", a, b));
    }

    /**
     * A line's quantity typed on a saved order (3 to 9) stays in hand when Complete on another
     * line, and Adjust insufficient qty on this order's row and on another's, answer "Commit
     * changes first": nothing is written until Save, which writes it.
     */
    @Test
    public void anActionThatRefusesWritesNoneOfTheChangesInHand() throws Exception {
        final Container documentView = open("SON").getApplicationView();
        final Object b = enterOrder(documentView);
        click(documentView, "Undo Changes");
        final Object a = enterOrder(documentView);
        // A second line of 5 is saved on a, so Complete can act on a line other than the typed
        // one.
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        setCell(documentView, "uomQty", 1, new BigDecimal(5));
        click(documentView, "Save");
        column(documentView, "uomQty", 2);
        setCell(documentView, "uomQty", 0, new BigDecimal(9));
        // Row 1 is selected, so Complete is on the other line.
        select(documentView, "uomQty", 1);
        dialogMessages();
        SONServerActionTest.clickLineComplete(documentView);
        click(documentView, "Adjust insufficient qty");
        click(documentView, "Table");
        select(documentView, "docId", String.valueOf(b));
        click(documentView, "Adjust insufficient qty");
        // One refusal each: Complete, Adjust insufficient qty on a, and Adjust insufficient qty on
        // b.
        assertEquals(Arrays.asList("Commit changes first", "Commit changes first", "Commit changes first"), dialogMessages());
        final String lines = "SELECT M.DOC_ID, L.UOM_QTY, L.COMPLETE_FLG FROM SOMAS M, SOLINE L WHERE L.MAS_REC_KEY = M.REC_KEY AND M.DOC_ID IN (?, ?) ORDER BY M.DOC_ID, L.LINE_NO";
        // Nothing written: a's first line is still 3 and no line is completed.
        assertEquals(Arrays.asList(Arrays.asList(String.valueOf(b), "3", null), Arrays.asList(String.valueOf(a), "3", null), Arrays.asList(String.valueOf(a), "5", null)), query(lines, a, b));
        click(documentView, "Save");
        // Save writes the 9 kept in hand.
        assertEquals(Arrays.asList(Arrays.asList(String.valueOf(b), "3", null), Arrays.asList(String.valueOf(a), "9", null), Arrays.asList(String.valueOf(a), "5", null)), query(lines, a, b));
    }

    /**
     * Enters and saves an order of one ITEM1 line of 3 at 10 (total net 30) and returns its doc
     * id.
     */
    private static Object enterOrder(Container documentView) throws Exception {
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        setCell(documentView, "uomQty", 0, new BigDecimal(3));
        setCell(documentView, "listPrice", 0, new BigDecimal(10));
        click(documentView, "Save");
        return PropertyUtils.getProperty(formBean(documentView, "docId"), "docId");
    }
}
