/*
 * Seeds four ARLEDGER rows once, then opens ARLEDGER, types customer C1, runs Search and checks
 * the record keys listed. Three rows are stamped with the current instant at setup, so the test
 * assumes it runs in the same month as the setup.
 */
package com.solrolin.app.arledger;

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
 * The AR ledger opened as the start opens it, searched for a customer: only that customer's rows
 * dated in the current month (the preloaded date range) come.
 */
public class ARLEDGERTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("arledger");
        final Timestamp longAgo = Timestamp.valueOf("2001-01-15 00:00:00");
        // This is the current instant with its time of day, unlike a midnight date; rows 1 to 3
        // carry it.
        final Timestamp now = new Timestamp(System.currentTimeMillis());
        Object[][] rows = {{1, "C1", now}, {2, "C1", now}, {3, "C2", now}, {4, "C1", longAgo}};
        for (Object[] row : rows) {
            execute("INSERT INTO ARLEDGER (REC_KEY, SRC_CODE, CUST_ID, ORG_ID, USER_ID, DOC_DATE) VALUES (?, 'INVN', ?, '01', 'ADMIN', ?)", row);
        }
    }

    @Test
    public void searchListsTheSupplierLedgerRowsOfTheMonth() throws Exception {
        final Container view = open("ARLEDGER").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        // Rows 1 and 2 are C1 and dated now. Row 3 belongs to customer C2, and row 4 is C1 but
        // dated January 2001, outside the current month, so only keys 1 and 2 remain.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
