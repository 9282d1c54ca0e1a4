/*
 * Starts the application server and seeds the currency, tax code and stock item of org 01. Each
 * test then fills a new REPLACEIN document through its view. One reads the saved head and line
 * back from REPLACEIMAS and REPLACEILINE. The other saves a line of ITEM1, posts the document and
 * checks that Scan is disabled on that line. Both tests create heads in the same database, so the
 * first finds its own by ATTN_TO instead of taking every row.
 */
package com.solrolin.app.replacein;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.menuItem;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Container;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The REPLACEIN replacement document opened as the start opens it, headless: New, the header filled
 * in its form and a line typed in, Save writes the head with the defaults of the org and location
 * and the line under it.
 */
public class REPLACEINTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("replacein");
        startApplicationServer();
        // HKD and T0 are the codes both tests type into the header.
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID) VALUES (1, '01', 'HKD')");
        execute("INSERT INTO EP_TAX (REC_KEY, ORG_ID, TAX_ID, TAX_RATE) VALUES (1, '01', 'T0', 0)");
        // ITEM1 and its PLU rows are needed only by the second test, which fills the item on its
        // line.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, ORG_ID, UOM_ID, STATUS_FLG, LINE_TYPE) VALUES (1, 'ITEM1', 'Item 1', '01', 'PCS', 'A', 'S')");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID) VALUES (1, 'ITEM1', 'ITEM1')");
        execute("INSERT INTO PLUMASSALECUST (REC_KEY, PLU_ID, NAME, STK_ID, UOM_ID, ORG_ID) VALUES (1, 'ITEM1', 'Item 1', 'ITEM1', 'PCS', '01')");
    }

    @Test
    public void newDocumentWithALineIsSaved() throws Exception {
        final Container view = open("REPLACEIN").getApplicationView();
        click(view, "New");
        fill(view, "currId", "HKD");
        fill(view, "taxId", "T0");
        fill(view, "attnTo", "Mr Chan");
        // Insert adds the line that row 0 of setCell then names. No item is given to it, only a
        // name.
        clickAction(view, "Insert");
        setCell(view, "name", 0, "Replacement line");
        click(view, "Save");
        // Filtering on Mr Chan keeps out the head the other test saves, which is not given that
        // name.
        final List<List<String>> headers = query("SELECT REC_KEY, ORG_ID, LOC_ID, ATTN_TO, CURR_ID, TAX_ID, STATUS_FLG FROM REPLACEIMAS WHERE ATTN_TO = ?", "Mr Chan");
        assertEquals(1, headers.size());
        // Column 0 is the generated key, so only columns 1 to 6 are compared: org and location 01,
        // the three typed fields, and status A.
        assertEquals(Arrays.asList("01", "01", "Mr Chan", "HKD", "T0", "A"), headers.get(0).subList(1, 7));
        // The line must carry the head's key, and its unit and stock quantities are expected as 1,
        // though no quantity was typed.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "Replacement line", "1", "1")),
                query("SELECT MAS_REC_KEY, NAME, UOM_QTY, STK_QTY FROM REPLACEILINE WHERE MAS_REC_KEY = ?", headers.get(0).get(0)));
    }

    @Test
    public void scanIsNotOfferedOnALineOfADocumentThatIsNoLongerActive() throws Exception {
        final Container view = open("REPLACEIN").getApplicationView();
        click(view, "New");
        fill(view, "currId", "HKD");
        fill(view, "taxId", "T0");
        clickAction(view, "Insert");
        fill(view, "stkId", "ITEM1");
        setCell(view, "name", 0, "Item 1");
        click(view, "Save");
        // Post runs on the saved document before the line is selected, so Scan is checked on a
        // posted document.
        clickMenuItem(view, "Transitions", "Post");
        select(view, "stkId", "ITEM1");
        // Only whether the menu item is enabled is checked. Scan itself is never run.
        assertFalse(menuItem(view, "Functions", "Scan").isEnabled());
    }
}
