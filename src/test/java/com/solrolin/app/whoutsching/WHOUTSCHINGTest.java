/*
 * Checks that the WHOUTSCHING search lists the DATAPREPARE_MAS rows of org 01 that carry the
 * WHOUTSCHINGN application code, using four rows inserted once for the class.
 */
package com.solrolin.app.whoutsching;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The outbound schedules of the home organisation prepared by WHOUTSCHINGN.
 */
public class WHOUTSCHINGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("whoutsching");
        execute("INSERT INTO DATAPREPARE_MAS (REC_KEY, ORG_ID, LOC_ID, APP_CODE, DOC_ID) VALUES (1, '01', '01', 'WHOUTSCHINGN', 'D1')");
        execute("INSERT INTO DATAPREPARE_MAS (REC_KEY, ORG_ID, LOC_ID, APP_CODE, DOC_ID) VALUES (2, '02', '01', 'WHOUTSCHINGN', 'D2')");
        execute("INSERT INTO DATAPREPARE_MAS (REC_KEY, ORG_ID, LOC_ID, APP_CODE, DOC_ID) VALUES (3, '01', '01', 'WHOUTSCHINGN', 'D3')");
        execute("INSERT INTO DATAPREPARE_MAS (REC_KEY, ORG_ID, LOC_ID, APP_CODE, DOC_ID) VALUES (4, '01', '01', 'OTHER', 'D4')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("WHOUTSCHING").getApplicationView();
        click(view, "Search");
        // Row 2 is of org 02 and row 4 has code OTHER, so only D1 and D3 remain; unlike the set
        // comparisons in other tests, this list also fixes their order.
        assertEquals(Arrays.asList("D1", "D3"), column(view, "docId", 2));
    }
}
