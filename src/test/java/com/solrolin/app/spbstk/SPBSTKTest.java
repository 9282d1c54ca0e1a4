package com.solrolin.app.spbstk;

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
 * The sales price book enquiry opened as the start opens it, headless: Search lists the price books
 * that SPBSTKN made for the session's org (or for no org), of the typed location, ordered by document id.
 */
public class SPBSTKTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("spbstk");
        // Each row is key, application, org, document. PB1 has no org, PB3 is of org '02' and PB4
        // is of another application.
        Object[][] rows = {{1, "SPBSTKN", "01", "PB2"}, {2, "SPBSTKN", null, "PB1"}, {3, "SPBSTKN", "02", "PB3"}, {4, "OTHERN", "01", "PB4"}};
        for (Object[] row : rows) {
            // Location and status are fixed, so rows differ only in what the search filters on.
            execute("INSERT INTO SALEPB_MAS (REC_KEY, APP_CODE, ORG_ID, DOC_ID, LOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, '01', 'A')", row);
        }
    }

    @Test
    public void searchListsThePriceBooksOfTheApplicationAndOrg() throws Exception {
        final Container view = open("SPBSTK").getApplicationView();
        type(view, "locId", "01");
        click(view, "Search");
        // PB1 before PB2 shows ordering by document id, not key.
        assertEquals(Arrays.asList("PB1", "PB2"), column(view, "docId", 2));
    }
}
