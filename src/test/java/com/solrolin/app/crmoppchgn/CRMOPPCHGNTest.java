/*
 * Checks that CRMOPPCHGN, opened for edit from the list of the CRMOPPCHG enquiry on the row of
 * record key 1, saves an edited remark to CRMOPPCHG. The class seeds six change rows and two
 * contact lines once, searches the enquiry with A%, and passes an OpenDocumentActionValueContext
 * through the parameters map. The result is checked with SQL.
 */
package com.solrolin.app.crmoppchgn;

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
 * The opportunity change document as CRMOPPCHG's standard functions open it:
 * one opened for edit from CRMOPPCHG's list is saved with the change.
 */
public class CRMOPPCHGNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("crmoppchgn");
        // Record 1 is org 01, user ADMIN, document A001 and status A; it matches A% and is the
        // record the test edits.
        Object[][] rows = {{1, "01", "01", "ADMIN", "A001", "A"}, {2, "02", "01", "ADMIN", "A002", "A"}, {3, "01", "01", "ADMIN", "B003", "A"}, {4, "01", "01", "OTHER", "A004", "A"}, {5, "01", "01", "ADMIN", "B005", "A"}, {6, "01", "01", "ADMIN", "A006", "A"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CRMOPPCHG (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, ?, ?)", row);
        }
        execute("INSERT INTO CRMOPPCHG_CONTACT (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (11, 1, 7)");
        execute("INSERT INTO CRMOPPCHG_CONTACT (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (12, 6, 8)");
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View view = (View) open("CRMOPPCHG").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // The second argument is the position of record key 1 among the listed recKey values, and
        // the context opens that row.
        final Container documentView = open("CRMOPPCHGN", parameters(new OpenDocumentActionValueContext(view, column(view, "recKey", 1).indexOf("1"), true))).getApplicationView();
        fill(documentView, "remark", "Changed");
        click(documentView, "Save");

        // Checked with SQL, so Save must have reached CRMOPPCHG: one row and one column holding
        // the new remark.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT REMARK FROM CRMOPPCHG WHERE REC_KEY = 1"));
    }

    /**
     * Wraps a context in a new map keyed by the fully qualified name of ValueContext, the key
     * under which open receives it here.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
