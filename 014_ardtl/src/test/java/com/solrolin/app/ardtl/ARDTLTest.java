package com.solrolin.app.ardtl;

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
 * The AR detail enquiry opened as the start opens it and searched: only the session org's customer
 * items (account type C) dated from today (the preloaded date) come.
 */
public class ARDTLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("ardtl");
        Object[][] rows = {{1, "01", "C", java.sql.Timestamp.valueOf(java.time.LocalDate.now().atStartOfDay())}, {2, "01", "C", java.sql.Timestamp.valueOf(java.time.LocalDate.now().atStartOfDay())}, {3, "02", "C", java.sql.Timestamp.valueOf(java.time.LocalDate.now().atStartOfDay())}, {4, "01", "S", java.sql.Timestamp.valueOf(java.time.LocalDate.now().atStartOfDay())}, {5, "01", "C", java.sql.Timestamp.valueOf("2001-01-15 00:00:00")}};
        for (Object[] row : rows) {
            execute("INSERT INTO ARDTL_VIEW (REC_KEY, ORG_ID, LOC_ID, ACC_ID, ACC_TYPE, DOC_DATE) VALUES (?, ?, '01', 'C1', ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheCustomerItemsOfTheOrgFromToday() throws Exception {
        final Container view = open("ARDTL").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
