/*
 * Seeds four replacement heads and opens the REPLACET enquiry twice: first with a shortcut context
 * naming REPLACETN document D-1, then plainly for a search. Only key, org, location and document
 * id are seeded, as the assertions read keys alone.
 */
package com.solrolin.app.replacet;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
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
 * The replacement enquiry as REPLACETN's shortcut opens it: it shows the document the shortcut
 * names, and a search lists only the documents of the home organisation.
 */
public class REPLACETTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("replacet");
        // Key 3 pairs D-1 with org 02 and key 4 uses another id. So the shortcut must find key 1
        // only, and the search must list 1, 2 and 4 in that order.
        Object[][] rows = {{1, "01", "01", "D-1"}, {2, "01", "01", "D-2"}, {3, "02", "01", "D-1"}, {4, "01", "01", "X-4"}};
        for (Object[] row : rows) {
            execute("INSERT INTO REPLACETMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID) VALUES (?, ?, ?, ?)", row);
        }
    }

    @Test
    public void shortcutOfTheDocumentShowsTheDocumentOfTheHomeOrganisation() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The context names REPLACETN, org 01 and D-1, and is passed under the ValueContext class
        // name.
        parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext("REPLACETN", "01", "D-1"));
        final Container view = open("REPLACET", parameters).getApplicationView();
        assertEquals(Collections.singletonList("1"), column(view, "recKey", 1));
    }

    @Test
    public void searchListsTheDocumentsOfTheHomeOrganisation() throws Exception {
        final Container view = open("REPLACET").getApplicationView();
        click(view, "Search");
        // The list is compared in order, and the 3 passed to column is the count of rows expected.
        assertEquals(Arrays.asList("1", "2", "4"), column(view, "recKey", 3));
    }
}
