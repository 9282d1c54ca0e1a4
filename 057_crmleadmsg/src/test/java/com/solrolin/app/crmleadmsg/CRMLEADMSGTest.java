package com.solrolin.app.crmleadmsg;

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
 * The lead message enquiry opened as the start opens it, headless: today as lead and message date, status A and the login user preloaded, then Search lists the messages of the login org only.
 */
public class CRMLEADMSGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("crmleadmsg");
        final Timestamp today = new Timestamp(BusinessUtility.today().getTime());
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        Object[][] rows = {{1, "01", "ADMIN", "A", today, today, "A001"}, {2, "02", "ADMIN", "A", today, today, "A002"}, {3, "01", "OTHER", "A", today, today, "A003"}, {4, "01", "ADMIN", "B", today, today, "A004"}, {5, "01", "ADMIN", "A", today, yesterday, "A005"}, {6, "01", "ADMIN", "A", today, today, "A006"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CRMLEADMSG (REC_KEY, ORG_ID, USER_ID, STATUS_FLG, DOC_DATE, MSG_DATE, DOC_ID) VALUES (?, ?, ?, ?, ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheOpenMessagesOfTodayOfTheOrgAndUser() throws Exception {
        final Container view = open("CRMLEADMSG").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A006")), new TreeSet<String>(column(view, "docId", 2)));
    }
}
