package com.solrolin.app.stktakelog;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock take log opened as the start opens it, headless: Search over the preloaded day lists
 * the generated documents of this application and the session's org only.
 */
public class STKTAKELOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("stktakelog");
        // key, application, org, days before today
        Object[][] rows = {{1, "STKTAKELOG", "01", 0}, {2, "STKTAKELOG", "01", 0}, {3, "STKTAKELOG", "02", 0}, {4, "OTHER", "01", 0}, {5, "STKTAKELOG", "01", 1}};
        // Only rows 1 and 2 should list. Row 3 is org 02, row 4 another application, row 5
        // yesterday.
        for (Object[] row : rows) {
            // The cast gives the bound day count an integer type for the date subtraction.
            execute("INSERT INTO GENDOCMAS (REC_KEY, APP_CODE, ORG_ID, GEN_DATE) VALUES (?, ?, ?, CURRENT_DATE - CAST(? AS INTEGER))", row);
        }
    }

    @Test
    public void searchListsTodaysLogOfTheApplicationAndOrg() throws Exception {
        final Container view = open("STKTAKELOG").getApplicationView();
        click(view, "Search");
        // Compared as sets, so the order of the listing is not checked.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
