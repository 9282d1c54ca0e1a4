package com.solrolin.app.rnsrn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The supplier return request document opened as the start opens it, headless: New, the header
 * filled in its form and a line typed in, Save writes the head with the home of the user and the
 * line under it.
 */
public class RNSRNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // No rows are inserted. The check at the end reads all of RNSRLINE and expects only the
        // line saved here.
        openDatabase("rnsrn");
    }

    @Test
    public void newReturnRequestWithALineIsSaved() throws Exception {
        final Container documentView = open("RNSRN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "docId", "RR-1");
        fill(documentView, "remark", "Wrong colour");
        clickAction(documentView, "Insert");
        setCell(documentView, "stkId", 0, "A1");
        click(documentView, "Save");
        final List<List<String>> headers = query("SELECT REC_KEY, REMARK, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM RNSRMAS WHERE DOC_ID = 'RR-1'");
        assertEquals(1, headers.size());
        // Columns 1 to 5 skip the generated REC_KEY. The remark is the one filled in; org 01,
        // location 01, user ADMIN and status A are never typed.
        assertEquals(Arrays.asList("Wrong colour", "01", "01", "ADMIN", "A"), headers.get(0).subList(1, 6));
        // The line's MAS_REC_KEY must equal the head's REC_KEY.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "A1")), query("SELECT MAS_REC_KEY, STK_ID FROM RNSRLINE"));
    }
}
