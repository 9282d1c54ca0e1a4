package com.solrolin.app.stktakediff;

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
 * The stock take difference enquiry opened as the start opens it, headless: a store typed into the
 * criteria over the preloaded status, then Search lists the difference rows of the session's org.
 */
public class STKTAKEDIFFTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("stktakediff");
        // key, org, store, status
        Object[][] rows = {{1, "01", "ST1", "A"}, {2, "01", "ST1", "A"}, {3, "02", "ST1", "A"}, {4, "01", "ST2", "A"}, {5, "01", "ST1", "B"}};
        // Only rows 1 and 2 match org 01, store ST1 and status A. Row 3 is another org, row 4
        // another store, row 5 another status.
        for (Object[] row : rows) {
            execute("INSERT INTO STKTAKELOCKS (REC_KEY, ORG_ID, STORE_ID, STATUS_FLG, TAKE_ID, STK_ID) VALUES (?, ?, ?, ?, 'T1', 'S1')", row);
        }
    }

    @Test
    public void searchListsTheDifferencesOfTheOrgStoreAndStatus() throws Exception {
        final Container view = open("STKTAKEDIFF").getApplicationView();
        type(view, "storeId", "ST1");
        click(view, "Search");
        // Compared as sets, so the order of the listing is not checked.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
