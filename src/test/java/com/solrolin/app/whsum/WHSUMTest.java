/*
 * Checks that the WHSUM search by warehouse lists the summary rows of org 01, and that selecting
 * one of them lists its bin detail from WHSUMDTL. Both tables are filled once before the single
 * test runs.
 */
package com.solrolin.app.whsum;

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
 * The warehouse summary of the home organisation searched by warehouse, and the detail of the selected stock.
 */
public class WHSUMTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("whsum");
        execute("INSERT INTO WHSUM (REC_KEY, ORG_ID, WH_ID, STK_ID) VALUES (1, '01', 'W1', 'S1')");
        execute("INSERT INTO WHSUM (REC_KEY, ORG_ID, WH_ID, STK_ID) VALUES (2, '02', 'W1', 'S2')");
        execute("INSERT INTO WHSUM (REC_KEY, ORG_ID, WH_ID, STK_ID) VALUES (3, '01', 'W2', 'S3')");
        execute("INSERT INTO WHSUM (REC_KEY, ORG_ID, WH_ID, STK_ID) VALUES (4, '01', 'W1', 'S4')");
        execute("INSERT INTO WHSUMDTL (REC_KEY, ORG_ID, WH_ID, STK_ID, WHBIN_ID) VALUES (1, '01', 'W1', 'S1', 'B1')");
        execute("INSERT INTO WHSUMDTL (REC_KEY, ORG_ID, WH_ID, STK_ID, WHBIN_ID) VALUES (2, '01', 'W1', 'S4', 'B2')");
        execute("INSERT INTO WHSUMDTL (REC_KEY, ORG_ID, WH_ID, STK_ID, WHBIN_ID) VALUES (3, '02', 'W1', 'S1', 'B3')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("WHSUM").getApplicationView();
        type(view, "whId", "W1");
        click(view, "Search");
        // Row 2 is of org 02 and row 3 is of warehouse W2, leaving S1 and S4 in that order.
        assertEquals(Arrays.asList("S1", "S4"), column(view, "stkId", 2));
        select(view, "stkId", "S1");
        // Of the detail rows, 2 is for stock S4 and 3 shares W1 and S1 but is of org 02, so only
        // bin B1 is expected for the selected stock.
        assertEquals(Arrays.asList("B1"), column(view, "whbinId", 1));
    }
}
