package com.solrolin.app.out3pl;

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
 * The enquiry of 3PL outbound documents opened as the start opens it, headless, searched by a document number pattern: only the org's documents of the session's user and location come back, and the selected one shows its own lines.
 */
public class OUT3PLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("out3pl");
        Object[][] rows = {{1, "01", "01", "OTP001"}, {2, "01", "01", "OTP002"}, {3, "02", "01", "OTP003"}, {4, "01", "02", "OTP004"}, {5, "01", "01", "XOTP005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO OUT3PLMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        Object[][] lines = {{11, 1, 1, "OTP-A"}, {12, 1, 2, "OTP-B"}, {13, 2, 1, "OTP-C"}};
        for (Object[] line : lines) {
            execute("INSERT INTO OUT3PLLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (?, ?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("OUT3PL").getApplicationView();
        type(view, "docId", "OTP%");
        click(view, "Search");
        assertEquals(Arrays.asList("OTP001", "OTP002"), column(view, "docId", 2));
        select(view, "docId", 0);
        assertEquals(Arrays.asList("OTP-A", "OTP-B"), column(view, "stkId", 2));
    }
}
