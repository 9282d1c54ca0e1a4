/*
 * Seeds three receipts and two payments once for the class, searches the SAREC view, then selects
 * a receipt and checks the payments listed for it.
 */
package com.solrolin.app.sarec;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The receipts of the home organisation, and the payments of the selected receipt.
 */
public class SARECTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sarec");
        // Receipts 1 and 3 belong to org 01 and receipt 2 to org 02.
        execute("INSERT INTO SAREC (REC_KEY, ORG_ID, LOC_ID) VALUES (1, '01', '01')");
        execute("INSERT INTO SAREC (REC_KEY, ORG_ID, LOC_ID) VALUES (2, '02', '01')");
        execute("INSERT INTO SAREC (REC_KEY, ORG_ID, LOC_ID) VALUES (3, '01', '01')");
        // Payment 11 hangs off receipt 1 and payment 12 off receipt 3.
        execute("INSERT INTO SAMAS_PAYMENT (REC_KEY, RECEIPT_REC_KEY, LINE_NO, PM_ID) VALUES (11, 1, 1, 'CASH')");
        execute("INSERT INTO SAMAS_PAYMENT (REC_KEY, RECEIPT_REC_KEY, LINE_NO, PM_ID) VALUES (12, 3, 1, 'CARD')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("SAREC").getApplicationView();
        click(view, "Search");
        // The plain list also fixes the order, 1 before 3, and leaves out receipt 2 of org 02.
        assertEquals(Arrays.asList("1", "3"), column(view, "recKey", 2));
        select(view, "recKey", "1");
        // Selecting receipt 1 shows only its CASH payment, not the CARD payment of receipt 3.
        assertEquals(Arrays.asList("CASH"), column(view, "pmId", 1));
    }
}
