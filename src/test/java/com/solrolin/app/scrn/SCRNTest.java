/*
 * Seeds three SCRN documents and two lines once for the class. One test searches the SCRN view and
 * selects a document to see its lines. The other opens SCRN with a goto-enquiry value context for
 * SCRNN and checks that it lands on the named document without a Search.
 */
package com.solrolin.app.scrn;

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
 * SCRN opened as the start opens it, headless: Search lists the documents of the home organisation
 * with their lines, and SCRNN's shortcut searches its own document.
 */
public class SCRNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("scrn");
        // D1 and D2 are in org 01 and D3 in org 02. Every row gets user ADMIN and status A.
        Object[][] rows = {{1, "01", "01", "D1"}, {2, "01", "01", "D2"}, {3, "02", "01", "D3"}};
        for (Object[] row : rows) {
            execute("INSERT INTO SCRNMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        Object[][] lines = {{11, 1, "STK-A"}, {12, 2, "STK-B"}};
        for (Object[] line : lines) {
            execute("INSERT INTO SCRNLINE (REC_KEY, MAS_REC_KEY, STK_ID) VALUES (?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgWithTheirLines() throws Exception {
        final Container view = open("SCRN").getApplicationView();
        click(view, "Search");
        // D3 of org 02 is left out, and D1 lists before D2.
        assertEquals(Arrays.asList("D1", "D2"), column(view, "docId", 2));
        select(view, "docId", "D2");
        // Once D2 is selected, only its line STK-B shows.
        assertEquals(Collections.singletonList("STK-B"), column(view, "stkId", 1));
    }

    @Test
    public void shortcutOfScrnnSearchesItsDocument() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The context names SCRNN, org 01 and document D2, and it travels under the fully
        // qualified name of ValueContext.
        parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext("SCRNN", "01", "D2"));
        final Container view = open("SCRN", parameters).getApplicationView();
        // No Search is clicked here: opening with the context alone leaves just D2 in the list.
        assertEquals(Collections.singletonList("D2"), column(view, "docId", 1));
    }
}
