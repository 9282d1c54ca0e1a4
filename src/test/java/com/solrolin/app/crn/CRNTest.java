/*
 * Checks the credit note enquiry CRN in three ways. Opened with a GotoEnquiryActionValueContext
 * naming CRNN, org 01 and D-1, it shows record 1. A plain search lists the org 01 records. Edit on
 * a selected row opens CRNN, and its save changes the customer name. Setup seeds four CRNMAS rows
 * that share customer, tax and currency values, plus the matching CUSTOMER, EP_TAX and EP_CURR
 * rows in org 01.
 */
package com.solrolin.app.crn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickAndOpen;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The credit note enquiry as CRNN's shortcut opens it: it shows the document the shortcut
 * names, a search lists only the documents of the home organisation, and its Edit opens CRNN on
 * the selected document, whose Save writes the change (the customer's name, the second field of the
 * customer's pair on the form).
 */
public class CRNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("crn");
        // D-1 exists in org 01 (record 1) and in org 02 (record 3), so the shortcut test shows
        // that the org picks the row; X-4 shows the search is not limited to one prefix.
        Object[][] rows = {{1, "01", "01", "D-1"}, {2, "01", "01", "D-2"}, {3, "02", "01", "D-1"}, {4, "01", "01", "X-4"}};
        for (Object[] row : rows) {
            // Every row shares the same fixed values; only key, org, location and document number
            // vary.
            execute("INSERT INTO CRNMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG, DOC_DATE, CUST_ID, NAME, TAX_ID, TAX_RATE, CURR_ID, CURR_RATE, DISC_NUM) VALUES (?, ?, ?, ?, 'A', DATE '2026-01-01', 'C1', 'Customer 1', 'T0', 0, 'HKD', 1, 0)", row);
        }
        // The customer, tax and currency rows match the ids stored on the credit notes.
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG, CURR_ID) VALUES (1, 'C1', 'Customer 1', '01', 'A', 'HKD')");
        execute("INSERT INTO EP_TAX (REC_KEY, ORG_ID, TAX_ID, TAX_RATE, TAX_TYPE) VALUES (1, '01', 'T0', 0, 'O')");
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID, CURR_RATE) VALUES (1, '01', 'HKD', 1)");
    }

    @Test
    public void shortcutOfTheDocumentShowsTheDocumentOfTheHomeOrganisation() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // Of the two D-1 rows, only record 1 is in org 01, so one row is expected.
        parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext("CRNN", "01", "D-1"));
        final Container view = open("CRN", parameters).getApplicationView();
        assertEquals(Collections.singletonList("1"), column(view, "recKey", 1));
    }

    @Test
    public void searchListsTheDocumentsOfTheHomeOrganisation() throws Exception {
        final Container view = open("CRN").getApplicationView();
        click(view, "Search");
        // Record 3 is in org 02 and is left out; the order 1, 2, 4 is asserted.
        assertEquals(Arrays.asList("1", "2", "4"), column(view, "recKey", 3));
    }

    @Test
    public void editOfTheSelectedDocumentOpensCrnnOnItAndSavesTheChange() throws Exception {
        final Container enquiryView = open("CRN").getApplicationView();
        click(enquiryView, "Search");
        // Lists the three org 01 rows before D-2 is selected.
        column(enquiryView, "docId", 3);
        select(enquiryView, "docId", "D-2");
        // clickAndOpen returns the document view that Edit opens.
        final Container documentView = clickAndOpen(enquiryView, "Edit");
        // The first value keeps the id C1 and the second replaces the name.
        fill(documentView, "custId", Arrays.asList("C1", "Changed"));
        clickAction(documentView, "Save");

        // Record 2 is D-2, the row that was selected, so only its name is expected to change.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT NAME FROM CRNMAS WHERE REC_KEY = 2"));
    }
}
