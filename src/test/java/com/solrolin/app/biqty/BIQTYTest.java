package com.solrolin.app.biqty;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock quantity analysis opened as the start opens it, searched for a stock item: only the
 * session org's rows (stores of other orgs are seen only with cross-org) with a stock quantity
 * other than zero (preloaded) come.
 */
public class BIQTYTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("biqty");
        // INV_STORE_ATTR has no org column, so a row's org comes only from its store here. S1
        // belongs to 01 and S2 to 02.
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (1, 'S1', '01')");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (2, 'S2', '02')");
        // The second value is left out of the insert and is kept only for reading. Only rows 1 and
        // 2 are K1 in an org 01 store with a quantity other than zero.
        Object[][] rows = {
            {1, "01", "S1", "K1", 5},
            {2, "01", "S1", "K1", -2},
            {3, "01", "S1", "K1", 0},
            {4, "02", "S2", "K1", 5},
            {5, "02", "S2", "K1", 5},
            {6, "01", "S1", "K2", 5}};
        for (Object[] row : rows) {
            execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID, STK_QTY) VALUES (?, ?, ?, ?)", row[0], row[2], row[3], row[4]);
        }
    }

    @Test
    public void searchListsTheNonZeroStockOfTheOrgStores() throws Exception {
        final Container view = open("BIQTY").getApplicationView();
        type(view, "stkId", "K1");
        click(view, "Search");
        // Row 2 with -2 is listed and row 3 with 0 is not, so the filter keeps any quantity other
        // than zero.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
