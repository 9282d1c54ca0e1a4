package com.solrolin.app.pon;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.formBean;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.tab;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A new purchase order of a supplier taxed at 5% with a line of 6 x 12.50 saved in PON: the
 * line shows its totals and the order its total net and grand total, in PON and in the PO
 * enquiry; the quantity changed and saved changes them. Opened again, the order refuses to save
 * a line whose quantity is emptied, and saves a quantity changed: the head's table shows the
 * new totals as its form does.
 */
public class PONTotalsTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pontotals");
        execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, TAX_ID) VALUES (1, 'S1', 'Supplier 1', '01', 'A', 'HKD', 'T5')");
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (5, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (6, 'ITEM1', 'ITEM1', '01')");
        execute("INSERT INTO PLUMASPURSUPP (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (7, 'ITEM1', 'ITEM1', '01')");
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (3, 'T5', 'Input tax 5', 'I', '01', 5)");
        // USD at 7.8 is used only by the charge test.
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (8, 'USD', 'US dollar', '01', 7.8)");
    }

    @Test
    public void chargeLineTakesTheOrdersCurrencyAndRate() throws Exception {
        final Container view = open("PON").getApplicationView();
        click(view, "New");
        fill(view, "suppId", Arrays.asList("S1", ""));
        fill(view, "currId", "USD");
        final Container charges = tab(view, "Pochg");
        click(charges, "Insert");
        // 10 in USD, so the home amount is 10 × 7.8 = 78.
        setCell(charges, "currAmt", 0, new BigDecimal(10));
        clickAction(view, "Save");
        // The charge is read before its rows go and checked after, so a failing assertion leaves
        // no rows behind.
        final Object charge = query("SELECT CURR_ID, CURR_RATE, CURR_AMT, HOME_AMT FROM POCHG");
        // the order's rows go, as the other test reads the orders
        execute("DELETE FROM POMAS WHERE REC_KEY IN (SELECT MAS_REC_KEY FROM POCHG)");
        execute("DELETE FROM POCHG");
        assertEquals(Arrays.asList(Arrays.asList("USD", "7.8", "10", "78")), charge);
    }

    @Test
    public void savedOrderShowsItsTotals() throws Exception {
        final Container view = open("PON").getApplicationView();
        click(view, "New");
        fill(view, "suppId", Arrays.asList("S1", ""));
        clickAction(view, "Insert");
        fill(view, "stkId", "ITEM1");
        setCell(view, "uomQty", 0, new BigDecimal(6));
        setCell(view, "listPrice", 0, new BigDecimal("12.50"));
        clickAction(view, "Save");
        // 6 × 12.50 = 75, with tax at 5% of 3.75 for 78.75. The order's totals equal its only
        // line.
        assertEquals(Arrays.asList("75", "3.75", "78.75", "75", "78.75"), shown(view));
        final Container enquiry = open("PO").getApplicationView();
        click(enquiry, "Search");
        // The enquiry's first row shows the same totals as the saved order.
        assertEquals(Arrays.asList("75", "78.75"), Arrays.asList(column(enquiry, "totalNet", 1).get(0), column(enquiry, "grantTotal", 1).get(0)));
        // Back in the first view, 8 × 12.50 = 100, with tax 5 for 105.
        setCell(view, "uomQty", 0, new BigDecimal(8));
        clickAction(view, "Save");
        assertEquals(Arrays.asList("100", "5", "105", "100", "105"), shown(view));
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The order just saved is taken as the one with the highest key.
        final String recKey = query("SELECT MAX(REC_KEY) FROM POMAS").get(0).get(0);
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "PON", recKey, true);
        final Container reopened = open("PON", parameters).getApplicationView();
        setCell(reopened, "uomQty", 0, null);
        // Earlier messages are drained, so only this Save's messages are checked.
        dialogMessages();
        clickAction(reopened, "Save");
        // Save with an emptied quantity is refused with this message.
        assertEquals(Arrays.asList("Must be filled in: uomQty\nuomQty"), dialogMessages());
        // The stored quantity is still the 8 saved before.
        assertEquals(Arrays.asList(Arrays.asList("8")), query("SELECT UOM_QTY FROM POLINE WHERE MAS_REC_KEY = ?", recKey));
        setCell(reopened, "uomQty", 0, new BigDecimal(10));
        clickAction(reopened, "Save");
        // 10 × 12.50 = 125, with tax 6.25 for 131.25.
        assertEquals(Arrays.asList("125", "6.25", "131.25", "125", "131.25"), shown(reopened));
        // The head's table shows the same new totals as its form.
        assertEquals(Arrays.asList("125", "131.25"), Arrays.asList(column(reopened, "totalNet", 1).get(0), column(reopened, "grantTotal", 1).get(0)));
    }

    /** The line's total net, tax and total with tax, and the order's total net and grand total, as PON shows them. */
    private static List<String> shown(Container view) throws Exception {
        // The line values come from the first row of the line table.
        return Arrays.asList(column(view, "lineTotalNet", 1).get(0), column(view, "lineTax", 1).get(0), column(view, "lineTotalWithTax", 1).get(0),
                formValue(view, "totalNet"), formValue(view, "grantTotal"));
    }

    /** The value of the form field of the name, as the head's form shows it. */
    private static String formValue(Container view, String fieldName) throws Exception {
        // A null property becomes the string "null" here rather than failing.
        return String.valueOf(PropertyUtils.getProperty(formBean(view, fieldName), fieldName));
    }
}
