package com.solrolin.app.ppbstkchgn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The purchase price book change opened as the start opens it, headless: New, the document number
 * typed, Save writes the head under PPBSTKCHGN with the home organisation and location.
 */
public class PPBSTKCHGNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("ppbstkchgn");
    }

    @Test
    public void newChangeIsSavedWithTheHomeOfTheUser() throws Exception {
        final Container view = open("PPBSTKCHGN").getApplicationView();
        click(view, "New");
        fill(view, "docId", "CHG-1");
        click(view, "Save");
        // Only docId is typed. APP_CODE, the "01" organisation, the "01" location and STATUS_FLG
        // "A" must all come from the save itself, so a changed home of the test user changes this
        // row.
        assertEquals(Collections.singletonList(Arrays.asList("PPBSTKCHGN", "01", "01", "A")),
                query("SELECT APP_CODE, ORG_ID, LOC_ID, STATUS_FLG FROM PURPBCHG_MAS WHERE DOC_ID = 'CHG-1'"));
    }
}
