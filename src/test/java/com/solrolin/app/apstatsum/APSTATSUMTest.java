/*
 * Seeds APSTATSUM with rows for several years and periods, then searches APSTATSUM for 2026 period
 * 3 with the values given as BigIntegers. It checks that only keys 1 and 2 come back.
 */
package com.solrolin.app.apstatsum;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.typeValue;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AP statement summary opened as the start opens it, searched for a year and a period: only
 * the rows of that year and period come.
 */
public class APSTATSUMTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("apstatsum");
        // Columns are REC_KEY, FYEAR, FPERIOD, SUPP_ID. Row 3 differs in period and row 4 in year,
        // so each criterion excludes exactly one row.
        Object[][] rows = {{1, 2026, 3, "S1"}, {2, 2026, 3, "S2"}, {3, 2026, 2, "S1"}, {4, 2025, 3, "S1"}};
        for (Object[] row : rows) {
            // Site and user are the same on every row.
            execute("INSERT INTO APSTATSUM (REC_KEY, SITE_NUM, USER_ID, FYEAR, FPERIOD, SUPP_ID) VALUES (?, 1, 'ADMIN', ?, ?, ?)", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheYearAndPeriod() throws Exception {
        final Container view = open("APSTATSUM").getApplicationView();
        typeValue(view, "fyear", new BigInteger("2026"));
        typeValue(view, "fperiod", new BigInteger("3"));
        click(view, "Search");
        // The keys are compared as sets.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
