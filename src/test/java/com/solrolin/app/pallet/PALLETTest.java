/*
 * Tests the PALLET enquiry, opened in two ways. Opened plainly, Search lists org 01's pallets and
 * shows the lines of the selected one. Opened with a GotoEnquiryActionValueContext naming PALLETN,
 * org 01 and P2, it shows that single document without Search being clicked. Both tests read the
 * same seeded headers and lines.
 */
package com.solrolin.app.pallet;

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
 * The pallet enquiry as the start opens it and as PALLETN's shortcut opens it: Search lists the
 * pallets of the home organisation with their lines, and the shortcut searches its own document.
 */
public class PALLETTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pallet");
        // Of the three headers, P1 and P2 are in org 01 and P3 is in org 02, so P3 tests the org
        // filter.
        Object[][] rows = {{1, "01", "01", "P1"}, {2, "01", "01", "P2"}, {3, "02", "01", "P3"}};
        for (Object[] row : rows) {
            // Each row's values bind to the placeholders in order: REC_KEY, ORG_ID, LOC_ID,
            // DOC_ID.
            execute("INSERT INTO PALLETMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        Object[][] lines = {{11, 1, 1, "STK-A"}, {12, 2, 1, "STK-B"}};
        for (Object[] line : lines) {
            execute("INSERT INTO PALLETLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (?, ?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsThePalletsOfTheOrgWithTheirLines() throws Exception {
        final Container view = open("PALLET").getApplicationView();
        click(view, "Search");
        // P3 must be absent; the count argument 2 equals the number of documents expected.
        assertEquals(Arrays.asList("P1", "P2"), column(view, "docId", 2));
        select(view, "docId", "P2");
        // Selecting P2 must show only STK-B, the line with MAS_REC_KEY 2, and not P1's STK-A.
        assertEquals(Collections.singletonList("STK-B"), column(view, "stkId", 1));
    }

    @Test
    public void shortcutOfPalletnSearchesItsDocument() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The context carries an app code, org and document number; no search criteria are typed
        // in this test.
        parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext("PALLETN", "01", "P2"));
        final Container view = open("PALLET", parameters).getApplicationView();
        // P1 shares org 01 yet must not appear, so the shortcut narrows the list to the named
        // document.
        assertEquals(Collections.singletonList("P2"), column(view, "docId", 1));
    }
}
