package com.solrolin.app.palletn;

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
 * The pallet document opened as the start opens it, headless: New takes the header defaults of the
 * session (org, location, user, status, date), a line inserted takes the line defaults and the
 * name typed in, and Save writes both rows, the line under its header.
 */
public class PALLETNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // Nothing is seeded; the count of one header below needs the table empty.
        openDatabase("palletn");
    }

    @Test
    public void newDocumentWithALineIsSaved() throws Exception {
        final Container view = open("PALLETN").getApplicationView();
        click(view, "New");
        clickAction(view, "Insert");
        setCell(view, "name", 0, "Pallet line");
        click(view, "Save");
        final List<List<String>> headers = query("SELECT REC_KEY, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM PALLETMAS");
        assertEquals(1, headers.size());
        // subList(1, 5) skips REC_KEY; the date default is not compared.
        assertEquals(Arrays.asList("01", "01", "ADMIN", "A"), headers.get(0).subList(1, 5));
        // "S" and both quantities of 1 are line defaults, not typed in.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "Pallet line", "S", "1", "1")),
                query("SELECT MAS_REC_KEY, NAME, LINE_TYPE, UOM_QTY, STK_QTY FROM PALLETLINE"));
    }
}
