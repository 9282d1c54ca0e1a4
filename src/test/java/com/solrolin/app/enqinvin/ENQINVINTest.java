/*
 * Builds the enquiry's data through the application instead of SQL. A stock-in with lines for S1
 * and S2 is entered in INVINN and saved, then found and posted in INVIN, and only then is ENQINVIN
 * searched for S1. The record key the save produced is read back with SQL so the enquiry's row can
 * be matched against it.
 */
package com.solrolin.app.enqinvin;

import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock-in lines enquiry opened as the start opens it, headless: a stock-in entered in INVINN
 * with a line of each of two items and posted from INVIN is listed, for the item typed, with its
 * document.
 */
public class ENQINVINTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqinvin");
        // The application server is started along with the database, before the test runs.
        startApplicationServer();
        // Both items are inserted before the test so that S1 and S2 can be entered as line stock
        // IDs.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, LINE_TYPE) VALUES (1, 'S1', 'Stock 1', 'PCS', 'S')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, LINE_TYPE) VALUES (2, 'S2', 'Stock 2', 'PCS', 'S')");
    }

    @Test
    public void searchListsThePostedStockInLinesOfTheStock() throws Exception {
        final View invinView = (View) open("INVIN").getApplicationView();
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), new AddDocumentActionValueContext(invinView));
        final Container documentView = open("INVINN", parameters).getApplicationView();
        fill(documentView, "docId", "IN1");
        fill(documentView, "docDate", BusinessUtility.today());
        // Each Insert adds one line, so row 0 takes S1 and the second Insert makes row 1 for S2.
        clickAction(documentView, "Insert");
        setCell(documentView, "stkId", 0, "S1");
        clickAction(documentView, "Insert");
        setCell(documentView, "stkId", 1, "S2");
        click(documentView, "Save");
        // The first column of the first result row is the key; get(0) throws
        // IndexOutOfBoundsException if no IN1 row was written.
        final String recKey = query("SELECT REC_KEY FROM INVINMAS_VIEW WHERE DOC_ID = 'IN1'").get(0).get(0);
        type(invinView, "docId", "IN1");
        click(invinView, "Search");
        // The returned list is unused; the call is made only for its effect on the view before the
        // row is selected.
        column(invinView, "docId", 1);
        select(invinView, "docId", "IN1");
        click(invinView, "Post");

        final Container view = open("ENQINVIN").getApplicationView();
        type(view, "stkId", "S1");
        click(view, "Search");
        // Both lines share document IN1, yet only one row is expected, since only the S1 line
        // matches the item typed.
        assertEquals(Arrays.asList(recKey), column(view, "recKey", 1));
        assertEquals(Arrays.asList("IN1"), column(view, "docId", 1));
    }
}
