/*
 * Checks that CRMOPPMSG, searched with its preloaded date, lists only the messages whose
 * opportunity is in org 01 and dated today. Each opportunity row is given one message row whose
 * key is ten more than its own.
 */
package com.solrolin.app.crmoppmsg;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.sql.Timestamp;
import com.bririren.persistence.utl.BusinessUtility;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The opportunity message enquiry opened as the start opens it, headless: today preloaded, then Search lists the messages of the login org only.
 */
public class CRMOPPMSGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("crmoppmsg");
        // today() is wrapped in a Timestamp so it can be bound to DOC_DATE.
        final Timestamp today = new Timestamp(BusinessUtility.today().getTime());
        // One day earlier in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000; the long literal
        // keeps the product in long arithmetic.
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        // Of the four opportunities, 1 and 6 are in org 01 and dated today, 2 is in org 02, and 5
        // is dated yesterday.
        Object[][] rows = {{1, "01", today, "A001"}, {2, "02", today, "A002"}, {5, "01", yesterday, "A005"}, {6, "01", today, "A006"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CRMOPP (REC_KEY, ORG_ID, DOC_DATE, DOC_ID) VALUES (?, ?, ?, ?)", row);
            // Opportunity 1 gets message 11, 2 gets 12, 5 gets 15 and 6 gets 16, and each message
            // points back through OPP_REC_KEY.
            execute("INSERT INTO CRMOPPMSG (REC_KEY, OPP_REC_KEY) VALUES (?, ?)", 10 + (Integer) row[0], row[0]);
        }
    }

    @Test
    public void searchListsTheMessagesOfTodayOfTheOrg() throws Exception {
        final Container view = open("CRMOPPMSG").getApplicationView();
        click(view, "Search");
        // Compared as sets, so order does not matter; messages 12 and 15 must be absent.
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A006")), new TreeSet<String>(column(view, "docId", 2)));
    }
}
