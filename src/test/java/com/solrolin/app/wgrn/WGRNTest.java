/*
 * Checks that the WGRN document, opened with a value context built from a WGR enquiry view, saves
 * WGRMAS rows. One test adds document D3 and expects org 01, location 01, user ADMIN and status A,
 * none of them filled in by the test. The other searches the enquiry, opens its row of key 1 for
 * edit and expects the typed remark stored. Both hand the context over in a parameter map.
 */
package com.solrolin.app.wgrn;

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
 * The outsourcing goods receipt document as WGR's standard functions open it: a new document saved from it
 * takes the home of the user, and a document opened for edit from WGR's list is saved with
 * the change.
 */
public class WGRNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("wgrn");
        execute("INSERT INTO WGRMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, DOC_ID) VALUES (1, '01', '01', 'ADMIN', 'A', 'D1')");
        // The org 02 row must stay out of the enquiry's Search, since the edit test expects key 1
        // alone in the list.
        execute("INSERT INTO WGRMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, DOC_ID) VALUES (2, '02', '01', 'ADMIN', 'A', 'D2')");
    }

    @Test
    public void newDocumentIsSavedWithTheHomeOfTheUser() throws Exception {
        final View enquiryView = (View) open("WGR").getApplicationView();
        // The add context takes the enquiry view, so the new document is opened as WGR's add would
        // open it, without picking any row.
        final Container documentView = open("WGRN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "D3");
        click(documentView, "Save");

        // The one row of D3 must hold the home values, though only the document id was typed.
        assertEquals(Collections.singletonList(Arrays.asList("01", "01", "ADMIN", "A")),
                query("SELECT ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM WGRMAS WHERE DOC_ID = 'D3'"));
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View enquiryView = (View) open("WGR").getApplicationView();
        click(enquiryView, "Search");
        final List<String> recKeys = column(enquiryView, "recKey", 1);
        assertEquals(Collections.singletonList("1"), recKeys);
        // The position of key 1 in the searched list is 0 here, and that position is the row the
        // context opens.
        final Container documentView = open("WGRN", parameters(new OpenDocumentActionValueContext(enquiryView, recKeys.indexOf("1"), true))).getApplicationView();
        fill(documentView, "remark", "CHANGED");
        click(documentView, "Save");

        assertEquals(Collections.singletonList(Collections.singletonList("CHANGED")), query("SELECT REMARK FROM WGRMAS WHERE REC_KEY = 1"));
    }

    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The context is the map's only entry, keyed by the ValueContext class name.
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
