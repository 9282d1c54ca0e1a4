/*
 * Seeds four DOC_UNDOPOST_LOG rows once, opens UNDOPOSTLOG, types an application code and runs
 * Search, then checks which document ids come back and in what order. The rows differ in org, app
 * code and date, so a single assertion covers the org limit, the app-code filter and the ordering.
 */
package com.solrolin.app.undopostlog;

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
 * The undo-post log of the home organisation searched by application.
 */
public class UNDOPOSTLOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("undopostlog");
        // Row 1 is org 01, INVN; row 2 is org 02, INVN; row 3 is org 01, GRN; row 4 is org 01,
        // INVN one day later than row 1.
        execute("INSERT INTO DOC_UNDOPOST_LOG (REC_KEY, ORG_ID, DOC_ID, APP_CODE, DOC_DATE, LINE_NO) VALUES (1, '01', 'D1', 'INVN', DATE '2026-01-05', 1)");
        execute("INSERT INTO DOC_UNDOPOST_LOG (REC_KEY, ORG_ID, DOC_ID, APP_CODE, DOC_DATE, LINE_NO) VALUES (2, '02', 'D2', 'INVN', DATE '2026-01-05', 1)");
        execute("INSERT INTO DOC_UNDOPOST_LOG (REC_KEY, ORG_ID, DOC_ID, APP_CODE, DOC_DATE, LINE_NO) VALUES (3, '01', 'D3', 'GRN', DATE '2026-01-05', 1)");
        execute("INSERT INTO DOC_UNDOPOST_LOG (REC_KEY, ORG_ID, DOC_ID, APP_CODE, DOC_DATE, LINE_NO) VALUES (4, '01', 'D4', 'INVN', DATE '2026-01-06', 1)");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("UNDOPOSTLOG").getApplicationView();
        type(view, "appCode", "INVN");
        click(view, "Search");
        // D2 is dropped for its org and D3 for its app code; D4 comes before D1, the later
        // document day first.
        assertEquals(Arrays.asList("D4", "D1"), column(view, "docId", 2));
    }
}
