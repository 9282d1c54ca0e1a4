/*
 * Seeds two campaign masters once for the class, one for org 01 and one for org 02. It then opens
 * the POSCAM5N document from a POSCAM5 enquiry view, once to add a document and once to edit a
 * listed one. Each test saves through the document view and checks the stored row with SQL. The
 * add test also searches the enquiry again to see the new row there.
 */
package com.solrolin.app.poscam5n;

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
 * The document as POSCAM5's standard functions open it: a new POS campaign saved from it is written
 * with the home of the user and found by POSCAM5's search, and one opened for edit from POSCAM5's
 * list is saved with the change.
 */
public class POSCAM5NTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("poscam5n");
        execute("INSERT INTO POS_MC_MAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, APP_CODE) VALUES (1, 'D-1', '01', '01', 'ADMIN', 'A', 'POSCAM5N')");
        execute("INSERT INTO POS_MC_MAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, APP_CODE) VALUES (2, 'D-2', '02', '01', 'ADMIN', 'A', 'POSCAM5N')");
    }

    @Test
    public void newDocumentIsSavedWithTheHomeOfTheUserAndListedByTheEnquiry() throws Exception {
        final View enquiryView = (View) open("POSCAM5").getApplicationView();
        // Only docId is filled, so the org, location, user and status in the assertion are the
        // ones the save supplies.
        final Container documentView = open("POSCAM5N", parameters(new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(documentView, "docId", "D-3");
        click(documentView, "Save");

        assertEquals(Collections.singletonList(Arrays.asList("01", "01", "ADMIN", "A")),
                query("SELECT ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM POS_MC_MAS WHERE DOC_ID = 'D-3'"));
        click(enquiryView, "Search");
        // D-2 belongs to org 02 and stays out; D-1 and D-3 are listed, in this order.
        assertEquals(Arrays.asList("D-1", "D-3"), column(enquiryView, "docId", 2));
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View enquiryView = (View) open("POSCAM5").getApplicationView();
        click(enquiryView, "Search");
        final List<String> docIds = column(enquiryView, "docId", 1);
        // indexOf finds the row of D-1 in whatever order the list comes, and would give -1 if D-1
        // were not listed.
        final Container documentView = open("POSCAM5N", parameters(new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("D-1"), true))).getApplicationView();
        fill(documentView, "remark", "Changed");
        click(documentView, "Save");

        // The row is read back by document number, since the edit view was opened from the row of
        // D-1.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT REMARK FROM POS_MC_MAS WHERE DOC_ID = 'D-1'"));
    }

    /**
     * Puts the context under the fully qualified name of ValueContext, the single entry passed to
     * open.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
