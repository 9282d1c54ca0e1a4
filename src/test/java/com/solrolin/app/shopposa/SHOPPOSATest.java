/*
 * Checks that a plain Search in SHOPPOSA lists every POSPAY row, newest date first.
 */
package com.solrolin.app.shopposa;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The shop payments, latest first.
 */
public class SHOPPOSATest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("shopposa");
        execute("INSERT INTO POSPAY (REC_KEY, DOC_DATE) VALUES (1, DATE '2026-01-05')");
        execute("INSERT INTO POSPAY (REC_KEY, DOC_DATE) VALUES (2, DATE '2026-01-06')");
        // Keys 1 and 3 share a date and key 2 is a day later. The expected order 2, 1, 3 puts the
        // later date first and, on a tied date, key 1 before key 3.
        execute("INSERT INTO POSPAY (REC_KEY, DOC_DATE) VALUES (3, DATE '2026-01-05')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("SHOPPOSA").getApplicationView();
        click(view, "Search");
        // This is a List comparison, so row order counts here, unlike the set checks in the other
        // enquiries.
        assertEquals(Arrays.asList("2", "1", "3"), column(view, "recKey", 3));
    }
}
