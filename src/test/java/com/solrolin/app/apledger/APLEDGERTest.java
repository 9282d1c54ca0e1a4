/*
 * Seeds APLEDGER with rows for two suppliers and two dates, then searches APLEDGER for supplier S1
 * and checks that only record keys 1 and 2 come back.
 */
package com.solrolin.app.apledger;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AP ledger opened as the start opens it, searched for a supplier: only that supplier's rows
 * dated in the current month (the preloaded date range) come.
 */
public class APLEDGERTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("apledger");
        // Row 4 gets this date far in the past, so the date range rather than the supplier is what
        // excludes it.
        final Timestamp longAgo = Timestamp.valueOf("2001-01-15 00:00:00");
        // Rows 1 to 3 are dated at the moment of setup, so row 3 is excluded only by its supplier.
        final Timestamp now = new Timestamp(System.currentTimeMillis());
        Object[][] rows = {{1, "S1", now}, {2, "S1", now}, {3, "S2", now}, {4, "S1", longAgo}};
        for (Object[] row : rows) {
            // Source code, org and user are the same on every row, so they cannot tell the rows
            // apart.
            execute("INSERT INTO APLEDGER (REC_KEY, SRC_CODE, SUPP_ID, ORG_ID, USER_ID, DOC_DATE) VALUES (?, 'APINVN', ?, '01', 'ADMIN', ?)", row);
        }
    }

    @Test
    public void searchListsTheSupplierLedgerRowsOfTheMonth() throws Exception {
        final Container view = open("APLEDGER").getApplicationView();
        type(view, "suppId", "S1");
        click(view, "Search");
        // The keys are compared as sets, so the listing order does not matter.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
