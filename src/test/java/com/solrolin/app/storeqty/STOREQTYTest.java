/*
 * Seeds quantities for three stocks and three postings of one stock. It then checks the stocks
 * listed by Search and the postings shown for S1 once S1 is selected.
 */
package com.solrolin.app.storeqty;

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
 * The store quantities of the home organisation (its search takes no criteria of its own), and the true, effective postings of the selected stock up to its date.
 */
public class STOREQTYTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("storeqty");
        // Rows 1 and 3 are in org 01 and row 2 in org 02, so Search lists S1 and S3.
        execute("INSERT INTO STOREQTY (REC_KEY, ORG_ID, STORE_ID, STK_ID, STK_QTY, DOC_DATE) VALUES (1, '01', 'ST1', 'S1', 5, DATE '2026-01-05')");
        execute("INSERT INTO STOREQTY (REC_KEY, ORG_ID, STORE_ID, STK_ID, STK_QTY, DOC_DATE) VALUES (2, '02', 'ST1', 'S2', 5, DATE '2026-01-05')");
        execute("INSERT INTO STOREQTY (REC_KEY, ORG_ID, STORE_ID, STK_ID, STK_QTY, DOC_DATE) VALUES (3, '01', 'ST2', 'S3', 5, DATE '2026-01-05')");
        // Measured against S1's date of 2026-01-05, posting 11 is true, enabled and earlier.
        // Posting 12 is dated after it and posting 13 is not true, so only 11 should show.
        execute("INSERT INTO INVPOSTLINE (REC_KEY, STORE_ID, STK_ID, DOC_DATE, TRUE_FLG, STATUS_FLG, SRC_CODE) VALUES (11, 'ST1', 'S1', DATE '2026-01-01', 'Y', 'E', 'GRN')");
        execute("INSERT INTO INVPOSTLINE (REC_KEY, STORE_ID, STK_ID, DOC_DATE, TRUE_FLG, STATUS_FLG, SRC_CODE) VALUES (12, 'ST1', 'S1', DATE '2026-01-06', 'Y', 'E', 'LATE')");
        execute("INSERT INTO INVPOSTLINE (REC_KEY, STORE_ID, STK_ID, DOC_DATE, TRUE_FLG, STATUS_FLG, SRC_CODE) VALUES (13, 'ST1', 'S1', DATE '2026-01-01', 'N', 'E', 'FALSE')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("STOREQTY").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("S1", "S3"), column(view, "stkId", 2));
        select(view, "stkId", "S1");
        // The recKey column is read across the view with three values expected: the listed
        // quantities 1 and 3 and the posting 11.
        assertEquals(Arrays.asList("1", "3", "11"), column(view, "recKey", 3));
    }
}
