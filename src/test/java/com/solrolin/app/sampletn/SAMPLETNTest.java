/*
 * Opens the SAMPLETN document from a SAMPLET enquiry view, passing a value context for either a
 * new document or a listed row. It then saves through the document view and checks the stored head
 * with SQL and with the enquiry's list. Both tests share the class-wide seed of D-1 in org 01 and
 * D-2 in org 02. Each context reaches the document only through the one-entry map that parameters
 * builds.
 */
package com.solrolin.app.sampletn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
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
 * The sample transfer document as SAMPLET's standard functions open it: a new transfer is saved
 * with the home of the user, listed by SAMPLET and opened from there with its line, and a transfer
 * opened for edit from SAMPLET's list is saved with the change.
 */
public class SAMPLETNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sampletn");
        // D-1 sits in org 01, location 01 and D-2 in org 02, location 02, so only D-1 should show
        // in the session's list.
        execute("INSERT INTO SAMPLETMAS_VIEW (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, REMARK) VALUES (1, 'D-1', '01', '01', 'ADMIN', 'A', 'First')");
        execute("INSERT INTO SAMPLETMAS_VIEW (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, REMARK) VALUES (2, 'D-2', '02', '02', 'ADMIN', 'A', 'Other org')");
    }

    @Test
    public void newDocumentIsSavedWithTheHomeOfTheUserAndListedByTheEnquiryWithItsLine() throws Exception {
        final View enquiryView = (View) open("SAMPLET").getApplicationView();
        // The add context ties the new document to the enquiry view opened just before it; that
        // same view is searched later for the saved row.
        final Container documentView = open("SAMPLETN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "D-3");
        fill(documentView, "remark", "New document");
        // Insert adds a line, so the stock id filled next lands on it and comes back when D-3 is
        // reopened.
        clickAction(documentView, "Insert");
        fill(documentView, "stkId", "ITEM1");
        click(documentView, "Save");

        // Only the document id and remark were typed. Org 01, location 01, user ADMIN and status A
        // come from the session.
        assertEquals(Collections.singletonList(Arrays.asList("New document", "01", "01", "ADMIN", "A")),
                query("SELECT REMARK, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM SAMPLETMAS_VIEW WHERE DOC_ID = 'D-3'"));
        click(enquiryView, "Search");
        final List<String> docIds = column(enquiryView, "docId", 2);
        // D-2 stays out because its org is 02, and the sets ignore list order.
        assertEquals(new TreeSet<String>(Arrays.asList("D-1", "D-3")), new TreeSet<String>(docIds));
        // The row index is taken from the listed ids, so it matches wherever D-3 falls in the
        // list. The flag here is false, unlike the true passed in the edit test.
        final Container reopenedView = open("SAMPLETN", parameters(new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("D-3"), false))).getApplicationView();
        assertEquals(Collections.singletonList("ITEM1"), column(reopenedView, "stkId", 1));
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View enquiryView = (View) open("SAMPLET").getApplicationView();
        click(enquiryView, "Search");
        final List<String> docIds = column(enquiryView, "docId", 1);
        // The flag true here goes with opening D-1 for edit, so the remark filled next is saved
        // onto the existing row.
        final Container documentView = open("SAMPLETN", parameters(new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("D-1"), true))).getApplicationView();
        fill(documentView, "remark", "Changed");
        click(documentView, "Save");

        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT REMARK FROM SAMPLETMAS_VIEW WHERE DOC_ID = 'D-1'"));
    }

    /**
     * Puts the context under the fully qualified name of ValueContext, the only entry each open
     * call here passes.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
