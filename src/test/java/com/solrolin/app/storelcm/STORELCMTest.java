/*
 * Seeds four preparation rows and checks the docId column that Search shows. Rows 1 and 4 match
 * org 01 and application STORELCMN, while row 2 is on org 02 and row 3 is on another application.
 */
package com.solrolin.app.storelcm;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The store lower-of-cost preparations made by STORELCMN for the home organisation.
 */
public class STORELCMTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("storelcm");
        execute("INSERT INTO AGEPREPARE_MAS (REC_KEY, ORG_ID, APP_CODE, LOC_ID, DOC_ID) VALUES (1, '01', 'STORELCMN', '01', 'L2')");
        execute("INSERT INTO AGEPREPARE_MAS (REC_KEY, ORG_ID, APP_CODE, LOC_ID, DOC_ID) VALUES (2, '02', 'STORELCMN', '01', 'L3')");
        execute("INSERT INTO AGEPREPARE_MAS (REC_KEY, ORG_ID, APP_CODE, LOC_ID, DOC_ID) VALUES (3, '01', 'OTHER', '01', 'L4')");
        execute("INSERT INTO AGEPREPARE_MAS (REC_KEY, ORG_ID, APP_CODE, LOC_ID, DOC_ID) VALUES (4, '01', 'STORELCMN', '01', 'L1')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("STORELCM").getApplicationView();
        click(view, "Search");
        // The list is compared in order. L1 (key 4) must come before L2 (key 1), so the expected
        // order is not the order of the keys.
        assertEquals(Arrays.asList("L1", "L2"), column(view, "docId", 2));
    }
}
