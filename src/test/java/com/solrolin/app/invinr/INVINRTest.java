/*
 * Seeds five INVINRMAS_VIEW documents, opens INVINR, types the LIKE pattern D% into docId and
 * checks which ids Search returns.
 */
package com.solrolin.app.invinr;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock-in requests enquiry opened as the start opens it, headless: Search lists the documents whose id is typed,
 * of the session's org and location only.
 */
public class INVINRTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("invinr");
        // Rows are key, doc id, org and location. X1 fails D%, D3 is org 02 and D4 is location 02,
        // which leaves D1 and D2.
        Object[][] rows = {{1, "D1", "01", "01"}, {2, "D2", "01", "01"}, {3, "X1", "01", "01"}, {4, "D3", "02", "01"}, {5, "D4", "01", "02"}};
        for (Object[] row : rows) {
            execute("INSERT INTO INVINRMAS_VIEW (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("INVINR").getApplicationView();
        type(view, "docId", "D%");
        click(view, "Search");
        // TreeSets make the check ignore the order of the listed ids.
        assertEquals(new TreeSet<String>(Arrays.asList("D1", "D2")), new TreeSet<String>(column(view, "docId", 2)));
    }
}
