/*
 * Seeds two SCRNR documents in different orgs and locations, then opens SCRNRN with the two
 * contexts the SCRNR enquiry hands over: an add context for a new document, and an open context
 * that points at a row of the enquiry's list. Each test saves through the document view and reads
 * SCRNRMAS_VIEW back by SQL. The database is set up once for the class and shared, so each test
 * checks only rows the other cannot disturb.
 */
package com.solrolin.app.scrnrn;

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
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The SCRNR document as SCRNR's standard functions open it: a new one is saved with the home of the
 * user, and one opened for edit from SCRNR's list is saved with the change.
 */
public class SCRNRNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("scrnrn");
        execute("INSERT INTO SCRNRMAS_VIEW (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, REMARK) VALUES (1, 'D-1', '01', '01', 'ADMIN', 'A', 'First')");
        // D-2 is in org 02 and location 02, so an enquiry limited to the user's org and location
        // must never list it.
        execute("INSERT INTO SCRNRMAS_VIEW (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, REMARK) VALUES (2, 'D-2', '02', '02', 'ADMIN', 'A', 'Other org')");
    }

    @Test
    public void newDocumentIsSavedWithTheHomeOfTheUserAndListedByTheEnquiry() throws Exception {
        final View enquiryView = (View) open("SCRNR").getApplicationView();
        // The add context wraps the open enquiry view, which ties the new document to that
        // enquiry.
        final Container documentView = open("SCRNRN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "D-3");
        fill(documentView, "remark", "New document");
        click(documentView, "Save");

        // The test never fills in org, location, user or status. The expected 01, 01, ADMIN and A
        // can therefore only come from the session when Save writes the new row.
        assertEquals(Collections.singletonList(Arrays.asList("New document", "01", "01", "ADMIN", "A")),
                query("SELECT REMARK, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM SCRNRMAS_VIEW WHERE DOC_ID = 'D-3'"));
        click(enquiryView, "Search");
        // The result must list D-1 and the new D-3 but not D-2 from org 02. A set is used because
        // the test does not rely on the listing order.
        assertEquals(new TreeSet<String>(Arrays.asList("D-1", "D-3")), new TreeSet<String>(column(enquiryView, "docId", 2)));
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View enquiryView = (View) open("SCRNR").getApplicationView();
        click(enquiryView, "Search");
        final List<String> docIds = column(enquiryView, "docId", 1);
        // D-1's row index is looked up in the listed ids rather than fixed. If the other test has
        // already saved D-3, that document may shift D-1's position in the list.
        final Container documentView = open("SCRNRN", parameters(new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("D-1"), true))).getApplicationView();
        fill(documentView, "remark", "Changed");
        click(documentView, "Save");

        // Only REMARK is read back, because it is the one field this test changed.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT REMARK FROM SCRNRMAS_VIEW WHERE DOC_ID = 'D-1'"));
    }

    /**
     * Puts the context into a map under ValueContext's class name, the same key SDRNTest fills
     * inline when it opens SDRN.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
