/*
 * Seeds work orders of type M dated today and the bills of materials of their items, then tests
 * two things. One checks the work order keys a stock search lists. The other starts the
 * application server, adds a work order whose item's material has stock in a store, and opens
 * Stock Quantity from the selected row. That window must show the stock of the material, not of
 * the finished item.
 */
package com.solrolin.app.enqwomat;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAndOpen;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of work order materials opened as the start opens it, headless: today's entered
 * work order materials of type M of the home org for the stock typed.
 */
public class ENQWOMATTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqwomat");
        // Each row is key, org, status flag and stock; row 3 has org 02, row 4 flag F and row 5
        // stock K2, and only rows 1 and 2 are expected.
        Object[][] rows = {{1, "01", 'E', "K1"}, {2, "01", 'E', "K1"}, {3, "02", 'E', "K1"}, {4, "01", 'F', "K1"}, {5, "01", 'E', "K2"}};
        // work orders of the items, and the items' bills of materials
        for (Object[] row : rows) {
            // The row binds the first four columns; WO_TYPE is fixed to M for every order.
            execute("INSERT INTO WOMAS (REC_KEY, ORG_ID, STATUS_FLG, STK_ID, WO_TYPE, DOC_DATE) VALUES (?, ?, ?, ?, 'M', CURRENT_DATE)", row);
        }
        // Bills of materials of K1 and K2 only; K3's is added by the second test.
        execute("INSERT INTO BOMMAT (REC_KEY, STK_ID, STK_ID_MAT) VALUES (1, 'K1', 'X1')");
        execute("INSERT INTO BOMMAT (REC_KEY, STK_ID, STK_ID_MAT) VALUES (2, 'K2', 'X2')");
    }

    @Test
    public void searchListsTodaysLinesOfTheOrgForTheStock() throws Exception {
        final Container view = open("ENQWOMAT").getApplicationView();
        type(view, "stkId", "K1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void stockQuantityShowsTheStockOfTheLinesMaterial() throws Exception {
        // the stock quantity's totals are pulled from the application server
        startApplicationServer();
        // Key 6 and item K3 are new, so searching K3 returns this order and none of the seeded
        // ones.
        execute("INSERT INTO WOMAS (REC_KEY, ORG_ID, STATUS_FLG, STK_ID, WO_TYPE, DOC_DATE) VALUES (6, '01', 'E', 'K3', 'M', CURRENT_DATE)");
        execute("INSERT INTO BOMMAT (REC_KEY, STK_ID, STK_ID_MAT) VALUES (3, 'K3', 'M1')");
        // The material M1 and the store ST1 are both given org 01.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, ORG_ID) VALUES (1, 'M1', '01')");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (1, 'ST1', '01')");
        // ST1 holds 3 of material M1 and 9 of item K3; the expected 3 shows the window reports the
        // material of K3's bill, not K3.
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID, STK_QTY) VALUES (1, 'ST1', 'M1', 3)");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID, STK_QTY) VALUES (2, 'ST1', 'K3', 9)");
        final Container view = open("ENQWOMAT").getApplicationView();
        type(view, "stkId", "K3");
        click(view, "Search");
        column(view, "recKey", 1);
        // Stock Quantity acts on the selected row, so order 6 is selected first.
        select(view, "recKey", "6");
        final Container stockQuantity = clickAndOpen(view, "Stock Quantity");
        assertEquals(Arrays.asList("ST1"), column(stockQuantity, "storeId", 1));
        // Grid values come back as strings, hence "3".
        assertEquals(Arrays.asList("3"), column(stockQuantity, "stkQty", 1));
    }
}
