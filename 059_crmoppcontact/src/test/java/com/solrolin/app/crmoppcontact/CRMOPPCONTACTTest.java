package com.solrolin.app.crmoppcontact;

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
 * The opportunity contact enquiry opened as the start opens it, headless: today preloaded, then Search lists the contacts of the login org only.
 */
public class CRMOPPCONTACTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("crmoppcontact");
        final Timestamp today = new Timestamp(BusinessUtility.today().getTime());
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        Object[][] rows = {{1, "01", "ADMIN", today, "A001"}, {2, "02", "ADMIN", today, "A002"}, {5, "01", "ADMIN", yesterday, "A005"}, {6, "01", "ADMIN", today, "A006"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CRMOPPCONTACT (REC_KEY, ORG_ID, USER_ID, DOC_DATE, DOC_ID) VALUES (?, ?, ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheContactsOfTodayOfTheOrg() throws Exception {
        final Container view = open("CRMOPPCONTACT").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A006")), new TreeSet<String>(column(view, "docId", 2)));
    }
}
