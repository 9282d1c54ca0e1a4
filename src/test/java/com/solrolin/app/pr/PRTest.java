/*
 * Seeds four PRMAS rows once, then starts the application server. The tests cover three ways of
 * using the PR enquiry: opened through a goto context, searched with nothing typed, and used to
 * edit a row through the document view its Edit opens. Rows 1 and 3 share doc id D-1 but differ in
 * org, which lets the first test tell the home organisation's document from another's. The edit
 * test writes to row 2 and is checked by SQL on REC_KEY.
 */
package com.solrolin.app.pr;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAndOpen;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The purchase requisition enquiry as PRNN's shortcut opens it: it shows the document the shortcut
 * names, a search lists only the documents of the home organisation, and its Edit opens PRNN on
 * the selected document, whose Save writes the change.
 */
public class PRTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pr");
        Object[][] rows = {{1, "01", "01", "D-1"}, {2, "01", "01", "D-2"}, {3, "02", "01", "D-1"}, {4, "01", "01", "X-4"}};
        for (Object[] row : rows) {
            execute("INSERT INTO PRMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG, DOC_DATE) VALUES (?, ?, ?, ?, 'A', DATE '2026-01-01')", row);
        }
        // Started in the one-time setup after the rows are in, so the server is up for all three
        // tests.
        startApplicationServer();
    }

    @Test
    public void shortcutOfTheDocumentShowsTheDocumentOfTheHomeOrganisation() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The context names PRNN, org 01 and D-1. Row 3 also has D-1 but sits in org 02, so only
        // row 1 may show.
        parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext("PRNN", "01", "D-1"));
        final Container view = open("PR", parameters).getApplicationView();
        assertEquals(Collections.singletonList("1"), column(view, "recKey", 1));
    }

    @Test
    public void searchListsTheDocumentsOfTheHomeOrganisation() throws Exception {
        final Container view = open("PR").getApplicationView();
        click(view, "Search");
        // Row 3, in org 02, is dropped, and because this compares a List, rows 1, 2 and 4 must
        // come back in that order.
        assertEquals(Arrays.asList("1", "2", "4"), column(view, "recKey", 3));
    }

    @Test
    public void editOfTheSelectedDocumentOpensPrnnOnItAndSavesTheChange() throws Exception {
        final Container enquiryView = open("PR").getApplicationView();
        click(enquiryView, "Search");
        // The result is discarded; the three listed rows are read before select picks D-2.
        column(enquiryView, "docId", 3);
        select(enquiryView, "docId", "D-2");
        // clickAndOpen hands back the view that Edit opens, which is filled and saved like any
        // document view.
        final Container documentView = clickAndOpen(enquiryView, "Edit");
        fill(documentView, "prnnGroup1", "Changed");
        click(documentView, "Save");

        // REC_KEY 2 identifies the edited row, since D-2 is unique to it.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT PRNN_GROUP1 FROM PRMAS WHERE REC_KEY = 2"));
    }
}
