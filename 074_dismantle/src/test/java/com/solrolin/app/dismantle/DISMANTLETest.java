package com.solrolin.app.dismantle;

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
 * The dismantle enquiry opened as the start opens it, headless: status A preloaded, a name pattern typed, then Search lists the items of the login org only.
 */
public class DISMANTLETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("dismantle");
        Object[][] rows = {{1, "S1", "01", "A", "PEN"}, {2, "S2", "02", "A", "PEN"}, {3, "S3", "01", "B", "PEN"}, {4, "S4", "01", "A", "INK"}, {5, "S5", "01", "A", "PENCIL"}};
        for (Object[] row : rows) {
            execute("INSERT INTO DISMANTLE (REC_KEY, STK_ID, ORG_ID, STATUS_FLG, NAME) VALUES (?, ?, ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheActiveItemsOfTheOrgAndName() throws Exception {
        final Container view = open("DISMANTLE").getApplicationView();
        type(view, "name", "PEN%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("S1", "S5")), new TreeSet<String>(column(view, "stkId", 2)));
    }
}
