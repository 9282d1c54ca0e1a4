/*
 * Drives the REPLACETN document through its window and then checks the rows that saving leaves in
 * the database. The class setup opens a named test database, starts the application server and
 * seeds one currency (HKD) and one tax (T0) for org 01, so the codes typed into the header have
 * rows to match. The test clicks New, fills the header, inserts and names one line, saves, and
 * reads back REPLACETMAS and REPLACETLINE.
 */
package com.solrolin.app.replacetn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The REPLACETN replacement document opened as the start opens it, headless: New, the header filled
 * in its form and a line typed in, Save writes the head with the defaults of the org and location
 * and the line under it.
 */
public class REPLACETNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("replacetn");
        startApplicationServer();
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID) VALUES (1, '01', 'HKD')");
        execute("INSERT INTO EP_TAX (REC_KEY, ORG_ID, TAX_ID, TAX_RATE) VALUES (1, '01', 'T0', 0)");
    }

    @Test
    public void newDocumentWithALineIsSaved() throws Exception {
        final Container view = open("REPLACETN").getApplicationView();
        click(view, "New");
        fill(view, "currId", "HKD");
        fill(view, "taxId", "T0");
        fill(view, "attnTo", "Mr Chan");
        clickAction(view, "Insert");
        setCell(view, "name", 0, "Replacement line");
        click(view, "Save");
        // Column 0 is the generated key, which the test cannot predict, so the head check skips it
        // with subList(1, 7), and the line check reuses it as the expected MAS_REC_KEY.
        final List<List<String>> headers = query("SELECT REC_KEY, ORG_ID, LOC_ID, ATTN_TO, CURR_ID, TAX_ID, STATUS_FLG FROM REPLACETMAS");
        assertEquals(1, headers.size());
        // ORG_ID, LOC_ID and STATUS_FLG are never typed into the form, so their '01', '01' and 'A'
        // values show what the save fills in by itself.
        assertEquals(Arrays.asList("01", "01", "Mr Chan", "HKD", "T0", "A"), headers.get(0).subList(1, 7));
        // The single line must point at the head by its key and carry 1 in both quantity columns,
        // although no quantity was typed.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "Replacement line", "1", "1")),
                query("SELECT MAS_REC_KEY, NAME, UOM_QTY, STK_QTY FROM REPLACETLINE"));
    }
}
