/*
 * Seeds vouchers and voucher lines once, then opens the voucher enquiry in two ways: directly,
 * with Search listing the vouchers and the lines of a selected one, and with a parameter map
 * carrying a GotoEnquiryActionValueContext, with the listed vouchers read straight after opening.
 * The second path checks that the context alone brings up the named document without a Search
 * click.
 */
package com.solrolin.app.vou;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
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
 * The voucher enquiry as the start opens it and as VOUN's shortcut opens it: Search lists the
 * vouchers of the home organisation with their lines, and the shortcut searches its own document.
 */
public class VOUTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("vou");
        // V1 and V2 belong to org 01 and V3 to org 02; all three share location 01, user and
        // status.
        Object[][] rows = {{1, "01", "01", "V1"}, {2, "01", "01", "V2"}, {3, "02", "01", "V3"}};
        for (Object[] row : rows) {
            execute("INSERT INTO VOUMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        // Each line links to its voucher through MAS_REC_KEY: ACC-A to voucher 1 and ACC-B to
        // voucher 2.
        Object[][] lines = {{11, 1, "ACC-A"}, {12, 2, "ACC-B"}};
        for (Object[] line : lines) {
            execute("INSERT INTO VOULINE (REC_KEY, MAS_REC_KEY, ACC_ID) VALUES (?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTheVouchersOfTheOrgWithTheirLines() throws Exception {
        final Container view = open("VOU").getApplicationView();
        click(view, "Search");
        // Only the org-01 vouchers V1 and V2 are listed; V3 of org 02 is left out.
        assertEquals(Arrays.asList("V1", "V2"), column(view, "docId", 2));
        select(view, "docId", "V2");
        // Selecting V2 must show only its own line ACC-B, not voucher 1's ACC-A.
        assertEquals(Collections.singletonList("ACC-B"), column(view, "accId", 1));
    }

    @Test
    public void shortcutOfVounSearchesItsDocument() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The context is stored under the ValueContext class name as its key and names the VOUN
        // app code, location 01 and document V2.
        parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext("VOUN", "01", "V2"));
        final Container view = open("VOU", parameters).getApplicationView();
        // The list holds V2 alone straight after opening, with no Search click.
        assertEquals(Collections.singletonList("V2"), column(view, "docId", 1));
    }
}
