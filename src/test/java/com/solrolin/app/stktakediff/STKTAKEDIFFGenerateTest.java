package com.solrolin.app.stktakediff;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Generate on a searched difference row of the stock take enquiry, confirmed: the application
 * server writes the take's differences into its locked items of the session's org, the quantity
 * counted (one counted row a piece) and that less the store's quantity.
 */
public class STKTAKEDIFFGenerateTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("stktakediffgenerate");
        startApplicationServer();
        // key, org, take, item
        Object[][] locks = {{1, "01", "T1", "S1"}, {2, "01", "T1", "S2"}, {3, "02", "T1", "S1"}, {4, "01", "T2", "S1"}};
        for (Object[] lock : locks) {
            execute("INSERT INTO STKTAKELOCKS (REC_KEY, ORG_ID, TAKE_ID, STK_ID, STORE_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ST1', 'A')", lock);
        }
        // three pieces of S1 and none of S2 counted in T1, one of S1 in T2
        Object[][] counted = {{11, "T1", "S1"}, {12, "T1", "S1"}, {13, "T1", "S1"}, {14, "T2", "S1"}};
        for (Object[] piece : counted) {
            execute("INSERT INTO STKTAKETMP (REC_KEY, ORG_ID, TAKE_ID, STK_ID, STORE_ID) VALUES (?, '01', ?, ?, 'ST1')", piece);
        }
        // The store holds 5 of S1 and 2 of S2.
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID, STK_QTY) VALUES (21, 'ST1', 'S1', 5), (22, 'ST1', 'S2', 2)");
    }

    @Test
    public void generateWritesTheDifferencesOfTheTake() throws Exception {
        final Container view = open("STKTAKEDIFF").getApplicationView();
        type(view, "storeId", "ST1");
        click(view, "Search");
        // The result is dropped. Store ST1 in org 01 lists locks 1, 2 and 4, which makes 3 rows.
        column(view, "recKey", 3);
        select(view, "recKey", "1");
        dialogMessages();
        // Lock 1 selects take T1. S1 counts 3 pieces against 5 in store, 3 − 5 = −2; S2 counts
        // none against 2, 0 − 2 = −2.
        click(view, "Generate");
        assertTrue(dialogMessages().toString().contains("succeeded"));
        // key, quantity taken, difference: only the take T1 of the org 01
        assertEquals(Arrays.asList(Arrays.asList("1", "3", "-2"), Arrays.asList("2", "0", "-2"), Arrays.asList("3", null, null), Arrays.asList("4", null, null)),
                query("SELECT REC_KEY, FINAL_QTY, FINAL_DIFF_QTY FROM STKTAKELOCKS ORDER BY REC_KEY"));
    }
}
