package com.solrolin.app.mrpshortage;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MRP shortage report opened as the start opens it, headless: Search lists the prepared
 * shortage rows of the session's org and site only.
 */
public class MRPSHORTAGETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("mrpshortage");
        Object[][] rows = {{1, "ITEM1", "01", 1}, {2, "ITEM2", "01", 1}, {3, "ITEM1", "02", 1}, {4, "ITEM1", "01", 2}};
        for (Object[] row : rows) {
            execute("INSERT INTO MRPMAS_SHORTAGE (REC_KEY, STK_ID, ORG_ID, SITE_NUM, NET_QTY) VALUES (?, ?, ?, ?, 5)", row);
        }
    }

    @Test
    public void searchListsTheShortagesOfTheOrgAndSite() throws Exception {
        final Container view = open("MRPSHORTAGE").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("ITEM1", "ITEM2")), new TreeSet<String>(column(view, "stkId", 2)));
    }
}
