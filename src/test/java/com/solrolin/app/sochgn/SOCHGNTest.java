/*
 * Seeds a customer, a currency, a stock item with its PLU rows, a tax, a store and one change
 * header keyed 11 that has no document ID. The test opens SOCHGN with a value context that holds
 * only that key, inserts a line, types the stock ID and saves. It then checks that SOCHGLINE holds
 * exactly one row, carrying the item's name, quantity 1 and MAS_REC_KEY 11. No application server
 * is started, so the save runs without one.
 */
package com.solrolin.app.sochgn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sochgmas;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales order change document opened for edit as its enquiry's Edit opens it, on a change
 * header of the home org: a line of a stock item inserted and typed in is saved under that header.
 */
public class SOCHGNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sochgn");
        // Customer C1 is the customer named on the change header below.
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, DEF_DISC_CHR, DEF_DISC_NUM) VALUES (1, 'C1', 'Customer 1', '01', 'A', 'HKD', '100', 100)");
        execute("INSERT INTO CUSTOMER_ADDR (REC_KEY, CUST_ID, NAME, ADDRESS1) VALUES (3, 'C1', 'Head office', '1 Main Street')");
        // Org 01's currency is set to HKD so it agrees with the customer and with the currency row
        // that follows.
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (5, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S')");
        // The PLU ITEM1 maps to stock ITEM1, and its sale-customer row carries the name "Item 1"
        // that the saved line must hold.
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (6, 'ITEM1', 'ITEM1')");
        execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (7, 'ITEM1', 'Item 1', 'ITEM1', 'PCS', '01')");
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (2, 'T5', 'Output tax', 'O', '01', 5)");
        // Location 01 is tied to store S01 both on the location and in STOREMAS_LOC.
        execute("UPDATE EP_LOC SET STORE_ID = 'S01' WHERE LOC_ID = '01'");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, NAME, ORG_ID, STATUS_FLG) VALUES (9, 'S01', 'Store 1', '01', 'A')");
        execute("INSERT INTO STOREMAS_LOC (STORE_ID, LOC_ID) VALUES ('S01', '01')");
        // Header 11 has no DOC_ID, so it is reached only by REC_KEY, and 11 is also the
        // MAS_REC_KEY the saved line must carry.
        execute("INSERT INTO SOCHGMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, CUST_ID, TAX_ID, TAX_RATE, CURR_ID, CURR_RATE, DISC_NUM, DOC_DATE) VALUES (11, '01', '01', 'ADMIN', 'A', 'C1', 'T5', 5, 'HKD', 1, 100, DATE '2026-12-01')");
    }

    @Test
    public void lineAddedToAChangeIsSavedUnderIt() throws Exception {
        // Only the record key is set on the entity; it is passed as the single element of the
        // list, at index 0.
        final Sochgmas sochgmas = new Sochgmas();
        sochgmas.setRecKey(new BigDecimal(11));
        final Container documentView = open("SOCHGN", parameters(new OpenDocumentActionValueContext(Collections.<Object>singletonList(sochgmas), 0, true))).getApplicationView();
        // Insert adds a row, and the stock ID typed next goes into it.
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        click(documentView, "Save");
        // UOM_QTY reads "1" although no quantity was typed, and a single row means Save wrote
        // exactly one line.
        assertEquals(Collections.singletonList(Arrays.asList("ITEM1", "Item 1", "1", "11")),
                query("SELECT STK_ID, NAME, UOM_QTY, MAS_REC_KEY FROM SOCHGLINE"));
    }

    /**
     * Builds a map whose one entry is the context, keyed by the class name of ValueContext.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
