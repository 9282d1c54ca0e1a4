package com.solrolin.app.npout;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of payments out opened as the start opens it, headless, searched by a document
 * number pattern: only the org's payments of the session's location come back.
 */
public class NPOUTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("npout");
        // Row 3 is in org 02, row 4 in location 02 and row 5 fails NPO%, leaving NPO001 and
        // NPO002.
        Object[][] rows = {{1, "01", "01", "NPO001"}, {2, "01", "01", "NPO002"}, {3, "02", "01", "NPO003"}, {4, "01", "02", "NPO004"}, {5, "01", "01", "XPO005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO NPOUTMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'A')", row);
        }
    }

    @Test
    public void searchListsThePaymentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("NPOUT").getApplicationView();
        type(view, "docId", "NPO%");
        click(view, "Search");
        // Compared as a list, so NPO001 must be listed first.
        assertEquals(Arrays.asList("NPO001", "NPO002"), column(view, "docId", 2));
    }
}
