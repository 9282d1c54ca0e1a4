/*
 * Opens the CSRCOMPN document through the CSRCOMP enquiry. The enquiry is searched with A%, then
 * record key 1's row index in the listed recKey column goes into an
 * OpenDocumentActionValueContext. That context is passed under the ValueContext class name when
 * CSRCOMPN opens. An employee code typed and saved must then appear in CSRCOMPMAS row 1.
 */
package com.solrolin.app.csrcompn;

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
 * The service compensation document as CSRCOMP's standard functions open it:
 * one opened for edit from CSRCOMP's list is saved with the change.
 */
public class CSRCOMPNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("csrcompn");
        // Columns here are REC_KEY, ORG_ID, LOC_ID, ACC_TYPE and DOC_ID. With these rows, the
        // CSRCOMP enquiry test's A% search lists A001 and A005.
        Object[][] rows = {{1, "01", "01", "C", "A001"}, {2, "02", "01", "C", "A002"}, {3, "01", "01", "V", "A003"}, {4, "01", "01", "C", "B004"}, {5, "01", "02", "C", "A005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CSRCOMPMAS (REC_KEY, ORG_ID, LOC_ID, ACC_TYPE, DOC_ID) VALUES (?, ?, ?, ?, ?)", row);
        }
        // Row 1, the one edited below, is the only row given status A.
        execute("UPDATE CSRCOMPMAS SET STATUS_FLG = 'A' WHERE REC_KEY = 1");
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View view = (View) open("CSRCOMP").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // indexOf gives record key 1's position in the listed recKey column, so the test does not
        // depend on the listing's order. It is -1 if key 1 is absent.
        final Container documentView = open("CSRCOMPN", parameters(new OpenDocumentActionValueContext(view, column(view, "recKey", 1).indexOf("1"), true))).getApplicationView();
        // empId is the field changed here, and its value is read back from EMP_ID.
        fill(documentView, "empId", "Changed");
        click(documentView, "Save");

        // The query goes to the database, so it proves Save wrote the new value for row 1.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT EMP_ID FROM CSRCOMPMAS WHERE REC_KEY = 1"));
    }

    /**
     * Returns a new one-entry map holding the context under ValueContext's full class name.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
