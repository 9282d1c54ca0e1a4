package com.solrolin.app.invledger;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.sql.Date;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock ledger opened as the start opens it, headless: the prepared ledger rows of this month
 * and report type, searched for one stock item, come back only for the session's site and org.
 */
public class INVLEDGERTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("invledger");
        // Rows are dated today so they fall in the current month the ledger lists.
        final Date today = Date.valueOf(LocalDate.now());
        // Only rows 1 and 2 fit. Row 3 is another item, row 4 is org 02, and row 5 is site 2.
        Object[][] rows = {{1, "S1", "01", 1}, {2, "S1", "01", 1}, {3, "S2", "01", 1}, {4, "S1", "02", 1}, {5, "S1", "01", 2}};
        for (Object[] row : rows) {
            // The four values of a row fill the first placeholders, and today fills DOC_DATE.
            execute("INSERT INTO INVLEDGER (REC_KEY, STK_ID, ORG_ID, SITE_NUM, DOC_DATE, RPT_TYPE, STORE_ID, SRC_CODE) VALUES (?, ?, ?, ?, ?, 'A', 'ST1', 'INVIN')", row[0], row[1], row[2], row[3], today);
        }
    }

    @Test
    public void searchListsTheItemRowsOfTheSiteAndOrg() throws Exception {
        final Container view = open("INVLEDGER").getApplicationView();
        type(view, "stkId", "S1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
