package com.solrolin.app.pon;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.formBean;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The purchase order document opened as the start opens it: a new purchase order of a supplier
 * with lines of a stock item typed in is saved with the home org, location and user, numbered by
 * its key, its lines numbered, with the supplier's name and tax at the tax's rate.
 */
public class PONTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pon");
        execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, TAX_ID) VALUES (1, 'S1', 'Supplier 1', '01', 'A', 'HKD', 'T5')");
        // The home org's currency is HKD, the same as the supplier's.
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (5, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (6, 'ITEM1', 'ITEM1', '01')");
        execute("INSERT INTO PLUMASPURSUPP (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (7, 'ITEM1', 'ITEM1', '01')");
        // T0 has rate 0 and T5 has rate 5. The supplier names T5, so the order must carry 5.
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (2, 'T0', 'Input tax', 'I', '01', 0), (3, 'T5', 'Input tax 5', 'I', '01', 5)");
    }

    @Test
    public void newPurchaseOrderIsSavedWithItsLines() throws Exception {
        final Container documentView = open("PON").getApplicationView();
        enterOrderOfTwoLines(documentView);
        // This takes the only order left, as each other test deletes the orders it saves.
        final String recKey = query("SELECT REC_KEY FROM POMAS").get(0).get(0);
        // Doc id equals the order's key. Both lines get quantity 1, though none was typed.
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "Item 1", "1", recKey, "S1", "Supplier 1", "T5", "5", "01", "01", "ADMIN", "A"),
                Arrays.asList("2", "ITEM1", "Item 1", "1", recKey, "S1", "Supplier 1", "T5", "5", "01", "01", "ADMIN", "A")),
                query("SELECT L.LINE_NO, L.STK_ID, L.NAME, L.UOM_QTY, M.DOC_ID, M.SUPP_ID, M.NAME, M.TAX_ID, M.TAX_RATE, M.ORG_ID, M.LOC_ID, M.USER_ID, M.STATUS_FLG FROM POLINE L, POMAS M WHERE L.MAS_REC_KEY = M.REC_KEY ORDER BY L.LINE_NO"));
        assertEquals(Collections.singletonList(recKey), column(documentView, "docId", 1));
    }

    @Test
    public void completeMarksTheSelectedLineComplete() throws Exception {
        execute("INSERT INTO POMAS (REC_KEY, DOC_ID, SUPP_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (10, 'PO-10', 'S1', '01', '01', 'A')");
        execute("INSERT INTO POLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, UOM_QTY) VALUES (11, 10, 1, 'ITEM1', 2), (12, 10, 2, 'ITEM1', 3)");
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "PON", "10", true);
        final Container documentView = open("PON", parameters).getApplicationView();
        select(documentView, "lineNo", "2");
        click(documentView, "Complete");
        // The flags are read before the rows are deleted and checked after, so a failing assertion
        // still leaves no rows behind.
        final Object completeFlgs = query("SELECT REC_KEY, COMPLETE_FLG FROM POLINE WHERE MAS_REC_KEY = 10 ORDER BY REC_KEY");
        // the order's rows go, as the other test reads every order line
        execute("DELETE FROM POLINE WHERE MAS_REC_KEY = 10");
        execute("DELETE FROM POMAS WHERE REC_KEY = 10");
        assertEquals(Arrays.asList(Arrays.asList("11", null), Arrays.asList("12", "Y")), completeFlgs);
    }

    /**
     * Complete on a line of a saved order while another line's quantity is in hand (1 to 9) puts
     * the flag in hand with it, and Save writes both.
     */
    @Test
    public void completeWithAnotherLinesQuantityInHandIsSavedWithIt() throws Exception {
        final Container documentView = open("PON").getApplicationView();
        enterOrderOfTwoLines(documentView);
        column(documentView, "uomQty", 2);
        setCell(documentView, "uomQty", 0, new BigDecimal(9));
        select(documentView, "lineNo", "2");
        click(documentView, "Complete");
        click(documentView, "Save");
        // A new order's number is its key, known only once saved, so it is read from the form.
        final Object docId = PropertyUtils.getProperty(formBean(documentView, "docId"), "docId");
        final Object lines = query("SELECT L.LINE_NO, L.UOM_QTY, L.COMPLETE_FLG FROM POLINE L, POMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.DOC_ID = ? ORDER BY L.LINE_NO", docId);
        // the order's rows go, as the other test reads every order line
        execute("DELETE FROM POLINE WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM POMAS WHERE DOC_ID = ?)", docId);
        execute("DELETE FROM POMAS WHERE DOC_ID = ?", docId);
        assertEquals(Arrays.asList(Arrays.asList("1", "9", "N"), Arrays.asList("2", "1", "Y")), lines);
    }

    /**
     * A delivery address key typed on a new order copies location 1's address over the delivery
     * city and zone typed before it: both become the location's (none).
     */
    @Test
    public void deliveryAddressKeyCopiesTheLocationsZone() throws Exception {
        final Container documentView = open("PON").getApplicationView();
        click(documentView, "New");
        fill(documentView, "dcityId", "C1");
        fill(documentView, "dzoneId", "Z1");
        fill(documentView, "dlyAddrKey", "1");
        final Object head = formBean(documentView, "dlyAddrKey");
        // Location 1 has no city or zone, so C1 and Z1 typed before the key are both replaced by
        // null.
        assertEquals(Arrays.asList(null, null), Arrays.asList(PropertyUtils.getProperty(head, "dcityId"), PropertyUtils.getProperty(head, "dzoneId")));
    }

    /**
     * A new order of supplier S1 with two lines of ITEM1, saved: the supplier typed into the
     * supplier / name field, its name left empty.
     */
    private static void enterOrderOfTwoLines(Container documentView) throws Exception {
        click(documentView, "New");
        // The supplier field takes two values: the supplier id and an empty name.
        fill(documentView, "suppId", Arrays.asList("S1", ""));
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        clickAction(documentView, "Save");
    }
}
