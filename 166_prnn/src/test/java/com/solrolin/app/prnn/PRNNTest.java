package com.solrolin.app.prnn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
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
 * The purchase request document opened as the start opens it, headless: New, the header filled in
 * its form and a line typed in, Save writes the head with the defaults of the org and location and
 * the line under it.
 */
public class PRNNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("prnn");
        startApplicationServer();
    }

    @Test
    public void newDocumentWithALineIsSaved() throws Exception {
        final Container view = open("PRNN").getApplicationView();
        clickAction(view, "New");
        fill(view, "prnnGroup1", "Office supplies");
        clickAction(view, "Insert");
        setCell(view, "name", 0, "Paper");
        click(view, "Save");
        final List<List<String>> headers = query("SELECT REC_KEY, ORG_ID, LOC_ID, PRNN_GROUP1, STATUS_FLG FROM PRMAS");
        assertEquals(1, headers.size());
        assertEquals(Arrays.asList("01", "01", "Office supplies", "A"), headers.get(0).subList(1, 5));
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "Paper", "1", "1")),
                query("SELECT MAS_REC_KEY, NAME, UOM_QTY, STK_QTY FROM PRLINE"));
    }
}
