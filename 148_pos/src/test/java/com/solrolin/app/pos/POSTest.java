package com.solrolin.app.pos;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static org.junit.Assert.assertEquals;

import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Container;
import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of shop sales opened as the start opens it, headless, searched with its preset criteria (today's sales): only the session org's sales of today come back, and the selected sale shows its own lines.
 */
public class POSTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pos");
        final Timestamp today = new Timestamp(BusinessUtility.today().getTime());
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        Object[][] rows = {{1, "01", today, "D001"}, {2, "01", today, "D002"}, {3, "02", today, "D003"}, {4, "01", yesterday, "D004"}};
        for (Object[] row : rows) {
            execute("INSERT INTO POSMAS (REC_KEY, ORG_ID, DOC_DATE, DOC_ID, LOC_ID) VALUES (?, ?, ?, ?, '01')", row);
        }
        Object[][] lines = {{11, 1, 1, "L-A"}, {12, 1, 2, "L-B"}, {13, 2, 1, "L-C"}};
        for (Object[] line : lines) {
            execute("INSERT INTO POSLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STORE_ID) VALUES (?, ?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTodaysRowsOfTheOrg() throws Exception {
        final Container view = open("POS").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("D001", "D002"), column(view, "docId", 2));
        select(view, "docId", 0);
        assertEquals(Arrays.asList("L-A", "L-B"), column(view, "storeId", 2));
    }
}
