/*
 * Opens RNS, then opens RNSN with an AddDocumentActionValueContext built on that enquiry view and
 * passed in the parameters map. The test fills the header, inserts one line and saves. It then
 * checks that the head gets org 01, location 01, user ADMIN and status 'A' without the test
 * setting them, and that the line points at the head's generated key. Last, it searches the same
 * RNS view for the new document.
 */
package com.solrolin.app.rnsn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The supplier return document opened from RNS's New as the start opens it, headless: the header
 * filled in its form and a line typed in, Save writes the head with the home of the user and the
 * line under it, and RNS then lists it.
 */
public class RNSNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("rnsn");
    }

    @Test
    public void newReturnWithALineIsSavedAndListedByTheEnquiry() throws Exception {
        // The cast is needed because AddDocumentActionValueContext takes a View, while the helpers
        // below take a Container.
        final View enquiryView = (View) open("RNS").getApplicationView();
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The context is stored under ValueContext's class name as the map key.
        parameters.put(ValueContext.class.getName(), new AddDocumentActionValueContext(enquiryView));
        final Container documentView = open("RNSN", parameters).getApplicationView();
        fill(documentView, "docId", "RS-1");
        fill(documentView, "remark", "Damaged on arrival");
        clickAction(documentView, "Insert");
        // Row 0 is the row that Insert has just added to the empty line table.
        setCell(documentView, "stkId", 0, "A1");
        click(documentView, "Save");
        final List<List<String>> headers = query("SELECT REC_KEY, REMARK, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM RNSMAS WHERE DOC_ID = 'RS-1'");
        // Exactly one head must carry RS-1, so a second write on Save would fail here.
        assertEquals(1, headers.size());
        // subList(1, 6) skips REC_KEY, which is generated; it is compared against the line
        // instead.
        assertEquals(Arrays.asList("Damaged on arrival", "01", "01", "ADMIN", "A"), headers.get(0).subList(1, 6));
        // The query reads all of RNSLINE, so this also requires that the single line is the only
        // line and hangs under the saved head.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "A1")), query("SELECT MAS_REC_KEY, STK_ID FROM RNSLINE"));
        // The search reuses the enquiry view that was opened before the document, so the test
        // checks that this view finds RS-1 after the Save.
        type(enquiryView, "docId", "RS-%");
        click(enquiryView, "Search");
        assertEquals(Arrays.asList("RS-1"), column(enquiryView, "docId", 1));
    }
}
