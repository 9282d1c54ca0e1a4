/*
 * Exercises the SPBCAT document screen as the enquiry opens it. Each test first opens the SPBCAT
 * enquiry, wraps that view in an add or open context, and passes it as SPBCATN's ValueContext
 * parameter. Saves are checked directly in SALEPB_MAS. The new document is also checked through
 * the enquiry's location 01 search and by reopening it from that list.
 */
package com.solrolin.app.spbcatn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.type;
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
 * The SPBCAT document as SPBCAT's standard functions open it: a new one is saved with the home of
 * the user, listed by SPBCAT and opened from there with its category item, and one opened for edit
 * from SPBCAT's list is saved with the change.
 */
public class SPBCATNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("spbcatn");
        // D-1 is in org and location 01 and D-2 in 02, so a location 01 search of the home org
        // lists D-1 and never D-2.
        execute("INSERT INTO SALEPB_MAS (REC_KEY, APP_CODE, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, REMARK) VALUES (1, 'SPBCATN', 'D-1', '01', '01', 'ADMIN', 'A', 'First')");
        execute("INSERT INTO SALEPB_MAS (REC_KEY, APP_CODE, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, REMARK) VALUES (2, 'SPBCATN', 'D-2', '02', '02', 'ADMIN', 'A', 'Other org')");
    }

    @Test
    public void newDocumentIsSavedWithTheHomeOfTheUserAndListedByTheEnquiryWithItsCategoryItem() throws Exception {
        final View enquiryView = (View) open("SPBCAT").getApplicationView();
        final Container documentView = open("SPBCATN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        // Only the document id and remark are filled. The app code, org, location, user and status
        // asserted below are not typed here.
        fill(documentView, "docId", "D-3");
        fill(documentView, "remark", "New document");
        // cat1Id is filled only after the Insert action, and the reopened view later shows CAT1 in
        // its cat1Id column.
        clickAction(documentView, "Insert");
        fill(documentView, "cat1Id", "CAT1");
        click(documentView, "Save");

        assertEquals(Collections.singletonList(Arrays.asList("New document", "SPBCATN", "01", "01", "ADMIN", "A")),
                query("SELECT REMARK, APP_CODE, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM SALEPB_MAS WHERE DOC_ID = 'D-3'"));
        type(enquiryView, "locId", "01");
        click(enquiryView, "Search");
        final List<String> docIds = column(enquiryView, "docId", 2);
        // Compared as sets, so the order in which D-1 and D-3 are listed does not matter.
        assertEquals(new TreeSet<String>(Arrays.asList("D-1", "D-3")), new TreeSet<String>(docIds));
        // D-3's position in the listed ids picks the row to open. The flag is false here and true
        // in the edit test.
        final Container reopenedView = open("SPBCATN", parameters(new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("D-3"), false))).getApplicationView();
        assertEquals(Collections.singletonList("CAT1"), column(reopenedView, "cat1Id", 1));
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View enquiryView = (View) open("SPBCAT").getApplicationView();
        type(enquiryView, "locId", "01");
        click(enquiryView, "Search");
        final List<String> docIds = column(enquiryView, "docId", 1);
        // indexOf gives D-1's position among the listed rows, and the open context uses it to pick
        // the document.
        final Container documentView = open("SPBCATN", parameters(new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("D-1"), true))).getApplicationView();
        fill(documentView, "remark", "Changed");
        click(documentView, "Save");

        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT REMARK FROM SALEPB_MAS WHERE DOC_ID = 'D-1'"));
    }

    /**
     * Builds the one-entry map that open takes, keyed by ValueContext's class name, as in SPTest.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
