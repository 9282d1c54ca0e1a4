/*
 * Seeds three WIP rows once for the class and runs three tests on them: a store search, Clear WIP
 * on a row linked to a work order, and View Source on a row linked to a stock-take slip. Two tests
 * alter row 1 in place with UPDATE and add rows to other tables, and nothing resets them, so in
 * every test a search for S1 must still find row 1 alone. The added keys 7 and 9 differ, so the
 * tests do not collide whichever runs first.
 */
package com.solrolin.app.enqwip;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAndOpen;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The work in progress searched by store: only the rows of the home organisation come back;
 * View Source opens the row's source document and Clear WIP clears the work in progress of the
 * selected row's work order.
 */
public class ENQWIPTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqwip");
        startApplicationServer();
        // Row 1 is the only one of org 01 in store S1: row 2 is of org 02, row 3 in store S2.
        execute("INSERT INTO ENQWIP (REC_KEY, ORG_ID, STORE_ID, STK_ID) VALUES (1, '01', 'S1', 'A')");
        execute("INSERT INTO ENQWIP (REC_KEY, ORG_ID, STORE_ID, STK_ID) VALUES (2, '02', 'S1', 'A')");
        execute("INSERT INTO ENQWIP (REC_KEY, ORG_ID, STORE_ID, STK_ID) VALUES (3, '01', 'S2', 'A')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("ENQWIP").getApplicationView();
        type(view, "storeId", "S1");
        click(view, "Search");
        assertEquals(Arrays.asList("1"), column(view, "recKey", 1));
    }

    @Test
    public void wipClearMarksTheWorkOrderOfTheSelectedRowCleared() throws Exception {
        // Linking row 1 by UPDATE rather than adding a row keeps S1's search at one result.
        execute("UPDATE ENQWIP SET WO_REC_KEY = 7 WHERE REC_KEY = 1");
        execute("INSERT INTO WOMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (7, 'WO7', '01', '01', 'E')");
        final Container view = open("ENQWIP").getApplicationView();
        type(view, "storeId", "S1");
        click(view, "Search");
        assertEquals(Arrays.asList("1"), column(view, "recKey", 1));
        // Clear WIP acts on the selected row, so the row is selected before the click.
        select(view, "recKey", "1");
        // the messages of the test classes before are not this one's
        dialogMessages();
        click(view, "Clear WIP");
        // A List, so order is checked: the confirmation comes first, then the result.
        assertEquals(Arrays.asList("Clear the work in progress of the work order?", "Work in progress cleared"), dialogMessages());
        // query returns rows as lists of string values; work order 7's SUB_STATUS must now be C.
        assertEquals(Arrays.asList(Arrays.asList("C")), query("SELECT SUB_STATUS FROM WOMAS WHERE REC_KEY = 7"));
    }

    @Test
    public void viewSourceOpensTheSourceDocumentOfTheSelectedRow() throws Exception {
        // SRC_CODE names the screen whose document View Source opens, and SRC_REC_KEY that
        // document's head key, 9.
        execute("UPDATE ENQWIP SET SRC_CODE = 'INVTAKESLIPN', SRC_REC_KEY = 9 WHERE REC_KEY = 1");
        execute("INSERT INTO INVTAKESLIPMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (9, 'D-9', '01', '01', 'A')");
        // One line under head 9 gives the opened document a stock id to check.
        execute("INSERT INTO INVTAKESLIPLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (91, 9, 1, 'ITEM9')");
        final Container view = open("ENQWIP").getApplicationView();
        type(view, "storeId", "S1");
        click(view, "Search");
        assertEquals(Arrays.asList("1"), column(view, "recKey", 1));
        select(view, "recKey", "1");
        final Container documentView = clickAndOpen(view, "View Source");
        // ITEM9 in the opened document's stkId column proves head 9 was loaded.
        assertEquals(Arrays.asList("ITEM9"), column(documentView, "stkId", 1));
    }
}
