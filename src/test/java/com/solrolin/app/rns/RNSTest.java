/*
 * Seeds five RNSMAS rows and checks that an RS% search in RNS, with no application server started,
 * returns only keys 1 and 2.
 */
package com.solrolin.app.rns;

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
 * The supplier return enquiry opened as the start opens it, headless, searched by document
 * number: only the returns of the org at the home location come back.
 */
public class RNSTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("rns");
        // The columns are key, org, location and document number. Row 3 has org 02, row 4 has
        // location 02, and row 5's number does not match RS%, so each is excluded for one reason.
        Object[][] rows = {{1, "01", "01", "RS001"}, {2, "01", "01", "RS002"}, {3, "02", "01", "RS003"}, {4, "01", "02", "RS004"}, {5, "01", "01", "XX005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO RNSMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'A')", row);
        }
    }

    @Test
    public void searchListsTheReturnsOfTheOrgAndLocation() throws Exception {
        final Container view = open("RNS").getApplicationView();
        type(view, "docId", "RS%");
        click(view, "Search");
        // Both sides are turned into TreeSets, so the order of the listed rows is not asserted,
        // only which keys appear; 2 equals the number of keys expected.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
