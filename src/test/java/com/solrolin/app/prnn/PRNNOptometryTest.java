/*
 * Starts the application server, seeds three org 01 customers and makes V1 and V2 VIPs through the
 * POSVIP view itself, all once for the class. Each test calls the optometry helper, which saves a
 * new purchase request for a given customer and opens Optometry from its Functions menu. The test
 * then reads the VIP ids from the view that opens. C3 is never entered in POSVIP, and the second
 * test depends on that.
 */
package com.solrolin.app.prnn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItemAndOpen;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The purchase request's Optometry: POSVIP opens on the request's customer as a VIP, and on no VIP
 * for a customer that is none.
 */
public class PRNNOptometryTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("prnnoptometry");
        startApplicationServer();
        execute("INSERT INTO CUSTOMER (REC_KEY, ORG_ID, CUST_ID, NAME, STATUS_FLG) VALUES (1, '01', 'V1', 'Ann', 'A')");
        execute("INSERT INTO CUSTOMER (REC_KEY, ORG_ID, CUST_ID, NAME, STATUS_FLG) VALUES (2, '01', 'V2', 'Bob', 'A')");
        execute("INSERT INTO CUSTOMER (REC_KEY, ORG_ID, CUST_ID, NAME, STATUS_FLG) VALUES (3, '01', 'C3', 'Carl', 'A')");
        final Container posvip = open("POSVIP").getApplicationView();
        final String[] vipIds = {"V1", "V2"};
        // Each pass inserts one row and saves at once, so V1 fills row 0 and V2 row 1, and
        // setCell's row index follows the loop counter.
        for (int row = 0; row < vipIds.length; row++) {
            clickAction(posvip, "Insert");
            setCell(posvip, "vipId", row, vipIds[row]);
            setCell(posvip, "orgId", row, "01");
            click(posvip, "Save");
        }
    }

    @Test
    public void optometryOpensPosvipOnTheCustomer() throws Exception {
        // V1 is a VIP too, so seeing V2 alone shows the opened view is narrowed to the request's
        // customer.
        assertEquals(Collections.singletonList("V2"), column(optometry("V2"), "vipId", 1));
    }

    @Test
    public void optometryOfACustomerThatIsNoVipShowsNoVip() throws Exception {
        // C3 is a customer but was never given a POSVIP row, so the column must come back empty.
        assertEquals(Collections.emptyList(), column(optometry("C3"), "vipId", 1));
    }

    /**
     * Each call saves another request and returns the view the Optometry menu item opens.
     */
    private static Container optometry(String custId) throws Exception {
        final Container view = open("PRNN").getApplicationView();
        clickAction(view, "New");
        fill(view, "custId", custId);
        click(view, "Save");
        return clickMenuItemAndOpen(view, "Functions", "Optometry");
    }
}
