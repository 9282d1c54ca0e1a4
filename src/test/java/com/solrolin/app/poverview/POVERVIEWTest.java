/*
 * Seeds a location 02 of organisation 02 and three purchase orders, two of them numbered PO1 at
 * locations 01 and 02. It then searches by PO number and expects only the PO1 at location 01.
 */
package com.solrolin.app.poverview;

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
 * The purchase log of the home organisation's locations searched by PO number.
 */
public class POVERVIEWTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("poverview");
        // Placing location 02 under org 02 is what keeps the second PO1, with key 2, out of the
        // result.
        execute("INSERT INTO EP_LOC (REC_KEY, LOC_ID, ORG_ID) VALUES (2, '02', '02')");
        execute("INSERT INTO POMAS (REC_KEY, LOC_ID, DOC_ID, STATUS_FLG, DOC_DATE) VALUES (1, '01', 'PO1', 'A', DATE '2026-01-05')");
        execute("INSERT INTO POMAS (REC_KEY, LOC_ID, DOC_ID, STATUS_FLG, DOC_DATE) VALUES (2, '02', 'PO1', 'A', DATE '2026-01-05')");
        // PO3 sits at the right location but has the wrong number, so it checks the number filter
        // on its own.
        execute("INSERT INTO POMAS (REC_KEY, LOC_ID, DOC_ID, STATUS_FLG, DOC_DATE) VALUES (3, '01', 'PO3', 'A', DATE '2026-01-05')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("POVERVIEW").getApplicationView();
        type(view, "poDocId", "PO1");
        click(view, "Search");
        // Key 2 fails on location and key 3 fails on number, which leaves key 1 alone.
        assertEquals(Arrays.asList("1"), column(view, "recKey", 1));
    }
}
