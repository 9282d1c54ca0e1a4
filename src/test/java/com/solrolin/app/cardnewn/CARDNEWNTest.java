/*
 * Seeds five new-card documents once for the class, then lists them through the CARDNEW enquiry.
 * The test opens row 1 from that list in the CARDNEWN document, with the value context in its open
 * parameters, then changes a field, saves and reads the change back from CARDNEWMAS.
 */
package com.solrolin.app.cardnewn;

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
 * The new card issue document as CARDNEW's standard functions open it:
 * one opened for edit from CARDNEW's list is saved with the change.
 */
public class CARDNEWNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("cardnewn");
        // The A% search typed in the test leaves out row 5 (B005). Row 1 is the row opened for
        // edit.
        Object[][] rows = {{1, "01", "01", "A001"}, {2, "02", "01", "A002"}, {3, "01", "02", "A003"}, {5, "01", "01", "B005"}, {6, "01", "01", "A006"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CARDNEWMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID) VALUES (?, ?, ?, ?)", row);
        }
        // This runs after the loop because row 1 must exist before it can be updated.
        execute("UPDATE CARDNEWMAS SET STATUS_FLG = 'A' WHERE REC_KEY = 1");
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View view = (View) open("CARDNEW").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // Row 1 is looked up by its rec key in the listed column, so the test does not depend on
        // the order in which Search lists rows.
        final Container documentView = open("CARDNEWN", parameters(new OpenDocumentActionValueContext(view, column(view, "recKey", 1).indexOf("1"), true))).getApplicationView();
        fill(documentView, "empId", "Changed");
        click(documentView, "Save");

        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT EMP_ID FROM CARDNEWMAS WHERE REC_KEY = 1"));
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
