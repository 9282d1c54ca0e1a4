package com.solrolin.app.mrpshortage;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickAndOpen;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MRP shortage report opened as the start opens it: Search lists the prepared shortage rows of
 * the session's org and site only; Generate records the checked shortages for generation; the goto
 * opens the MRP detail (MRPDTL) on the stock item of the selected row.
 */
public class MRPSHORTAGETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("mrpshortage");
        startApplicationServer();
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

    @Test
    public void generateRecordsTheSelectedShortages() throws Exception {
        final Container view = open("MRPSHORTAGE").getApplicationView();
        click(view, "Search");
        column(view, "stkId", 2);
        clickAction(view, "Multiple Selection");
        clickAction(view, "Check All");
        click(view, "Generate");
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "1"), Arrays.asList("2", "ITEM2", "1")),
                query("SELECT REC_KEY, STK_ID, SITE_NUM FROM MRPMAS_SHORTAGE_GEN ORDER BY REC_KEY"));
    }

    @Test
    public void gotoOpensTheMrpDetailOfTheSelectedStockItem() throws Exception {
        final Container view = open("MRPSHORTAGE").getApplicationView();
        click(view, "Search");
        column(view, "stkId", 2);
        select(view, "stkId", "ITEM1");
        final Container detailView = clickAndOpen(view, "Go to Enquiry");
        assertEquals(Collections.singletonList("1"), column(detailView, "recKey", 1));
    }

}
