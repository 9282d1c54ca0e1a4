/*
 * Seeds five ASSETRELOCMAS documents and drives the ASSETRELOCN document view in two ways: created
 * new from an ASSETRELOC view, or opened on a row found by an ASSETRELOC search. Each way passes
 * the enquiry view inside a one-entry parameter map, changes a field, saves, and reads the table
 * back with SQL. Both tests share the seeded table and neither relies on the other running first.
 */
package com.solrolin.app.assetrelocn;

import static com.bririren.start.ApplicationTestSupport.click;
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
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The asset relocation document as ASSETRELOC's standard functions open it:
 * a new one is saved with the home of the user, and
 * one opened for edit from ASSETRELOC's list is saved with the change.
 */
public class ASSETRELOCNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("assetrelocn");
        Object[][] rows = {
            {1, "01", "01", "D001"},
            {2, "01", "01", "D002"},
            {3, "02", "01", "D003"},
            {4, "01", "02", "D004"},
            {5, "01", "01", "XX005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO ASSETRELOCMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, 'ADMIN', ?, 'A')", row);
        }
    }

    @Test
    public void newDocumentIsSavedWithTheHomeOfTheUser() throws Exception {
        final View enquiryView = (View) open("ASSETRELOC").getApplicationView();
        // The add context wraps the enquiry view and is handed to ASSETRELOCN through the
        // parameters map.
        final Container documentView = open("ASSETRELOCN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "N-1");
        click(documentView, "Save");

        // Exactly one N-1 row must exist, holding org 01, location 01, user ADMIN and status A,
        // though the test filled in only docId.
        assertEquals(Collections.singletonList(Arrays.asList("01", "01", "ADMIN", "A")),
                query("SELECT ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM ASSETRELOCMAS WHERE DOC_ID = 'N-1'"));
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View view = (View) open("ASSETRELOC").getApplicationView();
        // N-1 does not match D%, so a document saved by the other test stays out of this search.
        type(view, "docId", "D%");
        click(view, "Search");
        // indexOf gives the position of record 1 among the listed keys, or -1 if it is absent, and
        // that position goes with the view into the open context; the final query checks REC_KEY
        // 1.
        final Container documentView = open("ASSETRELOCN", parameters(new OpenDocumentActionValueContext(view, column(view, "recKey", 1).indexOf("1"), true))).getApplicationView();
        fill(documentView, "remark", "Changed");
        click(documentView, "Save");

        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT REMARK FROM ASSETRELOCMAS WHERE REC_KEY = 1"));
    }

    /**
     * Builds a one-entry map keyed by the fully qualified name of ValueContext.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
