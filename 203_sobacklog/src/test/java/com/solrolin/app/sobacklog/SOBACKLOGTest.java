package com.solrolin.app.sobacklog;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales order backlog opened as the start opens it, headless: Search lists the backlog lines of\n * the session's org for the typed customer, by document id.
 */
public class SOBACKLOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sobacklog");
        Object[][] rows = {{1, "01", "C1", "SO2"}, {2, "01", "C1", "SO1"}, {3, "02", "C1", "SO3"}, {4, "01", "C2", "SO4"}};
        for (Object[] row : rows) {
            execute("INSERT INTO SO_BACKLOG (REC_KEY, ORG_ID, CUST_ID, DOC_ID, LINE_NO, STATUS_FLG, DOC_DATE) VALUES (?, ?, ?, ?, 1, 'E', CURRENT_DATE)", row);
        }
    }

    @Test
    public void searchListsTheBacklogOfTheOrgAndCustomer() throws Exception {
        final Container view = open("SOBACKLOG").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        assertEquals(Arrays.asList("SO1", "SO2"), column(view, "docId", 2));
    }
}
