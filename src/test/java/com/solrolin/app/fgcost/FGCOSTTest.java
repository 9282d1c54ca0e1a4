/*
 * Checks the FGCOST enquiry's filters on STKCOST rows: each extra seeded row differs from the
 * expected ones in just one of org, stock type or stock id, so each filter is tested by one row.
 */
package com.solrolin.app.fgcost;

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
 * The finished goods cost enquiry opened as the start opens it, headless: the finished goods
 * (stock type F) costs of the home org for the stock typed.
 */
public class FGCOSTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("fgcost");
        Object[][] rows = {{1, "01", 'F', "K1"}, {2, "01", 'F', "K1"}, {3, "02", 'F', "K1"}, {4, "01", 'M', "K1"}, {5, "01", 'F', "K2"}};
        for (Object[] row : rows) {
            // Every row gets the same quantities 1, 5, 2 and 4, and 1 + 5 - 2 = 4, so the four
            // columns agree on each row.
            execute("INSERT INTO STKCOST (REC_KEY, ORG_ID, STK_TYPE, STK_ID, O_STK_QTY, IN_QTY, OUT_QTY, C_STK_QTY) VALUES (?, ?, ?, ?, 1, 5, 2, 4)", row);
        }
    }

    @Test
    public void searchListsTheFinishedGoodsCostsOfTheOrgForTheStock() throws Exception {
        final Container view = open("FGCOST").getApplicationView();
        type(view, "stkId", "K1");
        click(view, "Search");
        // K1 matches rows 1 to 4; row 3 (org '02') and row 4 (type 'M') drop out, which leaves 1
        // and 2, compared as a set.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
