/*
 * Exercises the BIPOS screen over TMP_POSLINE in two tests that share one seed and one started
 * application server. The search test must keep only the home org and site and list newest first.
 * The import test feeds one row as a map from field name to value and reads it back by its
 * document id.
 */
package com.solrolin.app.bipos;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.importRows;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The waiting sales lines searched by shop: only those of the home organisation and site come
 * back, newest first.
 */
public class BIPOSTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("bipos");
        startApplicationServer();
        // Each row is {REC_KEY, ORG_ID, SITE_NUM, SHOP_ID, DOC_ID, date}. Key 2 is org 02, key 3
        // is site 2 and key 4 is shop S2. Keys 1 and 5 remain and differ only in date, so their
        // order shows the sort.
        Object[][] rows = {{1, "01", 1, "S1", "P001", "2026-01-01"}, {2, "02", 1, "S1", "P002", "2026-01-01"}, {3, "01", 2, "S1", "P003", "2026-01-01"}, {4, "01", 1, "S2", "P004", "2026-01-01"}, {5, "01", 1, "S1", "P005", "2026-02-01"}};
        for (Object[] row : rows) {
            // The date is passed as text and TO_DATE converts it with the YYYY-MM-DD pattern.
            execute("INSERT INTO TMP_POSLINE (REC_KEY, ORG_ID, SITE_NUM, SHOP_ID, DOC_ID, DOC_DATE) VALUES (?, ?, ?, ?, ?, TO_DATE(?, 'YYYY-MM-DD'))", row);
        }
    }

    @Test
    public void searchListsTheLinesOfTheOrgAndSite() throws Exception {
        final Container view = open("BIPOS").getApplicationView();
        type(view, "shopId", "S1");
        click(view, "Search");
        // Ordered check: P005, dated 2026-02-01, must precede P001, dated 2026-01-01.
        assertEquals(Arrays.asList("P005", "P001"), column(view, "docId", 2));
    }

    @Test
    public void importTakesTheLinesOfATabSeparatedFile() throws Exception {
        final Container view = open("BIPOS").getApplicationView();
        // Keys are the screen's field names and every value is a string, including siteNum and
        // netPrice, as they would read in the imported tab-separated file.
        final Map<String, String> values = new HashMap<String, String>();
        values.put("docId", "P100");
        values.put("shopId", "S1");
        values.put("stkId", "K1");
        values.put("orgId", "01");
        values.put("siteNum", "1");
        values.put("lineType", "S");
        values.put("netPrice", "12.5");
        values.put("docDate", "2026-03-01");
        importRows(view, "Import", Arrays.asList(values));
        // Only the P100 row is read, so the seeded rows cannot affect the result.
        assertEquals(Arrays.asList(Arrays.asList("01", "S1", "K1", "12.5")), query("SELECT ORG_ID, SHOP_ID, STK_ID, NET_PRICE FROM TMP_POSLINE WHERE DOC_ID = 'P100'"));
    }
}
