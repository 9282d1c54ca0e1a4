package com.solrolin.app.genpicklist;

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
 * The pick list generation enquiry opened as the start opens it, headless: the lines to pick of
 * the home org for the stock typed.
 */
public class GENPICKLISTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("genpicklist");
        Object[][] rows = {{1, "01", "K1"}, {2, "01", "K1"}, {3, "02", "K1"}, {4, "01", "K2"}};
        for (Object[] row : rows) {
            execute("INSERT INTO STKQTY_PICK (REC_KEY, ORG_ID, STK_ID, SRC_CODE, STK_QTY) VALUES (?, ?, ?, 'INVOUT', 3)", row);
        }
    }

    @Test
    public void searchListsTheLinesOfTheOrgForTheStock() throws Exception {
        final Container view = open("GENPICKLIST").getApplicationView();
        type(view, "stkId", "K1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
