package com.solrolin.app.taxdtl;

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
 * The tax detail enquiry opened as the start opens it, headless: Search from the preloaded day on
 * lists the tax details of the session's org.
 */
public class TAXDTLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("taxdtl");
        // key, org, days before today
        Object[][] rows = {{1, "01", 0}, {2, "01", -1}, {3, "02", 0}, {4, "01", 1}};
        for (Object[] row : rows) {
            execute("INSERT INTO TAXDTL (REC_KEY, ORG_ID, TAX_ID, DOC_DATE) VALUES (?, ?, 'T1', CURRENT_DATE - CAST(? AS INTEGER))", row);
        }
    }

    @Test
    public void searchListsTheTaxDetailsOfTheOrgFromToday() throws Exception {
        final Container view = open("TAXDTL").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
