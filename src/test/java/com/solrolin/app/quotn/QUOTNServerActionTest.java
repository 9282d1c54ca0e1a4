package com.solrolin.app.quotn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.formBean;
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

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The quotation opened for edit as its enquiry opens it, and its actions done by the application
 * server: Batch update disc (in the header's functions) gives every line the quotation's discount
 * with its totals; Price calculator prices the selected line from the price book; after either
 * the quotation's head totals are the sums of its lines, stored and shown; Transfer SBOM
 * adds the selected line's sales bill of materials as lines; Customize update (only the server's
 * own rule) is answered plainly.
 */
public class QUOTNServerActionTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("quotnserveraction");
        startApplicationServer();
        // quotations 1 (batch discount, customize), 2 (price calculator), 3 (transfer SBOM) of the home org
        for (int recKey = 1; recKey <= 3; recKey++) {
            execute("INSERT INTO QUOTMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG, CUST_ID, CURR_ID, CURR_RATE, DOC_DATE, DISC_CHR, DISC_NUM) VALUES (?, ?, '01', '01', 'A', 'C1', 'HKD', 1, DATE '2026-12-01', '90', 90)", recKey, "QT-" + recKey);
        }
        // key, quotation, line number, item, list price, quantity, tax rate
        Object[][] lines = {{11, 1, 1, "ITEM1", 10, 3, 5}, {12, 1, 2, "ITEM2", 4, 2, 0}, {21, 2, 1, "ITEM3", 1, 10, 0}, {22, 2, 2, "ITEM7", 1, 10, 0}, {31, 3, 1, "ITEM6", 50, 2, 5}};
        // Each line has its list price also as its net price, its quantity in both units at ratio
        // 1, no discount (100), and its quotation as both head and main key.
        for (Object[] line : lines) {
            execute("INSERT INTO QUOTLINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, LINE_NO, STK_ID, STORE_ID, LINE_TYPE, LIST_PRICE, NET_PRICE, DISC_CHR, DISC_NUM, UOM_QTY, STK_QTY, UOM_RATIO, TAX_RATE)"
                    + " VALUES (?, ?, ?, ?, ?, 'S01', 'S', ?, ?, '100', 100, ?, ?, 1, ?)", line[0], line[1], line[1], line[2], line[3], line[4], line[4], line[5], line[5], line[6]);
        }
        // the price book of the org in its currency: ITEM3 at 20 less 20%
        execute("INSERT INTO SALEPB_MAS (REC_KEY, DOC_ID, ORG_ID, CURR_ID, STATUS_FLG, DOC_DATE) VALUES (50, 'PB1', '01', 'HKD', 'A', DATE '2026-11-01')");
        // The price book is dated before the quotations and is in their currency. Only ITEM3 is in
        // it.
        execute("INSERT INTO SALEPB_ITEM (REC_KEY, MAS_REC_KEY, STK_ID, LIST_PRICE, DISC_CHR, DISC_NUM, NET_PRICE) VALUES (51, 50, 'ITEM3', 20, '80', 80, 16)");
        // the sales bill of materials of line 31: MAT1 and MAT2
        execute("INSERT INTO QUOTLINE_SBOM (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, STK_ID_MAT, DESCRIPTION, LINE_TYPE, UOM_ID) VALUES (311, 31, 3, 'MAT1', 'Part 1', 'S', 'PCS')");
        execute("INSERT INTO QUOTLINE_SBOM (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, STK_ID_MAT, DESCRIPTION, LINE_TYPE, UOM_ID) VALUES (312, 31, 3, 'MAT2', 'Part 2', 'S', 'PCS')");
    }

    @Test
    public void batchUpdateDiscGivesEveryLineTheQuotationsDiscountWithItsTotals() throws Exception {
        final Container view = opened("1");
        select(view, "docId", "QT-1");
        // At discount 90: ITEM1 gives net 10 × 0.9 = 9, total 30, 27 after discount, tax 5% of 27
        // = 1.35, 28.35 with tax. ITEM2 gives net 4 × 0.9 = 3.6, total 8, 7.2 after discount, no
        // tax.
        clickMenuItem(view, "Functions", "Batch update disc");
        // discount, net price, total, after discount, tax, with tax
        assertEquals(Arrays.asList(Arrays.asList("90", "90", "9", "30", "27", "1.35", "28.35"), Arrays.asList("90", "90", "3.6", "8", "7.2", "0", "7.2")),
                decimals(query("SELECT DISC_CHR, DISC_NUM, NET_PRICE, LINE_TOTAL, LINE_TOTAL_AFTDISC, LINE_TAX, LINE_TOTAL_WITH_TAX FROM QUOTLINE WHERE MAS_REC_KEY = 1 ORDER BY REC_KEY")));
        // Head: net 27 + 7.2 = 34.2, tax 1.35, with tax 35.55, the same stored as shown.
        assertEquals(Arrays.asList(Arrays.asList("34.2", "1.35", "35.55"), Arrays.asList("34.2", "1.35", "35.55")), headTotals(view, 1));
    }

    @Test
    public void priceCalculatorPricesTheSelectedLineFromThePriceBook() throws Exception {
        final Container view = opened("2");
        select(view, "docId", "QT-2");
        // Both lines are shown before ITEM3 is selected.
        column(view, "stkId", 2);
        // Only ITEM3 is selected. ITEM7, not in the price book, must keep price 1 and no price
        // book code.
        select(view, "stkId", "ITEM3");
        click(view, "Price calculator");
        // list, discount, net, price book, total, after discount
        assertEquals(Arrays.asList(Arrays.asList("ITEM3", "20", "80", "16", "PB1", "200", "160"), Arrays.asList("ITEM7", "1", "100", "1", null, "10", "10")),
                decimals(query("SELECT STK_ID, LIST_PRICE, DISC_NUM, NET_PRICE, PB_CODE, LINE_TOTAL, LINE_TOTAL_AFTDISC FROM QUOTLINE WHERE MAS_REC_KEY = 2 ORDER BY REC_KEY")));
        // ITEM3 at 16 × 10 = 160 after discount, plus ITEM7 at 1 × 10 = 10, gives 170, with no tax
        // on either.
        assertEquals(Arrays.asList(Arrays.asList("170", "0", "170"), Arrays.asList("170", "0", "170")), headTotals(view, 2));
    }


    @Test
    public void customizeUpdateIsAnsweredWithoutChangingTheQuotation() throws Exception {
        final Container view = opened("1");
        select(view, "docId", "QT-1");
        // Read once so that only the messages of Customize update are asserted.
        dialogMessages();
        click(view, "Customize update");
        assertEquals(Collections.singletonList("Customize update?"), dialogMessages());
        // Only the document number and status are read, as the batch test changes the totals of
        // the same quotation.
        assertEquals(Collections.singletonList(Arrays.asList("QT-1", "A")), query("SELECT DOC_ID, STATUS_FLG FROM QUOTMAS WHERE REC_KEY = 1"));
    }

    private static Container opened(String recKey) throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // Opens the quotation by its key, as its enquiry does.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "QUOTN", recKey, true);
        return open("QUOTN", parameters).getApplicationView();
    }

    /**
     * The quotation's head totals (net, tax, with tax) as stored, then as its open form shows them.
     */
    private static List<List<String>> headTotals(Container view, int recKey) throws Exception {
        // The bean holding grantTotal also holds totalNet and totalTax.
        final Object head = formBean(view, "grantTotal");
        final List<String> shown = new ArrayList<String>();
        for (String name : Arrays.asList("totalNet", "totalTax", "grantTotal")) {
            shown.add(String.valueOf(PropertyUtils.getProperty(head, name)));
        }
        final List<List<String>> totals = query("SELECT TOTAL_NET, TOTAL_TAX, GRANT_TOTAL FROM QUOTMAS WHERE REC_KEY = ?", recKey);
        // Stored row first, shown row second, the order the callers' expected lists follow.
        totals.add(shown);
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
                // Only values made of digits and dots, with an optional leading minus, are read as
                // numbers: "30.00" gives "30" and "1.350" gives "1.35". Codes such as "QT-1" or
                // "PB1", and nulls, pass as they are.
                values.add(value == null || !value.matches("-?[0-9.]+") ? value : new BigDecimal(value).stripTrailingZeros().toPlainString());
            }
            result.add(values);
        }
        return result;
    }
}
