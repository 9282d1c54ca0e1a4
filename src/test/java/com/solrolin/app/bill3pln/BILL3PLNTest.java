/*
 * Opens the BILL3PLN document screen the two ways the BILL3PL enquiry would, then saves and reads
 * BILL3PLMAS back. In both cases a ValueContext built on the enquiry view is passed to open under
 * the ValueContext class name. The add path must supply org, location, user and status itself,
 * while the edit path picks its row from the enquiry's search result. Both tests share the rows
 * seeded once here.
 */
package com.solrolin.app.bill3pln;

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
 * The third-party logistics bill document as BILL3PL's standard functions open it:
 * a new one is saved with the home of the user, and
 * one opened for edit from BILL3PL's list is saved with the change.
 */
public class BILL3PLNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("bill3pln");
        // Each row is {REC_KEY, ORG_ID, LOC_ID, DOC_ID}. Key 1 is org 01, location 01 and id D001,
        // so a D% search in the session's home lists it.
        Object[][] rows = {
            {1, "01", "01", "D001"},
            {2, "01", "01", "D002"},
            {3, "02", "01", "D003"},
            {4, "01", "02", "D004"},
            {5, "01", "01", "XX005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO BILL3PLMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, 'ADMIN', ?, 'A')", row);
        }
    }

    @Test
    public void newDocumentIsSavedWithTheHomeOfTheUser() throws Exception {
        final View enquiryView = (View) open("BILL3PL").getApplicationView();
        // The enquiry is opened but not searched before the add context is built on it.
        final Container documentView = open("BILL3PLN", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "N-1");
        click(documentView, "Save");

        // Only DOC_ID N-1 was filled, so 01, 01, ADMIN and A must come from the user's home and
        // the save. N-1 matches no seeded id, so exactly one row is expected.
        assertEquals(Collections.singletonList(Arrays.asList("01", "01", "ADMIN", "A")),
                query("SELECT ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM BILL3PLMAS WHERE DOC_ID = 'N-1'"));
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View view = (View) open("BILL3PL").getApplicationView();
        type(view, "docId", "D%");
        click(view, "Search");
        // column(view, "recKey", 1).indexOf("1") gives key 1's position among the listed keys; it
        // would be -1 if key 1 were not listed. The search just above must run first, because the
        // position comes from its result.
        final Container documentView = open("BILL3PLN", parameters(new OpenDocumentActionValueContext(view, column(view, "recKey", 1).indexOf("1"), true))).getApplicationView();
        fill(documentView, "empId", "Changed");
        click(documentView, "Save");

        // Reading by REC_KEY 1 ties the saved EMP_ID to the row picked from the list.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT EMP_ID FROM BILL3PLMAS WHERE REC_KEY = 1"));
    }

    /**
     * Puts the context into a new map keyed by the fully qualified name of ValueContext, which is
     * the form in which these tests pass it to open.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
