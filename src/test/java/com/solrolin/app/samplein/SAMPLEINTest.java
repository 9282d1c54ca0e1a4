/*
 * Opens SAMPLEI, then opens SAMPLEIN with an AddDocumentActionValueContext on that view. The test
 * fills the header, inserts a line and saves. It checks that the head gets org 01, location 01,
 * user ADMIN and status 'A', and that the single line links to the head's generated key. Last, the
 * same enquiry view searches SI-1 and must list exactly that key.
 */
package com.solrolin.app.samplein;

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
 * The sample issue document opened from SAMPLEI's New as the start opens it, headless: the header
 * filled in its form and a line typed in, Save writes the head with the home of the user and the
 * line under it, and SAMPLEI's search lists it.
 */
public class SAMPLEINTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("samplein");
    }

    @Test
    public void newSampleIssueWithALineIsSaved() throws Exception {
        // The view is held as a View for the context constructor and cast back to Container for
        // the helpers further down.
        final View enquiryView = (View) open("SAMPLEI").getApplicationView();
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), new AddDocumentActionValueContext(enquiryView));
        final Container documentView = open("SAMPLEIN", parameters).getApplicationView();
        fill(documentView, "docId", "SI-1");
        fill(documentView, "remark", "Samples for the fair");
        clickAction(documentView, "Insert");
        setCell(documentView, "stkId", 0, "A1");
        click(documentView, "Save");
        final List<List<String>> headers = query("SELECT REC_KEY, REMARK, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM SAMPLEIMAS WHERE DOC_ID = 'SI-1'");
        assertEquals(1, headers.size());
        // subList(1, 6) drops REC_KEY, which is generated and is checked against the line and the
        // search result instead.
        assertEquals(Arrays.asList("Samples for the fair", "01", "01", "ADMIN", "A"), headers.get(0).subList(1, 6));
        // All of SAMPLEILINE is read, so this line must be the only one there.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "A1")), query("SELECT MAS_REC_KEY, STK_ID FROM SAMPLEILINE"));
        type((Container) enquiryView, "docId", "SI-1");
        click((Container) enquiryView, "Search");
        // The key found by the search must be the head key read back from the database, not merely
        // some row named SI-1.
        assertEquals(Arrays.asList(headers.get(0).get(0)), column((Container) enquiryView, "recKey", 1));
    }
}
