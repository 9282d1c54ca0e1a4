/*
 * Seeds preparation rows once, then reaches the document the way the enquiry does. DPROCUREIN is
 * searched, the A001 row's index is passed to DPROCUREINN in an OpenDocumentActionValueContext,
 * the remark is filled and saved, and the table is read back with SQL.
 */
package com.solrolin.app.dprocureinn;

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
 * The procurement data preparation document as DPROCUREIN's standard functions open it:
 * one opened for edit from DPROCUREIN's list is saved with the change.
 */
public class DPROCUREINNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("dprocureinn");
        // Only rows 1 and 6 pass org 01, location 01, app code DPROCUREINN and the A% pattern; row
        // 4 differs only in app code, row 5 only in its B prefix.
        Object[][] rows = {{1, "01", "01", "DPROCUREINN", "A001"}, {2, "02", "01", "DPROCUREINN", "A002"}, {3, "01", "02", "DPROCUREINN", "A003"}, {4, "01", "01", "OTHERN", "A004"}, {5, "01", "01", "DPROCUREINN", "B005"}, {6, "01", "01", "DPROCUREINN", "A006"}};
        for (Object[] row : rows) {
            execute("INSERT INTO DATAPREPARE_MAS (REC_KEY, ORG_ID, LOC_ID, APP_CODE, DOC_ID, USER_ID) VALUES (?, ?, ?, ?, ?, 'ADMIN')", row);
        }
        // Only row 1, the one edited below, gets STATUS_FLG 'A'.
        execute("UPDATE DATAPREPARE_MAS SET STATUS_FLG = 'A' WHERE REC_KEY = 1");
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        final View view = (View) open("DPROCUREIN").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // indexOf finds A001 by value, so the index stays right whichever of the two listed rows
        // comes first.
        final Container documentView = open("DPROCUREINN", parameters(new OpenDocumentActionValueContext(view, column(view, "docId", 1).indexOf("A001"), true))).getApplicationView();
        fill(documentView, "remark", "Changed");
        click(documentView, "Save");

        // The expected value is one row of one column, so the query must return just the edited
        // REMARK and nothing more.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT REMARK FROM DATAPREPARE_MAS WHERE REC_KEY = 1"));
    }

    /**
     * A fresh map per call carries the context to open under the key ValueContext.class.getName().
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
