/*
 * Seeds two VIPs with one sales line each once for the class, searches the MYVIP view by VIP id,
 * and selects the listed VIP to check the lines shown under it.
 */
package com.solrolin.app.myvip;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The VIP overview searched by VIP, and the sales lines of the selected VIP.
 */
public class MYVIPTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("myvip");
        execute("INSERT INTO POS_VIP_MAS (REC_KEY, VIP_ID) VALUES (1, 'V1')");
        execute("INSERT INTO POS_VIP_MAS (REC_KEY, VIP_ID) VALUES (2, 'V2')");
        // The sales line with rec key 11 belongs to V1 and the one with rec key 12 belongs to V2,
        // so selecting V1 must bring in 11 and not 12.
        execute("INSERT INTO POSLINE (REC_KEY, VIP_ID, STK_ID) VALUES (11, 'V1', 'S1')");
        execute("INSERT INTO POSLINE (REC_KEY, VIP_ID, STK_ID) VALUES (12, 'V2', 'S2')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("MYVIP").getApplicationView();
        type(view, "vipId", "V1");
        click(view, "Search");
        assertEquals(Arrays.asList("V1"), column(view, "vipId", 1));
        select(view, "vipId", "V1");
        // The recKey values read are 1, from the VIP's own row, and 11, from its sales line, in
        // that order.
        assertEquals(Arrays.asList("1", "11"), column(view, "recKey", 2));
    }
}
