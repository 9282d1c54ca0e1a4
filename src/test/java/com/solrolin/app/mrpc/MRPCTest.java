/*
 * Seeds four MRP preparation runs and two pool rows once for the class, then drives the MRPC view
 * through a pattern search and a row selection. The search result and the pool shown for the
 * selected run are read back from the view's columns by their header.
 */
package com.solrolin.app.mrpc;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MRP run enquiry: a document number pattern typed, Search lists the runs of the login org
 * only, and the selected run shows its own pool.
 */
public class MRPCTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("mrpc");
        // Columns are REC_KEY, ORG_ID, DOC_ID: with pattern C% and org 01, C002 is dropped by its
        // org and D003 by the pattern, leaving C001 and C004.
        Object[][] rows = {{1, "01", "C001"}, {2, "02", "C002"}, {3, "01", "D003"}, {4, "01", "C004"}};
        for (Object[] row : rows) {
            execute("INSERT INTO MRPPREPARE_MAS (REC_KEY, ORG_ID, DOC_ID) VALUES (?, ?, ?)", row);
        }
        execute("INSERT INTO MRPMAS_POOL (REC_KEY, MAS_REC_KEY) VALUES (11, 1)");
        // Pool 11 hangs off run 1 and pool 12 off run 4, so selecting C004 must show only the pool
        // whose MAS_REC_KEY is 4.
        execute("INSERT INTO MRPMAS_POOL (REC_KEY, MAS_REC_KEY) VALUES (12, 4)");
    }

    @Test
    public void searchListsTheRunsOfTheOrgWithTheirPool() throws Exception {
        final Container view = open("MRPC").getApplicationView();
        type(view, "docId", "C%");
        click(view, "Search");
        assertEquals(Arrays.asList("C001", "C004"), column(view, "docId", 2));
        select(view, "docId", "C004");
        assertEquals(Arrays.asList("4"), column(view, "masRecKey", 1));
    }
}
