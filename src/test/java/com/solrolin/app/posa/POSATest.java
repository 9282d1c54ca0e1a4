/*
 * Checks that the shop payments enquiry, searched with its preset criteria, returns only the
 * session org's payments dated today. Setup inserts four POSPAY rows, and the single test expects
 * two of them back.
 */
package com.solrolin.app.posa;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Container;
import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of shop payments opened as the start opens it, headless, searched with its preset criteria (today's payments): only the session org's payments of today come back.
 */
public class POSATest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("posa");
        final Timestamp today = new Timestamp(BusinessUtility.today().getTime());
        // Yesterday is exactly 24 hours before today's timestamp.
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        // Row 3 is of org 02 and row 4 is dated yesterday, so D003 and D004 are the rows expected
        // to be left out.
        Object[][] rows = {{1, "01", today, "D001"}, {2, "01", today, "D002"}, {3, "02", today, "D003"}, {4, "01", yesterday, "D004"}};
        for (Object[] row : rows) {
            execute("INSERT INTO POSPAY (REC_KEY, ORG_ID, DOC_DATE, DOC_ID, LOC_ID) VALUES (?, ?, ?, ?, '01')", row);
        }
    }

    @Test
    public void searchListsTodaysRowsOfTheOrg() throws Exception {
        final Container view = open("POSA").getApplicationView();
        click(view, "Search");
        // The count of 2 matches D001 and D002, today's payments of org 01.
        assertEquals(Arrays.asList("D001", "D002"), column(view, "docId", 2));
    }
}
