/*
 * Seeds three material cost rows, opens MFCOSTMAT headless, types a stock item and clicks Search,
 * then checks that only the home organisation's row for that item is listed.
 */
package com.solrolin.app.mfcostmat;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The material costs of finished goods searched by stock item: only the rows of the home organisation come back.
 */
public class MFCOSTMATTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("mfcostmat");
        execute("INSERT INTO MFCOST_MAT (REC_KEY, ORG_ID, STK_ID) VALUES (1, '01', 'A')");
        // Rows 2 and 3 share stock item C and differ only in org, so the org filter alone
        // separates them; row 1 fails the item filter.
        execute("INSERT INTO MFCOST_MAT (REC_KEY, ORG_ID, STK_ID) VALUES (2, '02', 'C')");
        execute("INSERT INTO MFCOST_MAT (REC_KEY, ORG_ID, STK_ID) VALUES (3, '01', 'C')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("MFCOSTMAT").getApplicationView();
        type(view, "stkId", "C");
        click(view, "Search");
        // Only key 3 is expected, which holds when the home org is 01.
        assertEquals(Arrays.asList("3"), column(view, "recKey", 1));
    }
}
