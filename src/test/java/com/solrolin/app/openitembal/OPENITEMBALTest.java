package com.solrolin.app.openitembal;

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
 * The open item balance report opened as the start opens it, headless, searched as a user searches
 * it: the prepared balances of the session's org and site come back, not those of another org or
 * site.
 */
public class OPENITEMBALTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("openitembal");
        // Only rows 1 and 2 are of org 01 at site 1. Row 3 is of org 02 and row 4 of site 2, yet
        // every account matches "1%".
        Object[][] rows = {{1, "01", 1, "1100"}, {2, "01", 1, "1200"}, {3, "02", 1, "1300"}, {4, "01", 2, "1400"}};
        for (Object[] row : rows) {
            execute("INSERT INTO TEMP_OPENITEMBAL (REC_KEY, ORG_ID, SITE_NUM, ACC_ID, OPEN_AMT) VALUES (?, ?, ?, ?, 10)", row);
        }
    }

    @Test
    public void searchListsTheBalancesOfTheOrgAndSite() throws Exception {
        final Container view = open("OPENITEMBAL").getApplicationView();
        type(view, "accId", "1%");
        click(view, "Search");
        // Compared as sets, so the order the report lists the accounts in does not matter.
        assertEquals(new TreeSet<String>(Arrays.asList("1100", "1200")), new TreeSet<String>(column(view, "accId", 2)));
    }
}
