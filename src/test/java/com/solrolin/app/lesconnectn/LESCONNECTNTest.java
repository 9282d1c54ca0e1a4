/*
 * Opens LESCONNECT and searches, then passes the chosen row of its list to LESCONNECTN through a
 * ValueContext placed in the open parameters. One test edits the record and saves it; the other
 * clicks Generate on a request for quotation. Both then read the database directly with query
 * rather than through the screen.
 */
package com.solrolin.app.lesconnectn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A received sales record opened for edit from LESCONNECT's list, as its standard function opens
 * it (the document makes no new records): the change is saved to the record, its line stays.
 */
public class LESCONNECTNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("lesconnectn");
        // Org 01 and location 01 match the rows the LESCONNECT search is expected to list for this
        // session.
        execute("INSERT INTO SALESMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (1, 'S-1', '01', '01', 'A')");
        execute("INSERT INTO SALESLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (11, 1, 1, 'ITEM1')");
    }

    @Test
    public void recordOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View enquiryView = (View) open("LESCONNECT").getApplicationView();
        click(enquiryView, "Search");
        final List<String> docIds = column(enquiryView, "docId", 1);
        // The position of S-1 in the listed ids selects which row the document opens, so the ids
        // must be read after Search has filled the list.
        final Container documentView = open("LESCONNECTN", parameters(new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("S-1"), true))).getApplicationView();
        fill(documentView, "attnTo", "Mr Lee");
        click(documentView, "Save");

        // query returns one list of column values per row; ORG_ID is read as well to show the save
        // changed ATTN_TO and kept the record's org.
        assertEquals(Collections.singletonList(Arrays.asList("Mr Lee", "01")), query("SELECT ATTN_TO, ORG_ID FROM SALESMAS WHERE DOC_ID = 'S-1'"));
        // The line inserted in setup must still be there, with its item, after the master is
        // saved.
        assertEquals(Collections.singletonList(Arrays.asList("ITEM1")), query("SELECT STK_ID FROM SALESLINE WHERE MAS_REC_KEY = 1"));
    }

    @Test
    public void generateMakesAQuotationOfAReceivedRequestForQuotation() throws Exception {
        startApplicationServer();
        // APP_CODE RFQ_XML marks this record as the request for quotation that Generate is
        // expected to turn into a quotation.
        execute("INSERT INTO SALESMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG, APP_CODE) VALUES (2, 'R-1', '01', '01', 'A', 'RFQ_XML')");
        execute("INSERT INTO SALESLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (21, 2, 1, 'ITEM2')");
        final View enquiryView = (View) open("LESCONNECT").getApplicationView();
        click(enquiryView, "Search");
        // Two rows are listed now, S-1 and R-1, because this test adds R-1 to the same database.
        final List<String> docIds = column(enquiryView, "docId", 2);
        final Container documentView = open("LESCONNECTN", parameters(new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("R-1"), true))).getApplicationView();
        click(documentView, "Generate");

        // The join expects exactly one quotation line, carrying ITEM2 from R-1's line, on a
        // quotation master with status A.
        assertEquals(Collections.singletonList(Arrays.asList("ITEM2", "A")),
                query("SELECT L.STK_ID, M.STATUS_FLG FROM QUOTMAS M, QUOTLINE L WHERE L.MAS_REC_KEY = M.REC_KEY"));
        // The source record's status moves from A to E once the quotation is generated.
        assertEquals(Collections.singletonList(Collections.singletonList("E")), query("SELECT STATUS_FLG FROM SALESMAS WHERE REC_KEY = 2"));
    }

    /**
     * Puts the context in a new map under the fully qualified name of ValueContext, the only
     * parameter handed to open.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
