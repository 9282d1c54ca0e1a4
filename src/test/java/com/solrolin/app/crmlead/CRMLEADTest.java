package com.solrolin.app.crmlead;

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
 * The sales lead enquiry opened as the start opens it, headless: the login user preloaded, a document number pattern typed, then Search lists the leads of the login org only.
 */
public class CRMLEADTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("crmlead");
        // Row 2 is another org, row 3 another user, and row 4 misses the A% pattern. A001 and A005
        // remain, so both org and user are filtered.
        Object[][] rows = {{1, "01", "ADMIN", "A001"}, {2, "02", "ADMIN", "A002"}, {3, "01", "OTHER", "A003"}, {4, "01", "ADMIN", "B004"}, {5, "01", "ADMIN", "A005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CRMLEAD (REC_KEY, ORG_ID, USER_ID, DOC_ID) VALUES (?, ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheLeadsOfTheOrgAndUser() throws Exception {
        final Container view = open("CRMLEAD").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // A TreeSet avoids depending on row order. 2 is the expected row count.
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A005")), new TreeSet<String>(column(view, "docId", 2)));
    }
}
