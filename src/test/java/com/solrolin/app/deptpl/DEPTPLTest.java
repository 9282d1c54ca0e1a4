package com.solrolin.app.deptpl;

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
 * The department profit and loss report opened as the start opens it, headless: an account typed, then Search lists the prepared rows of the login site only.
 */
public class DEPTPLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("deptpl");
        // The rows share org 01 and account 4000 and differ only in site, so only the site filter
        // sets them apart.
        Object[][] rows = {{1, 1}, {2, 2}, {3, 1}};
        for (Object[] row : rows) {
            execute("INSERT INTO DEPTPL (REC_KEY, SITE_NUM, ORG_ID, ACC_ID) VALUES (?, ?, '01', '4000')", row);
        }
    }

    @Test
    public void searchListsThePreparedRowsOfTheSite() throws Exception {
        final Container view = open("DEPTPL").getApplicationView();
        type(view, "accId", "4000");
        click(view, "Search");
        // Rows 1 and 3 are site 1, so the login site here is 1. Compared as sets since the order
        // is not asserted.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "3")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
