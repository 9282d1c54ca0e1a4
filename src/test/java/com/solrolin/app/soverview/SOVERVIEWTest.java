/*
 * Seeds a second location in org 02 and three sales orders, then searches by SO number and expects
 * only the home organisation's matching order, by record key.
 */
package com.solrolin.app.soverview;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales log of the home organisation's locations (its sales orders, SOMAS) searched by SO
 * number.
 */
public class SOVERVIEWTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("soverview");
        // Location 02 belongs to org 02, so the order on it lies outside the home organisation's
        // locations.
        execute("INSERT INTO EP_LOC (REC_KEY, LOC_ID, ORG_ID) VALUES (2, '02', '02')");
        // Rows 1 and 2 share SO1 and differ only in location and org; row 3 has the right org but
        // not the number.
        execute("INSERT INTO SOMAS (REC_KEY, LOC_ID, ORG_ID, DOC_ID, STATUS_FLG, DOC_DATE) VALUES (1, '01', '01', 'SO1', 'A', DATE '2026-01-05')");
        execute("INSERT INTO SOMAS (REC_KEY, LOC_ID, ORG_ID, DOC_ID, STATUS_FLG, DOC_DATE) VALUES (2, '02', '02', 'SO1', 'A', DATE '2026-01-05')");
        execute("INSERT INTO SOMAS (REC_KEY, LOC_ID, ORG_ID, DOC_ID, STATUS_FLG, DOC_DATE) VALUES (3, '01', '01', 'SO3', 'A', DATE '2026-01-05')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("SOVERVIEW").getApplicationView();
        type(view, "soDocId", "SO1");
        click(view, "Search");
        // Record keys come back as strings, and only "1" is listed: row 2 is dropped by location
        // and row 3 by SO number.
        assertEquals(Arrays.asList("1"), column(view, "recKey", 1));
    }
}
