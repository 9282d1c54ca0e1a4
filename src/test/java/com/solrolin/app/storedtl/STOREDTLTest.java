package com.solrolin.app.storedtl;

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
 * The stock movement enquiry opened as the start opens it, headless: a stock id typed into the
 * criteria over the preloaded day, org and status, then Search.
 */
public class STOREDTLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("storedtl");
        // key, org, status, stock, days before today
        Object[][] rows = {{1, "01", "E", "S1", 0}, {2, "01", "E", "S1", 0}, {3, "02", "E", "S1", 0}, {4, "01", "D", "S1", 0}, {5, "01", "E", "S1", 1}, {6, "01", "E", "S2", 0}};
        // Only rows 1 and 2 are org 01, status E, stock S1 and today. Row 3 is another org, row 4
        // status D, row 5 yesterday, row 6 stock S2.
        for (Object[] row : rows) {
            // The cast gives the bound day count an integer type for the date subtraction.
            execute("INSERT INTO STOREDTL (REC_KEY, ORG_ID, STATUS_FLG, STK_ID, DOC_DATE, STORE_ID) VALUES (?, ?, ?, ?, CURRENT_DATE - CAST(? AS INTEGER), '01')", row);
        }
    }

    @Test
    public void searchListsTheEnabledRowsOfTheStockOrgAndDay() throws Exception {
        final Container view = open("STOREDTL").getApplicationView();
        type(view, "stkId", "S1");
        click(view, "Search");
        // Compared as sets, so the order of the listing is not checked.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
