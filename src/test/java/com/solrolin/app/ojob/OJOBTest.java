package com.solrolin.app.ojob;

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
 * The enquiry of optical jobs opened as the start opens it, headless, searched by a document number pattern: only the org's jobs of the session's user and location come back, and the selected job shows its own lines.
 */
public class OJOBTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("ojob");
        // Rows 1 and 2 match OJB% in org 01, location 01. Row 3 is in org 02, row 4 in location
        // 02, and XOJB005 fails the pattern.
        Object[][] rows = {{1, "01", "01", "OJB001"}, {2, "01", "01", "OJB002"}, {3, "02", "01", "OJB003"}, {4, "01", "02", "OJB004"}, {5, "01", "01", "XOJB005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO OJOBMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        // Job 1 has two lines and job 2 one, so the lines shown reveal which job is selected.
        Object[][] lines = {{11, 1, 1, "OJB-A"}, {12, 1, 2, "OJB-B"}, {13, 2, 1, "OJB-C"}};
        for (Object[] line : lines) {
            execute("INSERT INTO OJOBLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (?, ?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("OJOB").getApplicationView();
        type(view, "docId", "OJB%");
        click(view, "Search");
        // Compared as a list, so OJB001 must be listed before OJB002.
        assertEquals(Arrays.asList("OJB001", "OJB002"), column(view, "docId", 2));
        // Selects the first listed row, OJB001, which is record 1.
        select(view, "docId", 0);
        assertEquals(Arrays.asList("OJB-A", "OJB-B"), column(view, "stkId", 2));
    }
}
