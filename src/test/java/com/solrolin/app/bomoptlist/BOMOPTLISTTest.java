package com.solrolin.app.bomoptlist;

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
 * The BOM operation list opened as the start opens it, headless: a root stock typed, then Search, which lists the prepared rows of the login org and site only.
 */
public class BOMOPTLISTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("bomoptlist");
        // Each row is REC_KEY, ORG_ID, SITE_NUM. Row 3 differs from the kept rows only by org, and
        // row 4 only by site.
        Object[][] rows = {{1, "01", 1}, {2, "01", 1}, {3, "02", 1}, {4, "01", 2}};
        for (Object[] row : rows) {
            // Every row has root FG1, so the typed root excludes none; only org and site do.
            execute("INSERT INTO ENQBOMOPT (REC_KEY, ORG_ID, SITE_NUM, ROOT_STK_ID, STK_ID, QTY) VALUES (?, ?, ?, 'FG1', 'RM1', 1)", row);
        }
    }

    @Test
    public void searchListsThePreparedRowsOfTheOrgAndSite() throws Exception {
        final Container view = open("BOMOPTLIST").getApplicationView();
        type(view, "rootStkId", "FG1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
