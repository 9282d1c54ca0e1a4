/*
 * Opens the MRPCN document view the way MRPC's add and open actions do, by handing it a value
 * context built on a live MRPC view, then saves through the document and checks the table with
 * SQL. Both tests share the two rows seeded once for the class, and one of them renames a row;
 * each assertion holds whichever test runs first.
 */
package com.solrolin.app.mrpcn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;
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
 * The document as MRPC's standard functions open it: a new MRP preparation saved from it is written
 * with the home of the user and found by MRPC's search, and one opened for edit from MRPC's list is
 * saved with the change.
 */
public class MRPCNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("mrpcn");
        // The two rows differ only in org: D-1 is in org 01, the home org the tests expect, and
        // D-2 is in org 02, so D-2 must never appear in the enquiry's list.
        execute("INSERT INTO MRPPREPARE_MAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (1, 'D-1', '01', '01', 'A')");
        execute("INSERT INTO MRPPREPARE_MAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (2, 'D-2', '02', '01', 'A')");
    }

    @Test
    public void newDocumentIsSavedWithTheHomeOfTheUserAndListedByTheEnquiry() throws Exception {
        final View enquiryView = (View) open("MRPC").getApplicationView();
        // The add context wraps the enquiry view, and only docId is filled, so the org, location
        // and status checked below must come from the save and not from typed input.
        final Container documentView = open("MRPCN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "D-3");
        click(documentView, "Save");

        // Exactly one row is expected for D-3, holding org 01, location 01 and status A.
        assertEquals(Collections.singletonList(Arrays.asList("01", "01", "A")),
                query("SELECT ORG_ID, LOC_ID, STATUS_FLG FROM MRPPREPARE_MAS WHERE DOC_ID = 'D-3'"));
        // Searching afterwards with no pattern must list the new D-3 and still leave out D-2 of
        // org 02.
        click(enquiryView, "Search");
        final List<String> docIds = column(enquiryView, "docId", 2);
        assertTrue(docIds.contains("D-3"));
        assertFalse(docIds.contains("D-2"));
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View enquiryView = (View) open("MRPC").getApplicationView();
        click(enquiryView, "Search");
        final List<String> docIds = column(enquiryView, "docId", 1);
        // The row index passed to the open context is D-1's position in the listed column, so the
        // document opens on REC_KEY 1, and the check reads that key back rather than the doc id,
        // which the edit replaces.
        final Container documentView = open("MRPCN", parameters(new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("D-1"), true))).getApplicationView();
        fill(documentView, "docId", "Changed");
        click(documentView, "Save");

        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT DOC_ID FROM MRPPREPARE_MAS WHERE REC_KEY = 1"));
    }

    /**
     * Builds the open parameters as a single entry keyed by the fully qualified name of
     * ValueContext, holding the context the document view is opened with.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
