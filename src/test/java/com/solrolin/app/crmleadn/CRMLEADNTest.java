/*
 * Checks the lead document CRMLEADN in the two ways it is opened from the CRMLEAD enquiry: with an
 * AddDocumentActionValueContext for a new lead, and with an OpenDocumentActionValueContext for an
 * existing one. Two leads are seeded once and shared by both tests: L-1 in org 01 and L-2 in org
 * 02. The lead L-3 saved by the first test also stays in the table. Each test saves through the
 * view and checks the row with SQL.
 */
package com.solrolin.app.crmleadn;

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
 * The lead document as CRMLEAD's standard functions open it: a new lead saved from it is found by
 * CRMLEAD's search, and a lead opened for edit from CRMLEAD's list is saved with the change.
 */
public class CRMLEADNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("crmleadn");
        // L-1 is in org 01, location 01, user ADMIN, with status A, the same values a new lead is
        // expected to be saved with.
        execute("INSERT INTO CRMLEAD (REC_KEY, DOC_ID, SUBJECT, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (1, 'L-1', 'First', '01', '01', 'ADMIN', 'A')");
        // L-2 is in org 02, and the expected enquiry lists leave it out.
        execute("INSERT INTO CRMLEAD (REC_KEY, DOC_ID, SUBJECT, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (2, 'L-2', 'Other org', '02', '01', 'ADMIN', 'A')");
    }

    @Test
    public void newLeadIsSavedWithTheHomeOfTheUserAndListedByTheEnquiry() throws Exception {
        final View enquiryView = (View) open("CRMLEAD").getApplicationView();
        // The add context carries only the enquiry view, and no org, location, user or status is
        // typed, yet the assertion expects 01, 01, ADMIN and A.
        final Container documentView = open("CRMLEADN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "L-3");
        fill(documentView, "subject", "New lead");
        click(documentView, "Save");

        // One row is expected, holding the subject as typed and the four values that were not
        // typed.
        assertEquals(Collections.singletonList(Arrays.asList("New lead", "01", "01", "ADMIN", "A")),
                query("SELECT SUBJECT, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM CRMLEAD WHERE DOC_ID = 'L-3'"));
        // The same enquiry view is searched after the save, and it expects L-1 then L-3 in that
        // order, with L-2 of org 02 absent.
        click(enquiryView, "Search");
        assertEquals(Arrays.asList("L-1", "L-3"), column(enquiryView, "docId", 2));
    }

    @Test
    public void leadOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View enquiryView = (View) open("CRMLEAD").getApplicationView();
        click(enquiryView, "Search");
        // The positions in this list are the row indexes the open context uses.
        final List<String> docIds = column(enquiryView, "docId", 1);
        // indexOf gives the row of L-1 in the listed docId values, and the context opens that row.
        final Container documentView = open("CRMLEADN", parameters(new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("L-1"), true))).getApplicationView();
        fill(documentView, "subject", "Changed");
        click(documentView, "Save");

        // Checked with SQL, so the edit must have been written to CRMLEAD: one row and one column
        // holding the new subject.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT SUBJECT FROM CRMLEAD WHERE DOC_ID = 'L-1'"));
    }

    /**
     * Wraps a context in a new map keyed by the fully qualified name of ValueContext, the key
     * under which open receives it here.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
