package com.solrolin.app.shopposc;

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
 * The shop tax invoice enquiry opened as the start opens it, headless: Search lists today's tax
 * invoices of the session's org for the typed shop, ordered by invoice number.
 */
public class SHOPPOSCTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("shopposc");
        // INV2 has key 1 and INV1 has key 2, so sorting by invoice number gives a different order
        // than insertion. Row 3 is of org 02 and row 4 of shop S2; both are left out.
        Object[][] rows = {{1, "01", "S1", "INV2"}, {2, "01", "S1", "INV1"}, {3, "02", "S1", "INV3"}, {4, "01", "S2", "INV4"}};
        for (Object[] row : rows) {
            execute("INSERT INTO POSTAXINV (REC_KEY, ORG_ID, SHOP_ID, INV_NO, LOC_ID, DOC_DATE) VALUES (?, ?, ?, ?, '01', CURRENT_DATE)", row);
        }
    }

    @Test
    public void searchListsTheTaxInvoicesOfTheOrgAndShop() throws Exception {
        final Container view = open("SHOPPOSC").getApplicationView();
        type(view, "shopId", "S1");
        click(view, "Search");
        // The order is asserted: INV1 before INV2.
        assertEquals(Arrays.asList("INV1", "INV2"), column(view, "invNo", 2));
    }
}
