package com.solrolin.app.storelevel;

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
 * The store attributes of the home organisation searched by store.
 */
public class STORELEVELTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("storelevel");
        execute("INSERT INTO INV_STORE_ATTR_VIEW (REC_KEY, ORG_ID, STORE_ID, STK_ID) VALUES (1, '01', 'ST1', 'S1')");
        execute("INSERT INTO INV_STORE_ATTR_VIEW (REC_KEY, ORG_ID, STORE_ID, STK_ID) VALUES (2, '02', 'ST1', 'S2')");
        execute("INSERT INTO INV_STORE_ATTR_VIEW (REC_KEY, ORG_ID, STORE_ID, STK_ID) VALUES (3, '01', 'ST2', 'S3')");
        execute("INSERT INTO INV_STORE_ATTR_VIEW (REC_KEY, ORG_ID, STORE_ID, STK_ID) VALUES (4, '01', 'ST1', 'S4')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("STORELEVEL").getApplicationView();
        type(view, "storeId", "ST1");
        click(view, "Search");
        assertEquals(Arrays.asList("S1", "S4"), column(view, "stkId", 2));
    }
}
