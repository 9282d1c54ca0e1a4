package com.solrolin.app.invtakeslipn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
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
 * The stock take slip opened as the start opens it: New takes the header defaults of the session
 * (org, location, user, status, type), a line inserted takes the counted item typed in, and Save
 * writes both rows, the line under its header.
 */
public class INVTAKESLIPNTest {

    /**
     * The tables start empty, so the one header and the one line read back are those this test
     * saved.
     */
    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("invtakeslipn");
    }

    @Test
    public void newSlipWithALineIsSaved() throws Exception {
        final Container view = open("INVTAKESLIPN").getApplicationView();
        click(view, "New");
        // The line is inserted first: only then is there a row 0 to type into.
        clickAction(view, "Insert");
        setCell(view, "stkId", 0, "ITEM1");
        setCell(view, "actStkQty", 0, "7");
        click(view, "Save");
        final List<List<String>> headers = query("SELECT REC_KEY, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, TYPE FROM INVTAKESLIPMAS");
        assertEquals(1, headers.size());
        // The generated key is skipped; org, location, user, status and type were never typed, so
        // they are the session's defaults.
        assertEquals(Arrays.asList("01", "01", "ADMIN", "A", "A"), headers.get(0).subList(1, 6));
        // The line must point at the key its header was saved with.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "ITEM1", "7")),
                query("SELECT MAS_REC_KEY, STK_ID, ACT_STK_QTY FROM INVTAKESLIPLINE"));
    }
}
