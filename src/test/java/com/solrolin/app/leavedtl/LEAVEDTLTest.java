/*
 * Seeds two leave rows for different users, opens LEAVEDTL headless, types a user id, clicks
 * Search and checks that the source document column lists only that user's row.
 */
package com.solrolin.app.leavedtl;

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
 * The leave details searched by user: only the user's leaves come back.
 */
public class LEAVEDTLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("leavedtl");
        execute("INSERT INTO LEAVEDTL (REC_KEY, USER_ID, SRC_DOC_ID) VALUES (1, 'ADMIN', 'LV1')");
        // Row 2 belongs to U2, the user typed below, so the ADMIN row must be filtered out of the
        // result.
        execute("INSERT INTO LEAVEDTL (REC_KEY, USER_ID, SRC_DOC_ID) VALUES (2, 'U2', 'LV2')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("LEAVEDTL").getApplicationView();
        type(view, "userId", "U2");
        click(view, "Search");
        // A plain list can be compared here because only one row is expected, so order cannot
        // differ.
        assertEquals(Arrays.asList("LV2"), column(view, "srcDocId", 1));
    }
}
