/*
 * Checks that a CRMOPPENQ search with nothing typed lists only the org 01 opportunities, OP1 and
 * OP3, and leaves out OP2 of org 02.
 */
package com.solrolin.app.crmoppenq;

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
 * The opportunities searched with no criteria: only those of the user's organisation come back.
 */
public class CRMOPPENQTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("crmoppenq");
        // Only key, org and document number are set; every other column takes the table default.
        execute("INSERT INTO CRMOPP (REC_KEY, ORG_ID, DOC_ID) VALUES (1, '01', 'OP1')");
        execute("INSERT INTO CRMOPP (REC_KEY, ORG_ID, DOC_ID) VALUES (2, '02', 'OP2')");
        execute("INSERT INTO CRMOPP (REC_KEY, ORG_ID, DOC_ID) VALUES (3, '01', 'OP3')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("CRMOPPENQ").getApplicationView();
        click(view, "Search");
        // Asserted as a list, so OP1 must come before OP3, and the count is two.
        assertEquals(Arrays.asList("OP1", "OP3"), column(view, "docId", 2));
    }
}
