package com.solrolin.app.ojobn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The optical job opened as the start opens it, headless: New takes the header defaults (the
 * session's org, location and user, the org's currency and output tax at its rate), the order type
 * is typed in, a line inserted takes the line defaults (the location's store) and the name typed
 * in, and Save writes both rows, the line under its header.
 */
public class OJOBNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("ojobn");
        // The org row 01 must already exist, since an UPDATE adds nothing. HKD and T5 are the
        // currency and tax the new header is expected to take.
        execute("UPDATE EP_ORG SET CURR_ID = ?, OUT_TAX_ID = ? WHERE ORG_ID = ?", "HKD", "T5", "01");
        // The rate 5 here is the TAX_RATE the saved header must carry.
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, ORG_ID, TAX_TYPE, TAX_RATE) VALUES (1, ?, ?, 'O', 5)", "T5", "01");
        // The rate 1 here is the CURR_RATE the saved header must carry.
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, ORG_ID, CURR_RATE) VALUES (1, ?, ?, 1)", "HKD", "01");
        // S01 is the store each inserted line is expected to take.
        execute("UPDATE EP_LOC SET STORE_ID = ? WHERE LOC_ID = ?", "S01", "01");
        // the line's store is checked against the active stores of the org at the location when
        // it is saved
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, NAME, ORG_ID, STATUS_FLG) VALUES (1, ?, 'Store 1', ?, 'A')", "S01", "01");
        execute("INSERT INTO STOREMAS_LOC (STORE_ID, LOC_ID) VALUES (?, ?)", "S01", "01");
    }

    @Test
    public void newJobWithALineIsSaved() throws Exception {
        final Container view = open("OJOBN").getApplicationView();
        click(view, "New");
        fill(view, "orderType", 'A');
        clickAction(view, "Insert");
        setCell(view, "name", 0, "Frame");
        click(view, "Save");
        // Exactly one header may exist after Save, so the job table must start empty.
        final List<List<String>> headers = query("SELECT REC_KEY, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, CURR_ID, CURR_RATE, TAX_ID, TAX_RATE, ORDER_TYPE FROM OJOBMAS");
        assertEquals(1, headers.size());
        // subList(1, 10) skips REC_KEY, whose value the test does not fix; the line is tied to it
        // below instead.
        assertEquals(Arrays.asList("01", "01", "ADMIN", "A", "HKD", "1", "T5", "5", "A"), headers.get(0).subList(1, 10));
        // "S" and the quantity 1 are line defaults; nothing here types them in.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "Frame", "S", "S01", "1")),
                query("SELECT MAS_REC_KEY, NAME, LINE_TYPE, STORE_ID, STK_QTY FROM OJOBLINE"));
    }
}
