package com.solrolin.app.pobacklog;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Container;
import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The purchase order backlog opened as the start opens it, headless, searched with its preset criteria (today's open orders of the org): only the session org's open order lines of today come back.
 */
public class POBACKLOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pobacklog");
        final Timestamp today = new Timestamp(BusinessUtility.today().getTime());
        // Exactly 24 hours earlier, so row 4 is not among today's orders.
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        // Row 3 is of org 02 and row 4 of yesterday. Only D001 and D002 remain.
        Object[][] rows = {{1, "01", today, "D001"}, {2, "01", today, "D002"}, {3, "02", today, "D003"}, {4, "01", yesterday, "D004"}};
        for (Object[] row : rows) {
            // the purchase order and its line as PON saves them
            execute("INSERT INTO POMAS (REC_KEY, ORG_ID, DOC_DATE, DOC_ID, LOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, '01', 'E')", row);
            // Each line key is 10 plus its order's key (11 to 14), and both master keys point to
            // the order. With one line per order, each order gives one backlog row. The Object
            // element is cast to add to it.
            execute("INSERT INTO POLINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, LINE_NO, STK_ID, STK_QTY) VALUES (?, ?, ?, 1, 'ITEM1', 1)", 10 + (Integer) row[0], row[0], row[0]);
        }
    }

    @Test
    public void searchListsTodaysRowsOfTheOrg() throws Exception {
        final Container view = open("POBACKLOG").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("D001", "D002"), column(view, "docId", 2));
    }
}
