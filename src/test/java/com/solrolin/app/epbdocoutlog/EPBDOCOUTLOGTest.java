/*
 * Checks that the EPBDOCOUTLOG enquiry filters by sending site: setUpDatabase seeds three
 * EPBDOC_OUTLOG rows once for the class, and the test types 'E1' into fromEpbId, clicks Search and
 * reads the recKey column.
 */
package com.solrolin.app.epbdocoutlog;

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
 * The document output log searched by the sending site: only its rows come back.
 */
public class EPBDOCOUTLOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("epbdocoutlog");
        execute("INSERT INTO EPBDOC_OUTLOG (REC_KEY, FROM_EPB_ID) VALUES (1, 'E1')");
        execute("INSERT INTO EPBDOC_OUTLOG (REC_KEY, FROM_EPB_ID) VALUES (2, 'E2')");
        execute("INSERT INTO EPBDOC_OUTLOG (REC_KEY, FROM_EPB_ID) VALUES (3, 'E1')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("EPBDOCOUTLOG").getApplicationView();
        type(view, "fromEpbId", "E1");
        click(view, "Search");
        // Rows 1 and 3 carry 'E1' and row 2 carries 'E2', so keys 1 and 3 are expected, in that
        // order, since a List is compared.
        assertEquals(Arrays.asList("1", "3"), column(view, "recKey", 2));
    }
}
