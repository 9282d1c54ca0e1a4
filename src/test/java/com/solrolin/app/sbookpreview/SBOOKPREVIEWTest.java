package com.solrolin.app.sbookpreview;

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
 * The sales book preview opened as the start opens it, headless: Search lists the past-year sales
 * summaries of the session's org for the typed brand, by stock id from the last.
 */
public class SBOOKPREVIEWTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sbookpreview");
        // Only STK1 and STK2 are org 01 with brand B1. STK3 is in another org and STK4 has another
        // brand.
        Object[][] rows = {{1, "01", "B1", "STK1"}, {2, "01", "B1", "STK2"}, {3, "02", "B1", "STK3"}, {4, "01", "B2", "STK4"}};
        for (Object[] row : rows) {
            execute("INSERT INTO SALESPASTYEARSUM (REC_KEY, ORG_ID, BRAND_ID, STK_ID) VALUES (?, ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheSummariesOfTheOrgAndBrand() throws Exception {
        final Container view = open("SBOOKPREVIEW").getApplicationView();
        type(view, "brandId", "B1");
        click(view, "Search");
        // From the last stock id down, STK2 comes before STK1.
        assertEquals(Arrays.asList("STK2", "STK1"), column(view, "stkId", 2));
    }
}
