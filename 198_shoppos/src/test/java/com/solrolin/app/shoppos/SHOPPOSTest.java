package com.solrolin.app.shoppos;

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
 * The shop sales enquiry opened as the start opens it, headless: with CROSSORG set to "N" Search
 * lists today's sales of the session's org for the typed shop.
 */
public class SHOPPOSTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("shoppos");
        execute("INSERT INTO EP_APP_SETTING (REC_KEY, APP_CODE, SET_ID, SET_STRING) VALUES (1, 'SHOPPOS', 'CROSSORG', 'N')");
        Object[][] rows = {{1, "01", "S1"}, {2, "01", "S1"}, {3, "02", "S1"}, {4, "01", "S2"}};
        for (Object[] row : rows) {
            execute("INSERT INTO POSMASV (REC_KEY, ORG_ID, SHOP_ID, LOC_ID, DOC_DATE) VALUES (?, ?, ?, '01', CURRENT_DATE)", row);
        }
    }

    @Test
    public void searchListsTheSalesOfTheOrgAndShop() throws Exception {
        final Container view = open("SHOPPOS").getApplicationView();
        type(view, "shopId", "S1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    /**
     * Today and This Month search again with the criteria typed (the shop) and the period's dates.
     */
    @Test
    public void periodShortcutsKeepTheTypedCriteria() throws Exception {
        final Container view = open("SHOPPOS").getApplicationView();
        type(view, "shopId", "S1");
        click(view, "Today");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
        click(view, "This Month");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
