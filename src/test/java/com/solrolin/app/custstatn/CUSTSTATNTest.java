/*
 * Opens the CUSTSTAT enquiry, runs an A% search, and passes the row for statement record 1 to the
 * CUSTSTATN document in a parameter map. It then fills empId, saves, and checks EMP_ID in the
 * database. The search has to come first because the document is positioned from the enquiry's
 * listed rows.
 */
package com.solrolin.app.custstatn;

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

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The customer statement document as CUSTSTAT's standard functions open it:
 * one opened for edit from CUSTSTAT's list is saved with the change.
 */
public class CUSTSTATNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("custstatn");
        // The same six statement masters as the enquiry test; the A% search includes record 1
        // (A001).
        Object[][] rows = {{1, "01", "01", "ADMIN", "A001"}, {2, "02", "01", "ADMIN", "A002"}, {3, "01", "02", "ADMIN", "A003"}, {4, "01", "01", "OTHER", "A004"}, {5, "01", "01", "ADMIN", "B005"}, {6, "01", "01", "ADMIN", "A006"}};
        for (Object[] row : rows) {
            execute("INSERT INTO STATMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID) VALUES (?, ?, ?, ?, ?)", row);
        }
        execute("INSERT INTO STATLINE (REC_KEY, MAS_REC_KEY, LINE_NO, SRC_CODE) VALUES (11, 1, 1, 'L1')");
        execute("INSERT INTO STATLINE (REC_KEY, MAS_REC_KEY, LINE_NO, SRC_CODE) VALUES (12, 6, 1, 'L6')");
        // Record 1, the statement edited below, is the only one given status A.
        execute("UPDATE STATMAS SET STATUS_FLG = 'A' WHERE REC_KEY = 1");
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View view = (View) open("CUSTSTAT").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // indexOf finds where recKey "1" sits in the returned column; with the enquiry view, that
        // index tells CUSTSTATN which statement to open.
        final Container documentView = open("CUSTSTATN", parameters(new OpenDocumentActionValueContext(view, column(view, "recKey", 1).indexOf("1"), true))).getApplicationView();
        fill(documentView, "empId", "Changed");
        click(documentView, "Save");

        // A single result row holding "Changed" confirms the empId edit was stored in EMP_ID of
        // record 1.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT EMP_ID FROM STATMAS WHERE REC_KEY = 1"));
    }

    /**
     * Builds a new map with one entry, keyed by ValueContext's fully qualified class name, that
     * open reads the context from.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
