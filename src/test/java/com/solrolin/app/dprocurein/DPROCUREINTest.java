package com.solrolin.app.dprocurein;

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
 * The procurement data preparations enquiry opened as the start opens it, headless: the login location and user preloaded, a document number pattern typed, then Search lists the preparations (app code DPROCUREINN) of the login org only.
 */
public class DPROCUREINTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("dprocurein");
        // Rows 1 and 6 match. Row 2 misses on the org, 3 on the location, 4 on the app code, 5 on
        // the A% pattern.
        Object[][] rows = {{1, "01", "01", "DPROCUREINN", "A001"}, {2, "02", "01", "DPROCUREINN", "A002"}, {3, "01", "02", "DPROCUREINN", "A003"}, {4, "01", "01", "OTHERN", "A004"}, {5, "01", "01", "DPROCUREINN", "B005"}, {6, "01", "01", "DPROCUREINN", "A006"}};
        for (Object[] row : rows) {
            // All rows share user ADMIN, so the user filter leaves none out.
            execute("INSERT INTO DATAPREPARE_MAS (REC_KEY, ORG_ID, LOC_ID, APP_CODE, DOC_ID, USER_ID) VALUES (?, ?, ?, ?, ?, 'ADMIN')", row);
        }
    }

    @Test
    public void searchListsThePreparationsOfTheOrgAndLocation() throws Exception {
        final Container view = open("DPROCUREIN").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // Compared as sets because the search order is not asserted.
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A006")), new TreeSet<String>(column(view, "docId", 2)));
    }
}
