package com.solrolin.app.csrcomp;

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
 * The service completion enquiry opened as the start opens it, headless: account type C preloaded, a document number pattern typed, then Search lists the documents of the login org only.
 */
public class CSRCOMPTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("csrcomp");
        // Record 2 is another org, 3 is type V and 4 misses "A%". Record 5 is in location "02" but
        // the same org, so it stays.
        Object[][] rows = {{1, "01", "01", "C", "A001"}, {2, "02", "01", "C", "A002"}, {3, "01", "01", "V", "A003"}, {4, "01", "01", "C", "B004"}, {5, "01", "02", "C", "A005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CSRCOMPMAS (REC_KEY, ORG_ID, LOC_ID, ACC_TYPE, DOC_ID) VALUES (?, ?, ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheCustomerComplaintsOfTheOrg() throws Exception {
        final Container view = open("CSRCOMP").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // A005 is listed although its location differs, so the search limits by org and not by
        // location.
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A005")), new TreeSet<String>(column(view, "docId", 2)));
    }
}
