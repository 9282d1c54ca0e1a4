/*
 * Seeds the master rows a goods receipt entry needs, then runs one long scenario. It enters and
 * posts a receipt in GRN, copies its ITEM2 line into a new return through RNS's picker, and adds a
 * typed ITEM1 line in the return that the copy opens. Finally it uses RNS to check View Source for
 * each line. opened wraps pick so the test gets hold of the return document view, which is why
 * Insert and Save act on the copied return. The assertions rest on SRC_CODE: it is null on the
 * typed line, which disables the button, and 'GR' on the copied line, which opens GR.
 */
package com.solrolin.app.rns;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickAndOpen;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.opened;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * View Source on a supplier return's line copied from a goods receipt (Copy from GR names the
 * receipt by its enquiry, GR) shows that receipt with its lines; on a line typed in, it is
 * disabled.
 */
public class RNSViewSourceTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("rnsviewsource");
        startApplicationServer();
        // Every code the receipt entry fills in below has a master row here: supplier S1, currency
        // HKD, tax T0, and the stock items ITEM1 and ITEM2. Each stock item also has a PLUMAS row
        // and a PLUMASPURSUPP row.
        execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID) VALUES (1, 'S1', 'Supplier 1', '01', 'A', 'HKD')");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (2, 'HKD', 'Hong Kong dollar', '01', 1)");
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (3, 'T0', 'Input tax', 'I', '01', 0)");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (4, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S'), (5, 'ITEM2', 'Item 2', '01', 'PCS', 'A', 'S')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (6, 'ITEM1', 'ITEM1', '01'), (7, 'ITEM2', 'ITEM2', '01')");
        execute("INSERT INTO PLUMASPURSUPP (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (8, 'ITEM1', 'ITEM1', '01'), (9, 'ITEM2', 'ITEM2', '01')");
    }

    @Test
    public void viewSourceOfACopiedLineShowsTheReceipt() throws Exception {
        // a receipt of two lines entered in GRN and posted
        final Container receipt = open("GRN").getApplicationView();
        click(receipt, "New");
        fill(receipt, "docId", "GR-1");
        fill(receipt, "suppId", "S1");
        fill(receipt, "taxId", "T0");
        clickAction(receipt, "Insert");
        fill(receipt, "stkId", "ITEM1");
        fill(receipt, "uomQty", new BigDecimal(3));
        clickAction(receipt, "Insert");
        fill(receipt, "stkId", "ITEM2");
        fill(receipt, "uomQty", new BigDecimal(5));
        click(receipt, "Save");
        clickMenuItem(receipt, "Transitions", "Post");
        // A single group with status 'E' and a count of 2 shows that Post set the head's flag and
        // that both inserted lines were saved under it.
        assertEquals(Arrays.asList(Arrays.asList("E", "2")), query("SELECT M.STATUS_FLG, COUNT(*) FROM GRMAS M, GRLINE L WHERE L.MAS_REC_KEY = M.REC_KEY AND M.DOC_ID = 'GR-1' GROUP BY M.STATUS_FLG"));

        // its second line copied into a new return, which opens; a line typed in beside it
        final Container enquiryView = open("RNS").getApplicationView();
        // opened returns the view that the copy opens, so the Insert and Save that follow add
        // ITEM1 to the same return as ITEM2.
        final Container returnView = opened(() -> pick(() -> clickMenuItem(enquiryView, "Copy From", "Copy from GR"), picker -> {
            click(picker, "Search");
            select(picker, "docId", "GR-1");
            column(picker, "stkId", 2);
            click(picker, "Multiple Selection");
            check(picker, "stkId", "ITEM2");
            click(picker, "Copy");
        }));
        clickAction(returnView, "Insert");
        fill(returnView, "stkId", "ITEM1");
        click(returnView, "Save");
        // Ordering by STK_ID puts the typed ITEM1 first, with a null SRC_CODE; only the copied
        // ITEM2 carries 'GR'. The whole table is read, so no other return line may exist.
        assertEquals(Arrays.asList(Arrays.asList("ITEM1", null), Arrays.asList("ITEM2", "GR")),
                query("SELECT STK_ID, SRC_CODE FROM RNSLINE ORDER BY STK_ID"));

        // The search runs after the return was saved, so S1's return can be selected and its two
        // lines shown.
        click(enquiryView, "Search");
        select(enquiryView, "suppId", "S1");
        select(enquiryView, "stkId", "ITEM1");
        // The button's enabled state follows the selected line: it is off for ITEM1, which has no
        // source.
        assertFalse(button(enquiryView, "View Source").isEnabled());
        select(enquiryView, "stkId", "ITEM2");
        final Container source = clickAndOpen(enquiryView, "View Source");
        assertEquals(Arrays.asList("GR-1"), column(source, "docId", 1));
        // The source view lists both receipt lines, not just the copied ITEM2.
        assertEquals(Arrays.asList("ITEM1", "ITEM2"), column(source, "stkId", 2));
    }
}
