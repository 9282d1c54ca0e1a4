/*
 * Opens the shop audit enquiry headless over four POSAUDIT rows and checks that Search, given shop
 * S1, lists that shop's lines ordered by document id and then line number.
 */
package com.solrolin.app.shopaudit;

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
 * The shop audit enquiry opened as the start opens it, headless: Search lists the audit lines of
 * the typed shop, by document id and line number.
 */
public class SHOPAUDITTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("shopaudit");
        // The columns are REC_KEY, SHOP_ID, DOC_ID and LINE_NO. The record keys run against the
        // expected order, so sorting by key would fail, and row 4 belongs to shop S2.
        Object[][] rows = {{1, "S1", "D2", 1}, {2, "S1", "D1", 2}, {3, "S1", "D1", 1}, {4, "S2", "D3", 1}};
        for (Object[] row : rows) {
            execute("INSERT INTO POSAUDIT (REC_KEY, SHOP_ID, DOC_ID, LINE_NO, ORG_ID, DOC_DATE) VALUES (?, ?, ?, ?, '01', CURRENT_DATE)", row);
        }
    }

    @Test
    public void searchListsTheAuditLinesOfTheShop() throws Exception {
        final Container view = open("SHOPAUDIT").getApplicationView();
        type(view, "shopId", "S1");
        click(view, "Search");
        assertEquals(Arrays.asList("3", "2", "1"), column(view, "recKey", 3));
    }
}
