/*
 * Seeds seven POSMAS headers with one POSLINE each, types the name pattern PEN% into BISHOPSTK and
 * checks that Search lists documents S1, S3 and S6. The preloaded date, statuses E and F and the
 * login org combine with the typed name to exclude the other four.
 */
package com.solrolin.app.bishopstk;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The shop stock sales enquiry opened as the start opens it, headless: its preloaded criteria
 * (today, statuses E and F, the login org) and a typed name, then Search.
 */
public class BISHOPSTKTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("bishopstk");
        // The seed's today comes from BusinessUtility.today(), so it agrees with the application's
        // idea of the current day.
        final Timestamp today = new Timestamp(com.bririren.persistence.utl.BusinessUtility.today().getTime());
        // Exactly 24 hours earlier: 24 × 60 × 60 × 1000 = 86,400,000 ms.
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        // Each row is {DOC_ID, ORG_ID, STATUS_FLG, DOC_DATE, line NAME}. S2 is org 02, S7 has
        // status D, S4 is dated yesterday and S5 is named INK. S3 with status F and S6 named
        // PENCIL are still expected.
        Object[][] rows = {{"S1", "01", "E", today, "PEN"}, {"S2", "02", "E", today, "PEN"}, {"S3", "01", "F", today, "PEN"}, {"S7", "01", "D", today, "PEN"}, {"S4", "01", "E", yesterday, "PEN"}, {"S5", "01", "E", today, "INK"}, {"S6", "01", "E", today, "PENCIL"}};
        for (int i = 0; i < rows.length; i++) {
            // The loop index serves as the header key and the line key is 100 + i. Header keys 0
            // to 6 and line keys 100 to 106 never clash, and each line points back at its header.
            execute("INSERT INTO POSMAS (REC_KEY, DOC_ID, ORG_ID, STATUS_FLG, DOC_DATE, SHOP_ID, LOC_ID) VALUES (?, ?, ?, ?, ?, 'SHOP1', '01')", i, rows[i][0], rows[i][1], rows[i][2], rows[i][3]);
            execute("INSERT INTO POSLINE (REC_KEY, MAS_REC_KEY, NAME) VALUES (?, ?, ?)", 100 + i, i, rows[i][4]);
        }
    }

    @Test
    public void searchListsTheRowsOfTheOrgStatusesDayAndName() throws Exception {
        final Container view = open("BISHOPSTK").getApplicationView();
        // PEN% matches both PEN and PENCIL, which is why S6 is listed while S5's INK is not.
        type(view, "name", "PEN%");
        click(view, "Search");
        // Set comparison of the three document ids, ignoring order.
        assertEquals(new TreeSet<String>(Arrays.asList("S1", "S3", "S6")), new TreeSet<String>(column(view, "docId", 3)));
    }
}
