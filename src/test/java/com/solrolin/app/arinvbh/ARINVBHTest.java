/*
 * Seeds a currency, a voucher type and four ARINVMAS headers once for the class, then drives the
 * ARINVBH enquiry and the ARINVBHN document through the test support helpers. Two tests type a
 * docId pattern and run Search. The edit test then opens ARINVBHN with an
 * OpenDocumentActionValueContext for the grid row of key 1 and checks the saved column with query.
 * The shortcut test opens ARINVBH directly with a GotoEnquiryActionValueContext. Each context
 * travels to the opened application in a parameter map built by parameters.
 */
package com.solrolin.app.arinvbh;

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
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of ARINVBHN's invoices: its search lists the invoices of the home organisation, its
 * Edit opens the selected one in ARINVBHN, and ARINVBHN's shortcut opens it on the one invoice it
 * shows.
 */
public class ARINVBHTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("arinvbh");
        // These are the HKD currency and ARI voucher type rows, under org 01, that every seeded
        // invoice names in CURR_ID and VOU_TYPE.
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, ORG_ID) VALUES (1, 'HKD', '01')");
        execute("INSERT INTO VOUTYPE (REC_KEY, VOU_TYPE, ORG_ID) VALUES (1, 'ARI', '01')");
        Object[][] rows = {
            {1, "01", "01", "ARI001"},
            {2, "01", "01", "ARI002"},
            {3, "02", "01", "ARI003"},
            {4, "01", "01", "XX004"}};
        for (Object[] row : rows) {
            // The placeholders take REC_KEY, ORG_ID, LOC_ID and DOC_ID from each row, while the
            // database supplies DOC_DATE through SYSDATE.
            execute("INSERT INTO ARINVMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, STATUS_FLG, DOC_DATE, CURR_ID, CURR_RATE, VOU_TYPE) VALUES (?, ?, ?, 'ADMIN', ?, 'A', SYSDATE, 'HKD', 1, 'ARI')", row);
        }
    }

    @Test
    public void searchListsTheInvoicesOfTheOrg() throws Exception {
        final Container view = open("ARINVBH").getApplicationView();
        type(view, "docId", "ARI%");
        click(view, "Search");
        // ARI% matches rows 1, 2 and 3, but row 3 is org 02, so only 1 and 2 remain. Row 4's XX004
        // fails the pattern.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void invoiceOpenedForEditFromTheListIsSavedWithTheChange() throws Exception {
        final View view = (View) open("ARINVBH").getApplicationView();
        type(view, "docId", "ARI%");
        click(view, "Search");
        // indexOf turns key 1 into its position among the listed keys, because the search may list
        // rows in any order. The context carries that position and true.
        final Container documentView = open("ARINVBHN", parameters(new OpenDocumentActionValueContext(view, column(view, "recKey", 2).indexOf("1"), true))).getApplicationView();
        fill(documentView, "arinvbhnGroup1", "Changed");
        click(documentView, "Save");

        // query returns each result row as a list of strings, so one row with one column reads as
        // a nested singleton.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT ARINVBHN_GROUP1 FROM ARINVMAS WHERE REC_KEY = 1"));
    }

    @Test
    public void shortcutOfTheDocumentListsItsInvoice() throws Exception {
        // Org 01 with document ARI002 names invoice 2 alone, so the enquiry opens already listing
        // just that key.
        final Container view = open("ARINVBH", parameters(new GotoEnquiryActionValueContext("ARINVBHN", "01", "ARI002"))).getApplicationView();
        assertEquals(Collections.singletonList("2"), column(view, "recKey", 1));
    }

    /**
     * Wraps one context in a new map under the ValueContext class name, the key these tests pass
     * to open.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
