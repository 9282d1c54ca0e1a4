package com.solrolin.app.tw401;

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
 * The 401 tax filings made by TW401N for the home organisation, and the lines of the selected filing.
 */
public class TW401Test {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("tw401");
        execute("INSERT INTO IAFMAS (REC_KEY, ORG_ID, APP_CODE, LOC_ID, DOC_ID, STATUS_FLG) VALUES (1, '01', 'TW401N', '01', 'F2', 'A')");
        execute("INSERT INTO IAFMAS (REC_KEY, ORG_ID, APP_CODE, LOC_ID, DOC_ID, STATUS_FLG) VALUES (2, '02', 'TW401N', '01', 'F3', 'A')");
        execute("INSERT INTO IAFMAS (REC_KEY, ORG_ID, APP_CODE, LOC_ID, DOC_ID, STATUS_FLG) VALUES (3, '01', 'OTHER', '01', 'F4', 'A')");
        execute("INSERT INTO IAFMAS (REC_KEY, ORG_ID, APP_CODE, LOC_ID, DOC_ID, STATUS_FLG) VALUES (4, '01', 'TW401N', '01', 'F1', 'A')");
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO1, LINE_NO) VALUES (11, 1, 2, 2)");
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO1, LINE_NO) VALUES (12, 1, 1, 1)");
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO1, LINE_NO) VALUES (13, 4, 1, 1)");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("TW401").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("F1", "F2"), column(view, "docId", 2));
        select(view, "docId", "F2");
        assertEquals(Arrays.asList("1", "2"), column(view, "lineNo1", 2));
    }
}
