/*
 * Starts the application server and seeds one stock item. It then walks one request through three
 * applications in order: INVINRN saves it with a line, INVINR lists and posts it, and INVIN copies
 * its line through a picker. The request's REC_KEY is read right after saving so the last check
 * can match it against the copied line's source key. Dialog messages are drained before the second
 * Post, so only that Post's refusal is checked.
 */
package com.solrolin.app.invinr;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A stock-in request entered in INVINRN and posted from INVINR's Transitions is offered by INVIN's
 * Copy from INVINR, and the line picked becomes a line of a new stock-in; a second Post of it is
 * refused.
 */
public class INVINRPostTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("invinrpost");
        startApplicationServer();
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID, STATUS_FLG, LINE_TYPE) VALUES (1, 'ITEM1', 'Item 1', 'PCS', '01', 'A', 'S')");
    }

    @Test
    public void postedRequestIsCopiedIntoAStockIn() throws Exception {
        final View requestEnquiryView = (View) open("INVINR").getApplicationView();
        // The add context ties the new request to the enquiry view opened above, the same view
        // that later searches and posts it.
        final Container requestView = open("INVINRN", Collections.<String, Object>singletonMap(ValueContext.class.getName(), new AddDocumentActionValueContext(requestEnquiryView))).getApplicationView();
        fill(requestView, "docId", "IR-1");
        clickAction(requestView, "Insert");
        // The Insert action gives the line table a row at index 0, whose stock id is then set to
        // the seeded ITEM1.
        setCell(requestView, "stkId", 0, "ITEM1");
        click(requestView, "Save");
        // The key is kept as text, the form query returns, so it compares directly with
        // SRC_REC_KEY at the end.
        final String recKey = query("SELECT REC_KEY FROM INVINRMAS_VIEW WHERE DOC_ID = 'IR-1'").get(0).get(0);
        click(requestEnquiryView, "Search");
        column(requestEnquiryView, "docId", 1);
        select(requestEnquiryView, "docId", "IR-1");
        click(requestEnquiryView, "Post");
        // posted twice by mistake: the second is refused and the request stays posted
        dialogMessages();
        click(requestEnquiryView, "Post");
        assertTrue(dialogMessages().toString().contains("does not allow POST"));
        // STATUS_FLG is E after the first Post, and the refused second Post leaves it so.
        assertEquals("E", query("SELECT STATUS_FLG FROM INVINRMAS_VIEW WHERE DOC_ID = 'IR-1'").get(0).get(0));

        final Container enquiryView = open("INVIN").getApplicationView();
        // pick gets two lambdas. The first opens the picker from INVIN's Copy From menu. The
        // second works inside the picker: it searches, selects the request, switches to multiple
        // selection, checks the ITEM1 line and copies.
        pick(() -> clickMenuItem(enquiryView, "Copy From", "Copy from INVINR"), picker -> {
            click(picker, "Search");
            select(picker, "docId", "IR-1");
            column(picker, "stkId", 1);
            click(picker, "Multiple Selection");
            check(picker, "stkId", "ITEM1");
            click(picker, "Copy");
        });
        // The query has no WHERE, so INVINLINE must hold exactly this one line, with source code
        // INVINR and the request key read after saving.
        assertEquals(Arrays.asList(Arrays.asList("ITEM1", "INVINR", recKey)),
                query("SELECT STK_ID, SRC_CODE, SRC_REC_KEY FROM INVINLINE"));
    }
}
