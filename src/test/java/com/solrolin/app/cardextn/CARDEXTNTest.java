/*
 * Seeds six card activity rows once for the class and drives the CARDEXTN document from views of
 * the CARDEXT enquiry, with the value context passed in the open parameters. One test adds a
 * document, checks the columns set on save and checks that the enquiry then lists it. The other
 * finds row 1 in the enquiry's list, opens it for edit, changes a field and checks the table.
 */
package com.solrolin.app.cardextn;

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
 * The card extension document as CARDEXT's standard functions open it:
 * a new one is saved with the home of the user and listed there, and
 * one opened for edit from CARDEXT's list is saved with the change.
 */
public class CARDEXTNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("cardextn");
        // Only rows 1 and 6 have org 01, location 01, app code CARDEXTN and a document id starting
        // with A. The edit test opens row 1 from that list.
        Object[][] rows = {{1, "01", "01", "A001", "CARDEXTN"}, {2, "02", "01", "A002", "CARDEXTN"}, {3, "01", "02", "A003", "CARDEXTN"}, {5, "01", "01", "B005", "CARDEXTN"}, {6, "01", "01", "A006", "CARDEXTN"}, {4, "01", "01", "A004", "OTHER"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CARDACTMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, APP_CODE) VALUES (?, ?, ?, ?, ?)", row);
        }
        // This runs after the loop because row 1 must already exist before it can be updated.
        execute("UPDATE CARDACTMAS SET STATUS_FLG = 'A' WHERE REC_KEY = 1");
    }

    @Test
    public void newDocumentIsSavedWithTheHomeOfTheUser() throws Exception {
        final View enquiryView = (View) open("CARDEXT").getApplicationView();
        final Container documentView = open("CARDEXTN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "N-1");
        click(documentView, "Save");

        // Only docId was filled, so the org, location, user and status checked here are all set by
        // the document when it saves.
        assertEquals(Collections.singletonList(Arrays.asList("01", "01", "ADMIN", "A")),
                query("SELECT ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM CARDACTMAS WHERE DOC_ID = 'N-1'"));
        // and CARDEXT's list shows it
        type(enquiryView, "docId", "N-%");
        // The N-% pattern typed just before keeps the seeded A and B documents out, so only the
        // new document is expected.
        click(enquiryView, "Search");
        assertEquals(Collections.singletonList("N-1"), column(enquiryView, "docId", 1));
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View view = (View) open("CARDEXT").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // Row 1 is found by its rec key in the listed column rather than by position, so the test
        // does not depend on the order in which Search lists rows.
        final Container documentView = open("CARDEXTN", parameters(new OpenDocumentActionValueContext(view, column(view, "recKey", 1).indexOf("1"), true))).getApplicationView();
        fill(documentView, "empId", "Changed");
        click(documentView, "Save");

        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT EMP_ID FROM CARDACTMAS WHERE REC_KEY = 1"));
    }

    /**
     * Puts the context in a one-entry map keyed by the fully qualified name of ValueContext, the
     * key under which open receives it.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
