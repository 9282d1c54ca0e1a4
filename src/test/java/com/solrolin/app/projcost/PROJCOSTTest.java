/*
 * Seeds three PROJCOST rows in org 01 once, then checks a single headless search on project P1.
 */
package com.solrolin.app.projcost;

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
 * The project cost enquiry opened as the start opens it, headless, searched by project: the cost
 * rows of that project are pulled as they stand.
 */
public class PROJCOSTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("projcost");
        Object[][] rows = {{1, "P1"}, {2, "P1"}, {3, "P2"}};
        for (Object[] row : rows) {
            // Only REC_KEY and PROJ_ID vary per row; org, source code and stock id are identical
            // literals in all three.
            execute("INSERT INTO PROJCOST (REC_KEY, PROJ_ID, ORG_ID, SRC_CODE, STK_ID) VALUES (?, ?, '01', 'INVN', 'A1')", row);
        }
    }

    @Test
    public void searchListsTheCostsOfTheProject() throws Exception {
        final Container view = open("PROJCOST").getApplicationView();
        type(view, "projId", "P1");
        click(view, "Search");
        // Rows 1 and 2 carry P1 and row 3 carries P2, so 1 and 2 are expected, compared as sets
        // regardless of list order.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
