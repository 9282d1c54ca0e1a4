package com.solrolin.app.apstatsum;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AP statement summary opened as the start opens it, searched for a year and period: its report
 * thread reads the prepared rows as they stand (no criteria), so every prepared row comes.
 */
public class APSTATSUMTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("apstatsum");
        Object[][] rows = {{1, "S1"}, {2, "S2"}};
        for (Object[] row : rows) {
            execute("INSERT INTO APSTATSUM (REC_KEY, SITE_NUM, USER_ID, FYEAR, FPERIOD, SUPP_ID) VALUES (?, 1, 'ADMIN', 2026, 3, ?)", row);
        }
    }

    @Test
    public void searchListsThePreparedStatementRows() throws Exception {
        final Container view = open("APSTATSUM").getApplicationView();
        type(view, "fyear", "2026");
        type(view, "fperiod", "3");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
