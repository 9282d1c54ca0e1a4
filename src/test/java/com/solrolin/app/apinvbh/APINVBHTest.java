package com.solrolin.app.apinvbh;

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
 * The AP invoice batch enquiry opened as the start opens it, searched with a document id typed in:
 * only the invoices of the session's org and location (preloaded) whose id matches come.
 */
public class APINVBHTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("apinvbh");
        // Each row is {REC_KEY, ORG_ID, LOC_ID, DOC_ID}. Row 3 is another org, 4 another location
        // and 5 does not match API%, leaving 1 and 2.
        Object[][] rows = {
            {1, "01", "01", "API001"},
            {2, "01", "01", "API002"},
            {3, "02", "01", "API003"},
            {4, "01", "02", "API004"},
            {5, "01", "01", "XX005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO APINVMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, 'ADMIN', ?, 'A')", row);
        }
    }

    @Test
    public void searchListsTheInvoicesOfTheOrgAndLocation() throws Exception {
        final Container view = open("APINVBH").getApplicationView();
        // The % is typed as part of the id. Rows 1 to 4 match the pattern before org and location
        // narrow them.
        type(view, "docId", "API%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
