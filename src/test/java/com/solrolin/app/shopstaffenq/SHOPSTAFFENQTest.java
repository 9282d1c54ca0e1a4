/*
 * Seeds three attendance rows once for the class, with dates out of key order, then opens
 * SHOPSTAFFENQ, runs Search and checks that the record keys come back newest date first.
 */
package com.solrolin.app.shopstaffenq;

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
 * The shop staff attendance, latest first.
 */
public class SHOPSTAFFENQTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("shopstaffenq");
        // The dates run 5th, 4th, then 6th of January, so a list left in key or insertion order
        // would fail the check.
        execute("INSERT INTO POS_STAFF_ATTEND (REC_KEY, ATTEND_DATE, ORG_ID, EMP_ID) VALUES (1, DATE '2026-01-05', '01', 'E1')");
        execute("INSERT INTO POS_STAFF_ATTEND (REC_KEY, ATTEND_DATE, ORG_ID, EMP_ID) VALUES (2, DATE '2026-01-04', '01', 'E2')");
        execute("INSERT INTO POS_STAFF_ATTEND (REC_KEY, ATTEND_DATE, ORG_ID, EMP_ID) VALUES (3, DATE '2026-01-06', '01', 'E3')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("SHOPSTAFFENQ").getApplicationView();
        click(view, "Search");
        // Traced from the seeded dates: key 3 (6 Jan), then key 1 (5 Jan), then key 2 (4 Jan).
        assertEquals(Arrays.asList("3", "1", "2"), column(view, "recKey", 3));
    }
}
