/*
 * Inserts five SS rows dated today, types a stock id into the enquiry and checks the keys its
 * search returns. The fixture is arranged so that each rejected row fails exactly one of the org,
 * status flag or stock conditions.
 */
package com.solrolin.app.enqss;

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
 * The enquiry of SS lines opened as the start opens it, headless: today's entered and final SS
 * lines of the home org for the stock typed.
 */
public class ENQSSTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqss");
        // Fields are key, org, flag and stock; only rows 1 (flag E) and 2 (flag F) are of org 01
        // with stock K1, row 4 with flag C is not expected.
        Object[][] rows = {{1, "01", 'E', "K1"}, {2, "01", 'F', "K1"}, {3, "02", 'E', "K1"}, {4, "01", 'C', "K1"}, {5, "01", 'E', "K2"}};
        for (Object[] row : rows) {
            // The row array is passed as the varargs, binding REC_KEY, ORG_ID, STATUS_FLG and
            // STK_ID in that order.
            execute("INSERT INTO ENQSS (REC_KEY, ORG_ID, STATUS_FLG, STK_ID, DOC_DATE) VALUES (?, ?, ?, ?, CURRENT_DATE)", row);
        }
    }

    @Test
    public void searchListsTodaysLinesOfTheOrgForTheStock() throws Exception {
        final Container view = open("ENQSS").getApplicationView();
        type(view, "stkId", "K1");
        click(view, "Search");
        // Comparing TreeSets keeps the check valid whatever order the search returns.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
