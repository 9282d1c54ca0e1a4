/*
 * Opens the setting log enquiry headless, seeds three log rows for two applications, and checks
 * that Search, given one application code, lists only that application's rows with the newest
 * first.
 */
package com.solrolin.app.settinglog;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The setting log enquiry opened as the start opens it, headless: Search lists the log rows of the
 * typed application, newest first.
 */
public class SETTINGLOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("settinglog");
        // The columns are REC_KEY, LOC_ID and APP_CODE. Rows 1 and 3 belong to SAMPLETN, and row 2
        // belongs to GLN, so it must drop out.
        Object[][] rows = {{1, "01", "SAMPLETN"}, {2, "01", "GLN"}, {3, "01", "SAMPLETN"}};
        for (Object[] row : rows) {
            execute("INSERT INTO EP_SETTING_LOG (REC_KEY, LOC_ID, APP_CODE, CREATE_USER_ID) VALUES (?, ?, ?, 'ADMIN')", row);
        }
    }

    @Test
    public void searchListsTheLogRowsOfTheApplicationNewestFirst() throws Exception {
        final Container view = open("SETTINGLOG").getApplicationView();
        type(view, "appCode", "SAMPLETN");
        click(view, "Search");
        // A list comparison, so the order counts. Record 3 must come before record 1, which is the
        // newest-first order judged by record key.
        assertEquals(Arrays.asList("3", "1"), column(view, "recKey", 2));
    }
}
