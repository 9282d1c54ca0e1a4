package com.solrolin.app.sampletrn;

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
 * The SAMPLETRN sample transfer return opened as the start opens it, headless: New, the remark
 * filled in its form and a line typed in, Save writes the head with the defaults of the org,
 * location and user and the line under it with its type and quantities.
 */
public class SAMPLETRNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // No rows are inserted. Both queries read whole tables without a filter, and each expects
        // only what this test saves.
        openDatabase("sampletrn");
    }

    @Test
    public void newReturnWithALineIsSaved() throws Exception {
        final Container view = open("SAMPLETRN").getApplicationView();
        click(view, "New");
        // No number is filled in, unlike the other document tests. The head is found as the only
        // row in the table.
        fill(view, "remark", "Samples back");
        clickAction(view, "Insert");
        // Only DISC_CHR is typed. LINE_TYPE S and both quantities of 1 must come from the line's
        // defaults.
        setCell(view, "discChr", 0, "5");
        click(view, "Save");
        final List<List<String>> headers = query("SELECT REC_KEY, ORG_ID, LOC_ID, USER_ID, STATUS_FLG, REMARK FROM SAMPLETRMAS");
        assertEquals(1, headers.size());
        // Columns 1 to 5 skip the generated REC_KEY. Org, location, user and status are never
        // typed.
        assertEquals(Arrays.asList("01", "01", "ADMIN", "A", "Samples back"), headers.get(0).subList(1, 6));
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "5", "S", "1", "1")),
                query("SELECT MAS_REC_KEY, DISC_CHR, LINE_TYPE, UOM_QTY, STK_QTY FROM SAMPLETRLINE"));
    }
}
