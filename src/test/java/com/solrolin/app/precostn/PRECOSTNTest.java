/*
 * Seeds PRECOST_MAS once with D-1 in org 01 and D-2 in org 02, both at location 01, user ADMIN and
 * status A. The tests open the PRECOST enquiry, then PRECOSTN through an action context wrapping
 * that enquiry view, passed in the parameter map. One test adds a document and one edits D-1. Both
 * share the seeded table and verify by SQL against PRECOST_MAS.
 */
package com.solrolin.app.precostn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static org.junit.Assert.assertEquals;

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
 * The document as PRECOST's standard functions open it: a new pre-costing saved from it is written
 * with the home of the user and found by PRECOST's search, and one opened for edit from PRECOST's
 * list is saved with the change.
 */
public class PRECOSTNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // Everything inserted and queried in this class goes to the database opened here.
        openDatabase("precostn");
        execute("INSERT INTO PRECOST_MAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (1, 'D-1', '01', '01', 'ADMIN', 'A')");
        execute("INSERT INTO PRECOST_MAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (2, 'D-2', '02', '01', 'ADMIN', 'A')");
    }

    @Test
    public void newDocumentIsSavedWithTheHomeOfTheUserAndListedByTheEnquiry() throws Exception {
        final View enquiryView = (View) open("PRECOST").getApplicationView();
        final Container documentView = open("PRECOSTN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "D-3");
        click(documentView, "Save");

        // docId is the one field set, so the org, location, user and status found in the row must
        // all be filled in by the save.
        assertEquals(Collections.singletonList(Arrays.asList("01", "01", "ADMIN", "A")),
                query("SELECT ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM PRECOST_MAS WHERE DOC_ID = 'D-3'"));
        click(enquiryView, "Search");
        // Only org 01 documents appear, so D-2 is dropped and the list reads D-1, D-3 in that
        // order; the 2 handed to column matches that count.
        assertEquals(Arrays.asList("D-1", "D-3"), column(enquiryView, "docId", 2));
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View enquiryView = (View) open("PRECOST").getApplicationView();
        click(enquiryView, "Search");
        final List<String> docIds = column(enquiryView, "docId", 1);
        // D-1's index in the listed docIds picks the row the edit context refers to, and would be
        // -1 were D-1 absent.
        final Container documentView = open("PRECOSTN", parameters(new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("D-1"), true))).getApplicationView();
        fill(documentView, "remark", "Changed");
        click(documentView, "Save");

        // The REMARK column alone is queried, confirming the change typed in the form was written
        // to D-1.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT REMARK FROM PRECOST_MAS WHERE DOC_ID = 'D-1'"));
    }

    /**
     * Builds a single-entry map with the context stored under ValueContext's fully qualified class
     * name.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
