/*
 * Checks that the account registration document CNACCREGN saves an edit when opened from
 * CNACCREG's search list. Setup seeds the same six IAFMAS headers as the enquiry's test and makes
 * REC_KEY 1 active. The test searches A% in CNACCREG and finds the row whose recKey is 1. It
 * passes that row's index in an open-document context to CNACCREGN, fills a remark, saves, and
 * reads the remark back by key.
 */
package com.solrolin.app.cnaccregn;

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
 * The account registration document as CNACCREG's standard functions open it:
 * one opened for edit from CNACCREG's list is saved with the change.
 */
public class CNACCREGNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("cnaccregn");
        // Each row is REC_KEY, ORG_ID, LOC_ID, DOC_ID, APP_CODE. Under A%, A001 is among the rows
        // the enquiry lists.
        Object[][] rows = {{1, "01", "01", "A001", "CNACCREGN"}, {2, "02", "01", "A002", "CNACCREGN"}, {3, "01", "02", "A003", "CNACCREGN"}, {5, "01", "01", "B005", "CNACCREGN"}, {6, "01", "01", "A006", "CNACCREGN"}, {4, "01", "01", "A004", "OTHER"}};
        for (Object[] row : rows) {
            execute("INSERT INTO IAFMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, APP_CODE) VALUES (?, ?, ?, ?, ?)", row);
        }
        // Only REC_KEY 1 gets STATUS_FLG A. The other headers keep the column's default.
        execute("UPDATE IAFMAS SET STATUS_FLG = 'A' WHERE REC_KEY = 1");
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View view = (View) open("CNACCREG").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // recKey values are read as strings, so indexOf("1") gives the row of REC_KEY 1 in the
        // list. That index is the row the open context points at.
        final Container documentView = open("CNACCREGN", parameters(new OpenDocumentActionValueContext(view, column(view, "recKey", 1).indexOf("1"), true))).getApplicationView();
        fill(documentView, "remark", "Changed");
        click(documentView, "Save");

        // The saved remark must be on REC_KEY 1, the row chosen from the list.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT REMARK FROM IAFMAS WHERE REC_KEY = 1"));
    }

    /**
     * Builds a fresh one-entry map for open(), with the context stored under ValueContext's class
     * name.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
