/*
 * Seeds four posted (status E) SOMAS orders, each with one SOLINE of ITEM1, spread over two
 * organisations and two customers. It also adds the customer, currency, stock, PLU and tax rows
 * that a new SON order for customer C3 uses. One test types a customer into SOBACKLOG and
 * searches. The other starts the application server, then creates, saves and posts an order in SON
 * before checking that SOBACKLOG lists its line.
 */
package com.solrolin.app.sobacklog;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales order backlog opened as the start opens it: Search lists the posted sales order lines
 * (SOMAS, SOLINE) of the session's org for the typed customer, by document id, an order saved and
 * posted in SON among them.
 */
public class SOBACKLOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sobacklog");
        // Each order binds REC_KEY, ORG_ID, CUST_ID and DOC_ID; the document ids run against key
        // order (key 1 is SO2), so the expected list shows ordering by document id.
        Object[][] orders = {{1, "01", "C1", "SO2"}, {2, "01", "C1", "SO1"}, {3, "02", "C1", "SO3"}, {4, "01", "C2", "SO4"}};
        for (Object[] order : orders) {
            execute("INSERT INTO SOMAS (REC_KEY, ORG_ID, CUST_ID, DOC_ID, LOC_ID, STATUS_FLG, DOC_DATE) VALUES (?, ?, ?, ?, '01', 'E', CURRENT_DATE)", order);
            // Line keys are 100 plus the order key, 101 for order 1 for example, and each line
            // holds 2 of ITEM1.
            execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STK_QTY) VALUES (?, ?, 1, 'ITEM1', 2)", 100 + (Integer) order[0], order[0]);
        }
        // C3 has no seeded orders, so any row the second test finds for C3 can only come from the
        // order it makes in SON.
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID, DEF_DISC_CHR, DEF_DISC_NUM) VALUES (11, 'C3', 'Customer 3', '01', 'A', 'HKD', '100', 100)");
        // Organisation 01's currency is set to HKD to match the currency row and the customer's
        // CURR_ID.
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (12, 'HKD', 'Hong Kong dollar', '01', 1)");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (13, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (14, 'ITEM1', 'ITEM1')");
        execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (15, 'ITEM1', 'Item 1', 'ITEM1', 'PCS', '01')");
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, NAME, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (16, 'T5', 'Output tax', 'O', '01', 5)");
    }

    @Test
    public void searchListsTheBacklogOfTheOrgAndCustomer() throws Exception {
        final Container view = open("SOBACKLOG").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        // For C1 in organisation 01 only orders 1 (SO2) and 2 (SO1) qualify, sorted as SO1, SO2;
        // order 3 is in organisation 02 and order 4 belongs to C2.
        assertEquals(Arrays.asList("SO1", "SO2"), column(view, "docId", 2));
    }

    @Test
    public void orderSavedAndPostedInSonIsListedWithItsLine() throws Exception {
        // The application server is started here, before SON is opened, so that the new order can
        // be saved and posted.
        startApplicationServer();
        final Container documentView = open("SON").getApplicationView();
        click(documentView, "New");
        fill(documentView, "custId", "C3");
        fill(documentView, "taxId", "T5");
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        click(documentView, "Save");
        // The order is posted after Save, as every seeded order the first test finds also carries
        // status E.
        clickMenuItem(documentView, "Transitions", "Post");
        final Container view = open("SOBACKLOG").getApplicationView();
        type(view, "custId", "C3");
        click(view, "Search");
        // The line is checked by the name Item 1 seeded for ITEM1, not by its stock id.
        assertEquals(Arrays.asList("Item 1"), column(view, "stkName", 1));
    }
}
