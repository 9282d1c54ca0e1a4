/*
 * Seeds three cash forecast rows in two currencies, opens the report's view, types a currency and
 * checks that Search lists only the rows of that currency.
 */
package com.solrolin.app.cashforecast;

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
 * The cash forecast report opened as the start opens it, headless: a currency typed, then Search pulls the report rows of that currency.
 */
public class CASHFORECASTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("cashforecast");
        // Every row gets org 01 and source ARINV from the SQL, so the currency is the only column
        // that differs. Rows 1 and 3 (HKD) are therefore the expected pair.
        Object[][] rows = {{1, "HKD"}, {2, "USD"}, {3, "HKD"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CASHFORECAST (REC_KEY, CURR_ID, ORG_ID, SRC_CODE) VALUES (?, ?, '01', 'ARINV')", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheCurrency() throws Exception {
        final Container view = open("CASHFORECAST").getApplicationView();
        type(view, "currId", "HKD");
        click(view, "Search");
        // Comparing TreeSets makes the check ignore row order.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "3")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
