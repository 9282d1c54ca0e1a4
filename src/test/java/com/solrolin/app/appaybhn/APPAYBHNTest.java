/*
 * Tests that a supplier payment opened in APPAYBHN from an APPAYBH search keeps an edited remark
 * in APPAYBH. The enquiry is searched with P%. Its row for record key 1 is passed to APPAYBHN
 * through a context in the parameter map that parameters builds. The remark is filled and saved,
 * then read back with a direct query.
 */
package com.solrolin.app.appaybhn;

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
 * The supplier payment document as APPAYBH's standard functions open it:
 * one opened for edit from APPAYBH's list is saved with the change.
 */
public class APPAYBHNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("appaybhn");
        // Only batches 1 and 2 share org 01, location 01 and account type S, so the enquiry lists
        // those two.
        Object[][] batches = {
            {1, "01", "01", "P001", "S"},
            {2, "01", "01", "P002", "S"},
            {3, "02", "01", "P003", "S"},
            {4, "01", "02", "P004", "S"},
            {5, "01", "01", "P005", "C"}};
        for (Object[] batch : batches) {
            execute("INSERT INTO APPAYBH (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, DR_ACC_TYPE, STATUS_FLG) VALUES (?, ?, ?, 'ADMIN', ?, ?, 'A')", batch);
        }
        // The lines belong to batches 1 and 2. This test only saves the batch header and does not
        // check them.
        Object[][] lines = {{11, 1, 1}, {12, 1, 2}, {21, 2, 1}};
        for (Object[] line : lines) {
            execute("INSERT INTO APPAYDTL (REC_KEY, MAS_REC_KEY, LINE_NO, DR_ACC_ID) VALUES (?, ?, ?, 'S1')", line);
        }
    }

    @Test
    public void documentOpenedForEditFromTheEnquiryIsSavedWithTheChange() throws Exception {
        // The view is held as a View, the type passed to the context below.
        final View view = (View) open("APPAYBH").getApplicationView();
        type(view, "docId", "P%");
        click(view, "Search");
        // The index is looked up by key 1 in the recKey column rather than fixed, so record 1 is
        // opened whatever order the rows are listed in.
        final Container documentView = open("APPAYBHN", parameters(new OpenDocumentActionValueContext(view, column(view, "recKey", 1).indexOf("1"), true))).getApplicationView();
        fill(documentView, "remark", "Changed");
        click(documentView, "Save");

        // The remark is read back from the table, so the check is on the saved row.
        assertEquals(Collections.singletonList(Collections.singletonList("Changed")), query("SELECT REMARK FROM APPAYBH WHERE REC_KEY = 1"));
    }

    /**
     * Returns a new map with the context stored under ValueContext's fully qualified class name.
     */
    private static Map<String, Object> parameters(ValueContext valueContext) {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), valueContext);
        return parameters;
    }
}
