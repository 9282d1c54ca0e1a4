/*
 * Seeds a second org that has no head office, four price book headers and three items. It then
 * searches with no criteria and checks both the book list and the lines of book P2.
 */
package com.solrolin.app.spbcatdisc;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The category discount price books made by SPBCATDISCN for the home organisation, its head office or none, and the items of the selected book.
 */
public class SPBCATDISCTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("spbcatdisc");
        // Org 02 has no MAS_ORG_ID, so its book P3 belongs neither to the home org nor to a head
        // office of it.
        execute("INSERT INTO EP_ORG (REC_KEY, ORG_ID, MAS_ORG_ID) VALUES (2, '02', NULL)");
        execute("INSERT INTO SALEPB_MAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (1, 'SPBCATDISCN', '01', '01', 'P2', 'A')");
        execute("INSERT INTO SALEPB_MAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (2, 'SPBCATDISCN', '02', '01', 'P3', 'A')");
        // P4 is in org 01 but was made by SPBCAT, so the application code filters it out.
        execute("INSERT INTO SALEPB_MAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (3, 'SPBCAT', '01', '01', 'P4', 'A')");
        // P1 has no org and is still listed, ahead of P2 by document id.
        execute("INSERT INTO SALEPB_MAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (4, 'SPBCATDISCN', NULL, '01', 'P1', 'A')");
        execute("INSERT INTO SALEPB_CATDISC_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (11, 1, 2)");
        execute("INSERT INTO SALEPB_CATDISC_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (12, 1, 1)");
        execute("INSERT INTO SALEPB_CATDISC_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (13, 4, 1)");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("SPBCATDISC").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("P1", "P2"), column(view, "docId", 2));
        select(view, "docId", "P2");
        assertEquals(Arrays.asList("1", "2"), column(view, "lineNo", 2));
    }
}
