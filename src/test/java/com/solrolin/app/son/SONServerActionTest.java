package com.solrolin.app.son;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.formBean;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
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

import javax.swing.AbstractButton;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales order opened for edit as its enquiry opens it, and its actions done by the
 * application server: Batch update disc (in the header's functions) gives every line the order's
 * discount with its net price and totals worked out again; Complete marks the selected line
 * complete, as the open order shows; Price calculator prices the selected line from the price book; Adjust insufficient qty
 * cuts the lines to the stock of their store; after each of these three the order's head totals
 * are the sums of its lines, stored and shown; Transfer SBOM adds the selected line's sales bill of
 * materials as lines; Customize update (only the server's own rule) is answered plainly.
 */
public class SONServerActionTest {

    /**
     * All tests share these rows. Orders 2 to 4 each serve one action. Order 1 serves the actions
     * whose asserted columns differ.
     */
    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sonserveraction");
        startApplicationServer();
        // Order 1 carries discount 90, which Batch update disc copies to every line. Its lines
        // start at 100, so the change shows.
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG, DISC_CHR, DISC_NUM) VALUES (1, 'SO-1', '01', '01', 'A', '90', 90)");
        // key, item, list price, quantity, tax rate
        Object[][] lines = {{11, "ITEM1", 10, 3, 5}, {12, "ITEM2", 4, 2, 0}};
        for (Object[] line : lines) {
            // Lines start undiscounted: disc 100, net price equal to list price, and stock
            // quantity equal to quantity.
            execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, STK_ID, LIST_PRICE, UOM_QTY, STK_QTY, TAX_RATE, DISC_CHR, DISC_NUM, NET_PRICE, COMPLETE_FLG)"
                    + " VALUES (?, 1, 1, ?, ?, ?, ?, ?, '100', 100, ?, 'N')", line[0], line[1], line[2], line[3], line[3], line[4], line[2]);
        }
        // orders 2 (price calculator), 3 (adjust insufficient qty), 4 (transfer SBOM) of the home org
        for (int recKey = 2; recKey <= 4; recKey++) {
            // Orders 2 to 4 are in currency HKD at rate 1, the currency of the price book below.
            execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG, CUST_ID, CURR_ID, CURR_RATE, DOC_DATE) VALUES (?, ?, '01', '01', 'A', 'C1', 'HKD', 1, DATE '2026-12-01')", recKey, "SO-" + recKey);
        }
        // key, order, line number, item, store, list price, quantity, tax rate
        Object[][] orderLines = {{21, 2, 1, "ITEM3", "S01", 1, 10, 0}, {22, 2, 2, "ITEM7", "S01", 1, 10, 0},
            {31, 3, 1, "ITEM4", "S01", 2, 10, 0}, {32, 3, 2, "ITEM5", "S01", 2, 3, 0}, {41, 4, 1, "ITEM6", "S01", 50, 2, 5}};
        for (Object[] line : orderLines) {
            // MAIN_REC_KEY is the order's key, like MAS_REC_KEY. Net price equals list price and
            // stock quantity equals quantity at ratio 1, so any change after an action comes from
            // that action.
            execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, LINE_NO, STK_ID, STORE_ID, LINE_TYPE, LIST_PRICE, NET_PRICE, DISC_CHR, DISC_NUM, UOM_QTY, STK_QTY, UOM_RATIO, TAX_RATE)"
                    + " VALUES (?, ?, ?, ?, ?, ?, 'S', ?, ?, '100', 100, ?, ?, 1, ?)", line[0], line[1], line[1], line[2], line[3], line[4], line[5], line[5], line[6], line[6], line[7]);
        }
        // the price book of the org in its currency: ITEM3 at 20 less 20%
        execute("INSERT INTO SALEPB_MAS (REC_KEY, DOC_ID, ORG_ID, CURR_ID, STATUS_FLG, DOC_DATE) VALUES (50, 'PB1', '01', 'HKD', 'A', DATE '2026-11-01')");
        // Net 16 is list 20 at 80 percent. On order 2's line of 10 it gives total 200, and 160
        // after discount.
        execute("INSERT INTO SALEPB_ITEM (REC_KEY, MAS_REC_KEY, STK_ID, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE) VALUES (51, 50, 'ITEM3', 20, '80', 80, 16)");
        // stock: ITEM4 4 in the line's store S01 (50 in another store), ITEM5 5 in S01
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID, STK_QTY) VALUES (61, 'S01', 'ITEM4', 4)");
        // The 50 in S02 would cover ITEM4's 10, so the line dropping to 4 shows that only the
        // line's own store is counted.
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID, STK_QTY) VALUES (62, 'S02', 'ITEM4', 50)");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID, STK_QTY) VALUES (63, 'S01', 'ITEM5', 5)");
        // the sales bill of materials of line 41: 3 of MAT1 and (no quantity) MAT2 per unit
        execute("INSERT INTO SOLINE_SBOM (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, STK_ID_MAT, DESCRIPTION, LINE_TYPE, UOM_ID, UOM_QTY, STK_QTY) VALUES (411, 41, 4, 'MAT1', 'Part 1', 'S', 'PCS', 3, 3)");
        execute("INSERT INTO SOLINE_SBOM (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, STK_ID_MAT, DESCRIPTION, LINE_TYPE, UOM_ID) VALUES (412, 41, 4, 'MAT2', 'Part 2', 'S', 'PCS')");
    }

    @Test
    public void batchUpdateDiscGivesEveryLineTheOrdersDiscountWithItsTotals() throws Exception {
        final Container view = opened("1");
        select(view, "docId", "SO-1");
        // The action is in the header's Functions menu. ITEM1 gets net 10 × 90% = 9, total 10 × 3
        // = 30, 27 after discount, tax 5% of 27 = 1.35, and 28.35 with tax. ITEM2 gets net 3.6,
        // total 8, 7.2 after discount and no tax.
        clickMenuItem(view, "Functions", "Batch update disc");
        // discount, net price, total, after discount, net, tax, with tax
        assertEquals(Arrays.asList(Arrays.asList("90", "90", "9", "30", "27", "27", "1.35", "28.35"), Arrays.asList("90", "90", "3.6", "8", "7.2", "7.2", "0", "7.2")),
                decimals(query("SELECT DISC_CHR, DISC_NUM, NET_PRICE, LINE_TOTAL, LINE_TOTAL_AFTDISC, LINE_TOTAL_NET, LINE_TAX, LINE_TOTAL_WITH_TAX FROM SOLINE WHERE MAS_REC_KEY = 1 ORDER BY REC_KEY")));
        // Head totals are net 27 + 7.2 = 34.2, tax 1.35 from ITEM1 only, and grand total 35.55.
        // The first row is as stored, the second as the open form shows it.
        assertEquals(Arrays.asList(Arrays.asList("34.2", "1.35", "35.55"), Arrays.asList("34.2", "1.35", "35.55")), headTotals(view, 1));
    }

    @Test
    public void completeMarksTheSelectedLineComplete() throws Exception {
        final Container view = opened("1");
        select(view, "docId", "SO-1");
        // The document shows its head first. The lines' column is read so a line can be selected.
        column(view, "stkId", 2);
        select(view, "stkId", "ITEM2");
        // This does not use click(view, "Complete"), because that name also belongs to the
        // document's transition.
        clickLineComplete(view);
        // Only the selected ITEM2 is marked; ITEM1 stays N.
        assertEquals(Arrays.asList(Arrays.asList("ITEM1", "N"), Arrays.asList("ITEM2", "Y")), query("SELECT STK_ID, COMPLETE_FLG FROM SOLINE WHERE MAS_REC_KEY = 1 ORDER BY REC_KEY"));
        // the open order shows the line completed
        assertEquals(Arrays.asList("No", "Yes"), column(view, "completeFlg", 2));
    }

    @Test
    public void priceCalculatorPricesTheSelectedLineFromThePriceBook() throws Exception {
        final Container view = opened("2");
        select(view, "docId", "SO-2");
        column(view, "stkId", 2);
        select(view, "stkId", "ITEM3");
        // Only the selected ITEM3 is priced. ITEM7 has no price book row and keeps list 1.
        click(view, "Price calculator");
        // list, discount, net, price book, total, after discount, with tax
        assertEquals(Arrays.asList(Arrays.asList("ITEM3", "20", "80", "16", "PB1", "200", "160", "160"), Arrays.asList("ITEM7", "1", "100", "1", null, "10", "10", "10")),
                decimals(query("SELECT STK_ID, LIST_PRICE, DISC_NUM, NET_PRICE, PB_CODE, LINE_TOTAL, LINE_TOTAL_AFTDISC, LINE_TOTAL_WITH_TAX FROM SOLINE WHERE MAS_REC_KEY = 2 ORDER BY REC_KEY")));
        // Head total is 160 + 10 = 170, with no tax on either line.
        assertEquals(Arrays.asList(Arrays.asList("170", "0", "170"), Arrays.asList("170", "0", "170")), headTotals(view, 2));
    }

    @Test
    public void adjustInsufficientQtyCutsLinesToTheStockOfTheirStore() throws Exception {
        final Container view = opened("3");
        select(view, "docId", "SO-3");
        click(view, "Adjust insufficient qty");
        // ITEM4 is cut from 10 to the 4 in S01, total 4 × 2 = 8. ITEM5's 3 is within the 5 in
        // stock and stays, total 6.
        assertEquals(Arrays.asList(Arrays.asList("ITEM4", "4", "4", "8"), Arrays.asList("ITEM5", "3", "3", "6")),
                decimals(query("SELECT STK_ID, STK_QTY, UOM_QTY, LINE_TOTAL FROM SOLINE WHERE MAS_REC_KEY = 3 ORDER BY REC_KEY")));
        // Head total is 8 + 6 = 14, with no tax.
        assertEquals(Arrays.asList(Arrays.asList("14", "0", "14"), Arrays.asList("14", "0", "14")), headTotals(view, 3));
    }


    @Test
    public void customizeUpdateIsAnsweredWithoutChangingTheOrder() throws Exception {
        final Container view = opened("1");
        select(view, "docId", "SO-1");
        // This drains earlier messages, so the assertion below sees only the one this click
        // raises.
        dialogMessages();
        click(view, "Customize update");
        assertEquals(Collections.singletonList("Customize update?"), dialogMessages());
        // The order keeps its number, status and discount.
        assertEquals(Collections.singletonList(Arrays.asList("SO-1", "A", "90")), query("SELECT DOC_ID, STATUS_FLG, DISC_CHR FROM SOMAS WHERE REC_KEY = 1"));
    }

    /**
     * Clicks the button of the line action (not the document's transition of the same name).
     */
    static void clickLineComplete(final Container view) throws Exception {
        // The button is found by its action's class, not its text, since the document's own
        // Complete would match the text.
        for (final AbstractButton button : components(view, AbstractButton.class)) {
            if (button.getAction() instanceof SolineCompleteAction) {
                // Swing components are clicked on the event thread.
                onEventThread(new Runnable() {
                    @Override
                    public void run() {
                        button.doClick();
                    }
                });
                return;
            }
        }
        // Without the line action on the view, the test fails rather than passing quietly.
        throw new AssertionError("no line action Complete");
    }

    private static Container opened(String recKey) throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The last argument is true here. The transfer tests pass false and click Edit before they
        // change an order.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SON", recKey, true);
        return open("SON", parameters).getApplicationView();
    }

    /**
     * The order's head totals (net, tax, with tax) as stored, then as its open form shows them.
     */
    private static List<List<String>> headTotals(Container view, int recKey) throws Exception {
        // The bean behind the grantTotal field holds all three head totals read below.
        final Object head = formBean(view, "grantTotal");
        final List<String> shown = new ArrayList<String>();
        for (String name : Arrays.asList("totalNet", "totalTax", "grantTotal")) {
            // A null total becomes "null", which decimals leaves unchanged, so a missing total
            // fails the comparison.
            shown.add(String.valueOf(PropertyUtils.getProperty(head, name)));
        }
        // The stored row comes first and the shown row is appended after it.
        final List<List<String>> totals = query("SELECT TOTAL_NET, TOTAL_TAX, GRANT_TOTAL FROM SOMAS WHERE REC_KEY = ?", recKey);
        totals.add(shown);
        // Both rows are normalised, so a stored 34.20 and a shown 34.2 compare equal.
        return decimals(totals);
    }

    /**
     * The values, numbers written plainly without trailing zeros.
     */
    private static List<List<String>> decimals(List<List<String>> rows) {
        final List<List<String>> result = new ArrayList<List<String>>();
        for (List<String> row : rows) {
            final List<String> values = new ArrayList<String>();
            for (String value : row) {
                // Only strings of digits and points, with an optional minus, are treated as
                // numbers; null and codes like "PB1" pass through unchanged. toPlainString is
                // needed because stripTrailingZeros turns 160.00 into 1.6E+2.
                values.add(value == null || !value.matches("-?[0-9.]+") ? value : new BigDecimal(value).stripTrailingZeros().toPlainString());
            }
            result.add(values);
        }
        return result;
    }
}
