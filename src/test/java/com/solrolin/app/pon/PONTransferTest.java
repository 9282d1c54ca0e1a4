/*
 * Each test opens an existing purchase order by its key through legacy parameters and runs one
 * Transfer function from the document's Functions menu. The menu click is handed to pick with a
 * callback that works the picker that opens: search, read the listed stock ids, check rows,
 * confirm. The test then reads POLINE for that order. The tests share one database, so each uses
 * its own order key (10, 11, 12) to keep its lines apart.
 */
package com.solrolin.app.pon;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A transfer from a source without lines into the head of a document (the kind of the Transfer
 * from stock master, stock quantity, kit and open item actions): the purchase order's Transfer
 * from Stock Master lists the stock items of the home organisation, and each item checked becomes
 * a line of the order; the Transfer from My Procurement gives the line the suggestion's confirmed
 * quantity and its item's name.
 */
public class PONTransferTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // The database is opened and the application server started before any row is inserted,
        // and both stay up for every test in the class.
        openDatabase("pontransfer");
        startApplicationServer();
        execute("INSERT INTO POMAS (REC_KEY, DOC_ID, SUPP_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (10, 'PO-1', 'S1', '01', '01', 'A')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID, STATUS_FLG, LINE_TYPE) VALUES (21, 'ITEM1', 'Item 1', 'PCS', '01', 'A', 'S')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID, STATUS_FLG, LINE_TYPE) VALUES (22, 'ITEM2', 'Item 2', 'BOX', '01', 'A', 'S')");
        // ITEM3 belongs to org 02, so it is the item the Stock Master search is expected to leave
        // out.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID, STATUS_FLG, LINE_TYPE) VALUES (23, 'ITEM3', 'Item 3', 'PCS', '02', 'A', 'S')");
    }

    @Test
    public void checkedStockItemBecomesALineOfTheOrder() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "PON", "10", false);
        final Container documentView = open("PON", parameters).getApplicationView();
        final List<String> listed = new ArrayList<String>();
        // the document shows its head: the user picks the transfer from its functions
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from Stock Master"), picker -> {
            click(picker, "Search");
            // The stkId column is read with an expected count of 2, matching ITEM1 and ITEM2 of
            // org 01.
            listed.addAll(column(picker, "stkId", 2));
            check(picker, "stkId", "ITEM2");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList("ITEM1", "ITEM2"), listed);
        // SRC_CODE STKMAS and SRC_REC_KEY 22 point the line back to ITEM2's stock master row, and
        // its unit BOX comes from that row.
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM2", "Item 2", "BOX", "STKMAS", "22")),
                query("SELECT LINE_NO, STK_ID, NAME, UOM_ID, SRC_CODE, SRC_REC_KEY FROM POLINE WHERE MAS_REC_KEY = 10"));
    }

    @Test
    public void procurementSuggestionBecomesALineOfItsConfirmedQuantity() throws Exception {
        execute("INSERT INTO POMAS (REC_KEY, DOC_ID, SUPP_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (11, 'PO-2', 'S1', '01', '01', 'A')");
        // REP_QTY 5 and CONFIRM_REP_QTY 7 differ, so the expected STK_QTY of 7 shows that the
        // confirmed quantity is the one carried over.
        execute("INSERT INTO PROCUREMENT (REC_KEY, ORG_ID, SUPP_ID, STK_ID, STK_NAME, UOM_ID, REP_QTY, CONFIRM_REP_QTY) VALUES (31, '01', 'S1', 'ITEM1', 'Item 1', 'PCS', 5, 7)");
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "PON", "11", false);
        final Container documentView = open("PON", parameters).getApplicationView();
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from My Procurement"), picker -> {
            click(picker, "Search");
            // The single procurement row is read from the stkId column before ITEM1 is checked.
            column(picker, "stkId", 1);
            check(picker, "stkId", "ITEM1");
            click(picker, "Confirm Transfer");
        });
        // SRC_CODE MYPROCUREMENT and SRC_REC_KEY 31 tie the line to the procurement row, and its
        // name is the suggestion's item name.
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "Item 1", "7", "MYPROCUREMENT", "31")),
                query("SELECT LINE_NO, STK_ID, NAME, STK_QTY, SRC_CODE, SRC_REC_KEY FROM POLINE WHERE MAS_REC_KEY = 11"));
    }

    /**
     * Transfer from Sales Order lists the lines of the sales orders of the org (SON's), a row each
     * with its order's key; the rows checked give the purchase order each line of their orders once,
     * with its quantity in its unit.
     */
    @Test
    public void checkedSalesOrderLinesGiveTheirLinesToTheOrderOnce() throws Exception {
        // Order 12 carries tax T1, which is added next as an input tax at rate 0.
        execute("INSERT INTO POMAS (REC_KEY, DOC_ID, SUPP_ID, TAX_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (12, 'PO-3', 'S1', 'T1', '01', '01', 'A')");
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (53, 'T1', 'Input tax', 'I', '01', 0)");
        // Customer C1 of org 01 is the customer of the sales orders entered in SON below.
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, DEF_DISC_CHR, DEF_DISC_NUM) VALUES (45, 'C1', 'Customer 1', '01', 'A', 'HKD', '100', 100)");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (52, 'HKD', 'Hong Kong dollar', '01', 1)");
        // T5 is an output tax, typed as the tax of each sales order.
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (46, 'T5', 'Output tax', 'O', '01', 5)");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (48, 'ITEM1', 'ITEM1'), (49, 'ITEM2', 'ITEM2')");
        execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (50, 'ITEM1', 'Item 1', 'ITEM1', 'PCS', '01'), (51, 'ITEM2', 'Item 2', 'ITEM2', 'BOX', '01')");
        execute("INSERT INTO PLUMASPURSUPP (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (54, 'ITEM1', 'ITEM1', '01'), (55, 'ITEM2', 'ITEM2', '01')");
        // ITEM1 gets a BOX unit with a ratio of 12, so a sales line of 3 BOX is expected to become
        // 36 in stock quantity.
        execute("INSERT INTO STKUOM (REC_KEY, STK_ID, UOM_ID, NAME, UOM_RATIO, ORG_ID) VALUES (47, 'ITEM1', 'BOX', 'Box of 12', 12, '01')");
        // SO-2 is a sales order of org 02 holding an ITEM3 line; none of the four listed rows is
        // ITEM3.
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG, DOC_DATE) VALUES (43, 'SO-2', 'C1', '02', '01', 'E', CURRENT_DATE)");
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STK_QTY) VALUES (44, 43, 1, 'ITEM3', 1)");
        // two orders of two lines each entered in SON, the second's ITEM1 in boxes of 12
        for (String unit : Arrays.asList("PCS", "BOX")) {
            final Container orderView = open("SON").getApplicationView();
            click(orderView, "New");
            fill(orderView, "custId", "C1");
            fill(orderView, "taxId", "T5");
            clickAction(orderView, "Insert");
            fill(orderView, "stkId", "ITEM1");
            fill(orderView, "uomQty", new BigDecimal("3"));
            // Only ITEM1 has its unit typed. ITEM2's lines are expected with BOX at ratio 1, the
            // unit its PLUMASSALECUST row lists.
            fill(orderView, "uom", unit);
            clickAction(orderView, "Insert");
            fill(orderView, "stkId", "ITEM2");
            fill(orderView, "uomQty", new BigDecimal("2"));
            click(orderView, "Save");
        }
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "PON", "12", false);
        final Container documentView = open("PON", parameters).getApplicationView();
        final List<String> listed = new ArrayList<String>();
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from Sales Order"), picker -> {
            click(picker, "Search");
            // Four rows are expected, one for each line of the two orders saved in SON.
            listed.addAll(column(picker, "stkId", 4));
            check(picker, "stkId", "ITEM1");
            // Two rows are listed for each item and one of each is checked. The expected POLINE
            // rows still hold all four sales lines, each once.
            check(picker, "stkId", "ITEM2");
            click(picker, "Confirm Transfer");
        });
        // The listed ids are sorted before comparing, so only their content is checked, not the
        // picker's row order.
        assertEquals(Arrays.asList("ITEM1", "ITEM1", "ITEM2", "ITEM2"), listed.stream().sorted().collect(Collectors.toList()));
        // ITEM1 BOX gives 3 x 12 = 36, ITEM1 PCS gives 3 x 1 = 3, and each ITEM2 line gives 2 x 1
        // = 2. Ordering by STK_QTY DESC within the same item and unit keeps the query's rows in a
        // fixed order.
        assertEquals(Arrays.asList(Arrays.asList("ITEM1", "BOX", "3", "12", "36"), Arrays.asList("ITEM1", "PCS", "3", "1", "3"),
                Arrays.asList("ITEM2", "BOX", "2", "1", "2"), Arrays.asList("ITEM2", "BOX", "2", "1", "2")),
                query("SELECT STK_ID, UOM, UOM_QTY, UOM_RATIO, STK_QTY FROM POLINE WHERE MAS_REC_KEY = 12 ORDER BY STK_ID, UOM, STK_QTY DESC"));
        // the lines as they come, with nothing typed but their prices, are saved
        clickAction(documentView, "Edit");
        // The four transferred lines are read before their prices are typed in rows 0 to 3.
        column(documentView, "stkId", 4);
        for (int row = 0; row < 4; row++) {
            setCell(documentView, "listPrice", row, new BigDecimal("5"));
        }
        // Earlier dialog messages are read off here, so the list compared after Save holds only
        // what Save shows.
        dialogMessages();
        clickAction(documentView, "Save");
        // Save asks to confirm the changes and shows no other message for these lines.
        assertEquals(Arrays.asList("Save the changes?"), dialogMessages());
        // Each line keeps its transferred unit and quantities and gains the list price of 5.
        assertEquals(Arrays.asList(Arrays.asList("ITEM1", "BOX", "3", "12", "36", "5"), Arrays.asList("ITEM1", "PCS", "3", "1", "3", "5"),
                Arrays.asList("ITEM2", "BOX", "2", "1", "2", "5"), Arrays.asList("ITEM2", "BOX", "2", "1", "2", "5")),
                query("SELECT STK_ID, UOM, UOM_QTY, UOM_RATIO, STK_QTY, LIST_PRICE FROM POLINE WHERE MAS_REC_KEY = 12 ORDER BY STK_ID, UOM, STK_QTY DESC"));
    }
}
