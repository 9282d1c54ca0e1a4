/*
 * Sets up, once per class, a stock-out request OR-1 with one ITEM1 line. The request is entered
 * through INVOUTRN, saved, found by INVOUTR's search and posted, and its REC_KEY is kept in a
 * static field. Each test then goes through pick with a menu click and the steps taken in the
 * picker, and checks the line that lands in its own target table. Both tests rely on the same
 * posted request, and neither one writes to the request's tables.
 */
package com.solrolin.app.invoutr;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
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

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A stock-out request entered in INVOUTRN and posted from INVOUTR's Transitions is offered by
 * INVOUT's Copy from Stock-out Request and by PRNN's Transfer from INVOUTR, each taking its line.
 */
public class INVOUTRPostTest {

    /**
     * This is the header key of OR-1, read after its save. The copy test expects it as the source
     * key of the copied line.
     */
    private static String recKey;

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("invoutrpost");
        startApplicationServer();
        // This is the only stock item, in org 01, and it is the item the request line is set to.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID, STATUS_FLG, LINE_TYPE) VALUES (1, 'ITEM1', 'Item 1', 'PCS', '01', 'A', 'S')");
        final View requestEnquiryView = (View) open("INVOUTR").getApplicationView();
        // The context is built from requestEnquiryView, so the request opens as a new document
        // tied to that enquiry.
        final Container requestView = open("INVOUTRN", Collections.<String, Object>singletonMap(ValueContext.class.getName(), new AddDocumentActionValueContext(requestEnquiryView))).getApplicationView();
        fill(requestView, "docId", "OR-1");
        // Insert adds the line whose stkId is set at row 0 on the next step.
        clickAction(requestView, "Insert");
        setCell(requestView, "stkId", 0, "ITEM1");
        click(requestView, "Save");
        // Takes the first value of the first row. Values come back as strings, which is why recKey
        // is a String.
        recKey = query("SELECT REC_KEY FROM INVOUTRMAS_VIEW WHERE DOC_ID = 'OR-1'").get(0).get(0);
        click(requestEnquiryView, "Search");
        column(requestEnquiryView, "docId", 1);
        select(requestEnquiryView, "docId", "OR-1");
        // Posting happens here, once. The two tests below only pick the request; they do not post
        // it.
        click(requestEnquiryView, "Post");
    }

    @Test
    public void postedRequestIsCopiedIntoAStockOut() throws Exception {
        final Container enquiryView = open("INVOUT").getApplicationView();
        // The Copy from Stock-out Request item of the Copy From menu opens the picker that the
        // second lambda works in.
        pick(() -> clickMenuItem(enquiryView, "Copy From", "Copy from Stock-out Request"), picker -> {
            click(picker, "Search");
            select(picker, "docId", "OR-1");
            column(picker, "stkId", 1);
            // Multiple Selection is switched on before the ITEM1 line is checked and copied.
            click(picker, "Multiple Selection");
            check(picker, "stkId", "ITEM1");
            click(picker, "Copy");
        });
        // One line is expected, whose source code is INVOUTR and whose source key is OR-1's header
        // key.
        assertEquals(Arrays.asList(Arrays.asList("ITEM1", "INVOUTR", recKey)),
                query("SELECT STK_ID, SRC_CODE, SRC_REC_KEY FROM INVOUTLINE"));
    }

    @Test
    public void postedRequestIsTransferredIntoAPurchaseRequest() throws Exception {
        final Container documentView = open("PRNN").getApplicationView();
        // PR-1 is saved before the transfer, so the transfer runs on a saved document.
        click(documentView, "New");
        fill(documentView, "docId", "PR-1");
        click(documentView, "Save");
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from INVOUTR"), picker -> {
            click(picker, "Search");
            column(picker, "stkId", 1);
            check(picker, "stkId", "ITEM1");
            click(picker, "Confirm Transfer");
        });
        // The source code here is INVOUTRN, not INVOUTR as in the copy test, and no source key is
        // checked.
        assertEquals(Arrays.asList(Arrays.asList("ITEM1", "INVOUTRN")),
                query("SELECT STK_ID, SRC_CODE FROM PRLINE"));
    }
}
