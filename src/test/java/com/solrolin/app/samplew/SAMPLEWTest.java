/*
 * Seeds five SAMPLEWMAS heads once for the class, opens the SAMPLEW enquiry, types customer C1 and
 * checks that Search lists only the keys of rows in the session's org and location.
 */
package com.solrolin.app.samplew;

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
 * The SAMPLEW sample document enquiry opened as the start opens it, headless: Search lists the documents
 * of the session's org and location that the typed customer matches.
 */
public class SAMPLEWTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("samplew");
        // Rows are REC_KEY, ORG_ID, LOC_ID, CUST_ID. Rows 1 and 2 match 01, 01, C1; row 3 differs
        // in org, row 4 in location and row 5 in customer.
        Object[][] rows = {{1, "01", "01", "C1"}, {2, "01", "01", "C1"}, {3, "02", "01", "C1"}, {4, "01", "02", "C1"}, {5, "01", "01", "C2"}};
        for (Object[] row : rows) {
            execute("INSERT INTO SAMPLEWMAS (REC_KEY, ORG_ID, LOC_ID, CUST_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'A')", row);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("SAMPLEW").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        // The result is compared as a sorted set, so the listing order does not matter; it expects
        // exactly keys 1 and 2.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
