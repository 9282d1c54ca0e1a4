/*
 * Seeds four SOMAS headers once for the class, three in organisation 01 and one in 02 that reuses
 * doc id D-1, along with the tax and currency rows they name. It then checks the SO enquiry three
 * ways: opened from a GotoEnquiryActionValueContext naming SON, a plain Search, and a round trip
 * in which a searched row is handed to SON through an OpenDocumentActionValueContext, edited and
 * saved. The last test reads SOMAS directly to see that the save landed.
 */
package com.solrolin.app.so;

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
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;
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
 * The sales order enquiry as SON's shortcut opens it: it shows the document the shortcut
 * names, a search lists only the documents of the home organisation, and a document opened for
 * edit from that list is saved by SON.
 */
public class SOTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("so");
        // D-1 exists in both organisation 01 (key 1) and 02 (key 3), so a match on the document id
        // alone would not be enough to pass the shortcut test; X-4 is a third organisation 01 row
        // with a different id.
        Object[][] rows = {{1, "01", "01", "D-1"}, {2, "01", "01", "D-2"}, {3, "02", "01", "D-1"}, {4, "01", "01", "X-4"}};
        for (Object[] row : rows) {
            execute("INSERT INTO SOMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG, DOC_DATE, TAX_ID, TAX_RATE, CURR_ID, CURR_RATE, DISC_NUM) VALUES (?, ?, ?, ?, 'A', DATE '2026-01-01', 'T0', 0, 'HKD', 1, 0)", row);
        }
        // The T0 tax and HKD currency that every seeded header names each get a row for
        // organisation 01.
        execute("INSERT INTO EP_TAX (REC_KEY, ORG_ID, TAX_ID, TAX_RATE) VALUES (1, '01', 'T0', 0)");
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID, CURR_RATE) VALUES (1, '01', 'HKD', 1)");
    }

    @Test
    public void shortcutOfTheDocumentShowsTheDocumentOfTheHomeOrganisation() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext("SON", "01", "D-1"));
        final Container view = open("SO", parameters).getApplicationView();
        // Only key 1 is expected, because key 3 carries the same D-1 but belongs to organisation
        // 02.
        assertEquals(Collections.singletonList("1"), column(view, "recKey", 1));
    }

    @Test
    public void searchListsTheDocumentsOfTheHomeOrganisation() throws Exception {
        final Container view = open("SO").getApplicationView();
        click(view, "Search");
        // Keys 1, 2 and 4 are the organisation 01 rows, and key 3 must be dropped.
        assertEquals(Arrays.asList("1", "2", "4"), column(view, "recKey", 3));
    }

    @Test
    public void documentOpenedForEditFromTheSearchedListIsSavedByTheDocument() throws Exception {
        final View enquiryView = (View) open("SO").getApplicationView();
        click(enquiryView, "Search");
        final List<String> docIds = column(enquiryView, "docId", 3);
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The row index is looked up in the searched docId column, so the context points SON at
        // D-2 (key 2) wherever that row falls in the list.
        parameters.put(ValueContext.class.getName(), new OpenDocumentActionValueContext(enquiryView, docIds.indexOf("D-2"), true));
        final Container documentView = open("SON", parameters).getApplicationView();
        fill(documentView, "attnTo", "Changed");
        click(documentView, "Save");

        // query returns one list per row of column values, so the single row for key 2 must hold
        // the edited ATTN_TO.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT ATTN_TO FROM SOMAS WHERE REC_KEY = 2"));
    }
}
