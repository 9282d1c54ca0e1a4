/*
 * Seeds a customer with its address, the org's currency, one stock item with its PLU rows and a
 * tax code. Each test then builds a new quotation with one line through the QUOTN view and changes
 * that line's quantity or purchase ratio. Both start from newQuotationWithALine, and their saved
 * lines are told apart in QUOTLINE by quantity, 6 or 4. The first test also listens on the
 * quantity automator's logger while it edits and saves, and fails if any record reached its
 * handler.
 */
package com.solrolin.app.quotn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A quotation line's quantity changed in QUOTN: its quantity in the purchase unit follows it at
 * the purchase unit's ratio, with no error logged, as shown and saved; a purchase ratio typed as 0
 * is taken as 1.
 */
public class QUOTNPurchaseQuantityTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("quotnpurqty");
        // C1 is the customer the header is filled with. Its address row is seeded next, and HKD is
        // made the org's currency by the update that follows.
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, DEF_DISC_CHR, DEF_DISC_NUM) VALUES (1, 'C1', 'Customer 1', '01', 'A', 'HKD', '100', 100)");
        execute("INSERT INTO CUSTOMER_ADDR (REC_KEY, CUST_ID, NAME, ADDRESS1) VALUES (3, 'C1', 'Head office', '1 Main Street')");
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
        // ITEM1, counted in PCS, is the one item the line is filled with. PLUMAS and
        // PLUMASSALECUST list it under the same id.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (5, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (6, 'ITEM1', 'ITEM1')");
        execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (7, 'ITEM1', 'Item 1', 'ITEM1', 'PCS', '01')");
        // T5 is the tax code typed into the header, at rate 5.
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (2, 'T5', 'Output tax', 'O', '01', 5)");
    }

    @Test
    public void quantityChangedFrom1To6GivesPurchaseQuantity6() throws Exception {
        final List<String> errors = new ArrayList<String>();
        // Adds the thrown of each record published, as a string. A record without an exception
        // still adds "null", so any record at all makes the list non-empty.
        final Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                errors.add(String.valueOf(record.getThrown()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler is attached to this one named logger. The finally removes it, so it does not
        // stay on the shared logger after this test, even when an assertion inside fails.
        final Logger log = Logger.getLogger("com.solrolin.epbtls.framework.automator.UomQtyAutomatorForDocument");
        log.addHandler(handler);
        try {
            final Container view = newQuotationWithALine();
            // Row 0 is the line newQuotationWithALine inserted. Its quantity goes from 1 to 6.
            setCell(view, "uomQty", 0, new BigDecimal(6));
            // Read from the view before Save, so this checks the value shown, not only the one
            // stored.
            assertEquals(Collections.singletonList("6"), column(view, "purUomQty", 1));
            clickAction(view, "Save");
        } finally {
            log.removeHandler(handler);
        }
        // Checked after the handler is removed, so the list can no longer grow.
        assertEquals(Collections.emptyList(), errors);
        // The line is found by quantity 6, a value only this test gives. Both of its quantities
        // must read 6.
        assertEquals(Collections.singletonList(Arrays.asList("6", "6")), query("SELECT UOM_QTY, PUR_UOM_QTY FROM QUOTLINE WHERE UOM_QTY = 6"));
    }

    @Test
    public void purchaseRatioTypedAs0IsTakenAs1() throws Exception {
        final Container view = newQuotationWithALine();
        // The ratio is typed as 0 first and the quantity 4 after. The saved row must then hold
        // ratio 1 and purchase quantity 4, that is 4 × 1.
        setCell(view, "purUomRatio", 0, BigDecimal.ZERO);
        setCell(view, "uomQty", 0, new BigDecimal(4));
        clickAction(view, "Save");
        assertEquals(Collections.singletonList(Arrays.asList("4", "1", "4")), query("SELECT UOM_QTY, PUR_UOM_RATIO, PUR_UOM_QTY FROM QUOTLINE WHERE UOM_QTY = 4"));
    }

    /** QUOTN, New, the customer and tax typed in, a line of the item inserted (quantity 1). */
    private static Container newQuotationWithALine() throws Exception {
        final Container view = open("QUOTN").getApplicationView();
        click(view, "New");
        fill(view, "custId", "C1");
        fill(view, "taxId", "T5");
        // The item id is filled after Insert, on the line Insert added, and callers then address
        // that line as row 0.
        clickAction(view, "Insert");
        fill(view, "stkId", "ITEM1");
        return view;
    }
}
