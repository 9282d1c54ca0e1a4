package com.solrolin.app.son;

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
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales order document opened as the start opens it: a new order with a customer, its tax code
 * and lines of a stock item typed in is saved with the home org, location and user, numbered by its
 * key, with the customer's name, the lines numbered under its header. A customer without an address
 * gives the order his currency and terms all the same, and no address; a line's quantity gives its
 * purchase quantity by its purchase unit ratio; another unit of the item typed on a line gives the
 * line that unit's ratio (UOM_VIEW) and its stock quantity. With the order taking the supplier side
 * of its lines (SUPPID), the customer's own code of an item without a supplier typed on a line
 * keeps the line's purchase stock quantity its purchase quantity by its ratio. A saved order
 * opened again with a line's quantity changed shows after Save its new total net and grand total
 * in the head's table as in its form. A third stock attribute value typed on a line must be one of
 * the values of the attribute the item gives the line: another is refused at Save and nothing is
 * written.
 */
public class SONTest {

    /**
     * Unlike the action tests, no application server is started.
     */
    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("son");
        // C1 has an address (CUSTOMER_ADDR below) and no term. C2 has term COD and no address.
        // Both give currency HKD and discount 100.
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, DEF_DISC_CHR, DEF_DISC_NUM) VALUES (1, 'C1', 'Customer 1', '01', 'A', 'HKD', '100', 100)");
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, DEF_DISC_CHR, DEF_DISC_NUM, TERM_ID) VALUES (8, 'C2', 'Customer 2', '01', 'A', 'HKD', '100', 100, 'COD')");
        execute("INSERT INTO EP_TERM (REC_KEY, TERM_ID, NAME, ORG_ID, DUE_DAYS) VALUES (9, 'COD', 'Cash on delivery', '01', 0)");
        execute("INSERT INTO CUSTOMER_ADDR (REC_KEY, CUST_ID, NAME, ADDRESS1) VALUES (3, 'C1', 'Head office', '1 Main Street')");
        // The home org's currency is HKD, the same as the customers'.
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (5, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (6, 'ITEM1', 'ITEM1')");
        execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (7, 'ITEM1', 'Item 1', 'ITEM1', 'PCS', '01')");
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (2, 'T5', 'Output tax', 'O', '01', 5)");
        // A BOX holds 12 of ITEM1's stock unit PCS, so 3 boxes give stock quantity 36.
        execute("INSERT INTO STKUOM (REC_KEY, STK_ID, UOM_ID, NAME, UOM_RATIO, ORG_ID) VALUES (10, 'ITEM1', 'BOX', 'Box of 12', 12, '01')");
        // ITEM2 carries third attribute COLOUR, which a line of it takes.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE, STKATTR3_ID) VALUES (11, 'ITEM2', 'Item 2', '01', 'PCS', 'A', 'S', 'COLOUR')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (12, 'ITEM2', 'ITEM2')");
        execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (13, 'ITEM2', 'Item 2', 'ITEM2', 'PCS', '01')");
        execute("INSERT INTO STKATTR3 (REC_KEY, STKATTR3_ID, NAME, ORG_ID) VALUES (14, 'COLOUR', 'Colour', '01')");
        execute("INSERT INTO STKATTR3 (REC_KEY, STKATTR3_ID, NAME, ORG_ID) VALUES (15, 'SIZE', 'Size', '01')");
        // RED is the only value of COLOUR.
        execute("INSERT INTO STKATTR3_DTL (REC_KEY, STKATTR3_ID, STKATTR3, NAME) VALUES (16, 'COLOUR', 'RED', 'Red')");
        // the value typed in vain is one of another attribute
        execute("INSERT INTO STKATTR3_DTL (REC_KEY, STKATTR3_ID, STKATTR3, NAME) VALUES (17, 'SIZE', 'NOSUCH', 'A size')");
        // the customer's own code of ITEM1, and the order taking the line's supplier side
        execute("INSERT INTO STKMAS_CUST (REC_KEY, STK_ID_CUST, NAME, STK_ID, ORG_ID, CUST_ID) VALUES (18, 'C1-ITEM1', 'Item 1', 'ITEM1', '01', 'C1')");
        // This sets SUPPID to Y for SON at location 01, so the order takes the supplier side of
        // its lines.
        execute("INSERT INTO EP_APP_SETTING_LOC (APP_CODE, LOC_ID, SET_ID, SET_STRING) VALUES ('SON', '01', 'SUPPID', 'Y')");
    }

    @Test
    public void newOrderIsSavedWithItsLines() throws Exception {
        final Container documentView = open("SON").getApplicationView();
        click(documentView, "New");
        // the customer typed into the customer / name field, the name left empty
        fill(documentView, "custId", Arrays.asList("C1", ""));
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        click(documentView, "Save");
        final String recKey = query("SELECT REC_KEY FROM SOMAS WHERE CUST_ID = 'C1'").get(0).get(0);
        // DOC_ID equals REC_KEY, since a new order is numbered by its key. The name Customer 1 is
        // filled from C1 even though the field was left empty.
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "Item 1", "1", recKey, "C1", "Customer 1", "01", "01", "ADMIN", "A"),
                Arrays.asList("2", "ITEM1", "Item 1", "1", recKey, "C1", "Customer 1", "01", "01", "ADMIN", "A")),
                query("SELECT L.LINE_NO, L.STK_ID, L.NAME, L.UOM_QTY, M.DOC_ID, M.CUST_ID, M.NAME, M.ORG_ID, M.LOC_ID, M.USER_ID, M.STATUS_FLG FROM SOLINE L, SOMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.REC_KEY = ? ORDER BY L.LINE_NO", recKey));
        // The head table at level 1 holds just this order.
        assertEquals(Collections.singletonList(recKey), column(documentView, "docId", 1));
    }

    @Test
    public void customerWithoutAddressGivesCurrencyAndTermsAndNoAddress() throws Exception {
        final Container documentView = open("SON").getApplicationView();
        click(documentView, "New");
        // first a customer with an address, then the one without
        fill(documentView, "custId", "C1");
        // Switching from C1 to C2 must clear the address C1 brought; the nulls below check this.
        fill(documentView, "custId", "C2");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        fill(documentView, "purUomRatio", new BigDecimal("2"));
        // Quantity 4 at purchase ratio 2 gives purchase quantity 4 / 2 = 2.
        fill(documentView, "uomQty", new BigDecimal("4"));
        click(documentView, "Save");
        // Currency HKD and term COD come from C2. The address keys and address text stay null.
        assertEquals(Collections.singletonList(Arrays.asList("Customer 2", "HKD", "COD", null, null, null, null)),
                query("SELECT NAME, CURR_ID, TERM_ID, BILL_ADDR_KEY, ADDR_NAME, ADDRESS1, DLY_ADDR_KEY FROM SOMAS WHERE CUST_ID = 'C2'"));
        assertEquals(Collections.singletonList(Arrays.asList("4", "2")),
                query("SELECT L.UOM_QTY, L.PUR_UOM_QTY FROM SOLINE L, SOMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.CUST_ID = 'C2'"));
    }

    @Test
    public void anotherUnitOfTheItemGivesItsRatioAndStockQuantity() throws Exception {
        final Container documentView = open("SON").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        fill(documentView, "uomQty", new BigDecimal("3"));
        // The unit is typed after the quantity, and BOX's ratio 12 still applies: 3 × 12 = 36.
        // UOM_ID stays the stock unit PCS.
        fill(documentView, "uom", "BOX");
        click(documentView, "Save");
        assertEquals(Collections.singletonList(Arrays.asList("BOX", "PCS", "3", "12", "36")),
                query("SELECT L.UOM, L.UOM_ID, L.UOM_QTY, L.UOM_RATIO, L.STK_QTY FROM SOLINE L, SOMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND L.UOM = 'BOX'"));
    }

    @Test
    public void customersCodeOfAnItemWithoutSupplierKeepsThePurchaseQuantity() throws Exception {
        final Container documentView = open("SON").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Insert");
        // The purchase quantity is typed before the item, which then comes from the customer's
        // code C1-ITEM1.
        fill(documentView, "purUomQty", new BigDecimal("3"));
        fill(documentView, "refStkId", "C1-ITEM1");
        click(documentView, "Save");
        // ITEM1 has no supplier, so PUR_ACC_ID stays null and purchase stock quantity is 3 × ratio
        // 1 = 3. MAX(REC_KEY) picks the order with the highest key.
        assertEquals(Collections.singletonList(Arrays.asList("ITEM1", null, "3", "1", "3")),
                query("SELECT STK_ID, PUR_ACC_ID, PUR_UOM_QTY, PUR_UOM_RATIO, PUR_STK_QTY FROM SOLINE WHERE MAS_REC_KEY = (SELECT MAX(REC_KEY) FROM SOMAS)"));
    }

    @Test
    public void reopenedOrderShowsItsNewTotalsInItsTable() throws Exception {
        final Container documentView = open("SON").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        setCell(documentView, "uomQty", 0, new BigDecimal(6));
        // The first save is at 6 × 12.50 = 75.
        setCell(documentView, "listPrice", 0, new BigDecimal("12.50"));
        click(documentView, "Save");
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SON", query("SELECT MAX(REC_KEY) FROM SOMAS").get(0).get(0), true);
        final Container reopened = open("SON", parameters).getApplicationView();
        // Quantity 8 gives net 8 × 12.50 = 100, and with T5 at 5 percent a grand total of 105.
        setCell(reopened, "uomQty", 0, new BigDecimal(8));
        click(reopened, "Save");
        // Both the form and the head table at level 1 must show the new totals, not the 75 of the
        // first save.
        assertEquals(Arrays.asList("100", "105", "100", "105"), Arrays.asList(String.valueOf(PropertyUtils.getProperty(formBean(reopened, "totalNet"), "totalNet")),
                String.valueOf(PropertyUtils.getProperty(formBean(reopened, "grantTotal"), "grantTotal")), column(reopened, "totalNet", 1).get(0), column(reopened, "grantTotal", 1).get(0)));
    }

    @Test
    public void thirdStockAttributeValueIsOneOfTheItemsAttribute() throws Exception {
        final Container documentView = open("SON").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C1");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Insert");
        // the item gives the line its third attribute
        fill(documentView, "stkId", "ITEM2");
        fill(documentView, "stkattr3", "NOSUCH");
        // Order keys are taken before Save to show that the refused Save writes no order.
        final List<List<String>> ordersBefore = query("SELECT REC_KEY FROM SOMAS ORDER BY REC_KEY");
        // This drains earlier messages.
        dialogMessages();
        click(documentView, "Save");
        // The message names the item's attribute COLOUR and the refused value. NOSUCH exists, but
        // under SIZE.
        assertEquals(Collections.singletonList("stkattr3Id: COLOUR, stkattr3: NOSUCH\nstkattr3Id"), dialogMessages());
        assertEquals(ordersBefore, query("SELECT REC_KEY FROM SOMAS ORDER BY REC_KEY"));
        // No line of ITEM2 is written either.
        assertEquals(Collections.emptyList(), query("SELECT REC_KEY FROM SOLINE WHERE STK_ID = 'ITEM2'"));
        // The same unsaved order is then saved with RED, a value of COLOUR.
        fill(documentView, "stkattr3", "RED");
        click(documentView, "Save");
        assertEquals(Collections.singletonList(Arrays.asList("COLOUR", "RED")),
                query("SELECT STKATTR3_ID, STKATTR3 FROM SOLINE WHERE STK_ID = 'ITEM2'"));
    }
}
