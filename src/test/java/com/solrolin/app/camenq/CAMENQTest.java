/*
 * Seeds one shop and five price simulator rows once for the class, then drives the enquiry through
 * its view as a user would and checks which record keys Search lists. The test reads the same
 * database the setup wrote, so the seeded rows must stay in step with the expected keys.
 */
package com.solrolin.app.camenq;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.sql.Timestamp;
import com.bririren.persistence.utl.BusinessUtility;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The campaign price simulation enquiry opened as the start opens it, headless: today and the shop of the login location preloaded, a PLU typed, then Search.
 */
public class CAMENQTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("camenq");
        execute("INSERT INTO POS_SHOP_MAS (REC_KEY, SHOP_ID, LOC_ID, ORG_ID) VALUES (1, 'SH1', '01', '01')");
        final Timestamp today = new Timestamp(BusinessUtility.today().getTime());
        // Yesterday is exactly 24 hours before today: 24 × 60 × 60 × 1000 = 86,400,000
        // milliseconds taken off the same timestamp.
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        // Only rows 1 and 5 pass every filter: row 2 has shop SH2, row 3 is dated yesterday and
        // row 4 has PLU2. The expectation therefore needs the preloaded shop to be SH1, the shop
        // POS_SHOP_MAS ties to location 01.
        Object[][] rows = {{1, "SH1", "PLU1", today}, {2, "SH2", "PLU1", today}, {3, "SH1", "PLU1", yesterday}, {4, "SH1", "PLU2", today}, {5, "SH1", "PLU1", today}};
        for (Object[] row : rows) {
            execute("INSERT INTO POS_CAM_PRICE_SIMULATOR (REC_KEY, SHOP_ID, PLU_ID, DOC_DATE, ORG_ID) VALUES (?, ?, ?, ?, '01')", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheDayShopAndPlu() throws Exception {
        final Container view = open("CAMENQ").getApplicationView();
        type(view, "pluId", "PLU1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "5")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
