package com.solrolin.app.nrencash;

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
 * The enquiry of receipt encashments opened as the start opens it, headless, searched by a document number pattern: only the org's documents of the session's user and location come back, and the selected document shows its own lines.
 */
public class NRENCASHTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("nrencash");
        // Rows 1 and 2 match NRE% in org 01, location 01. Row 3 is in org 02, row 4 in location
        // 02, and XNRE005 fails the pattern.
        Object[][] rows = {{1, "01", "01", "NRE001"}, {2, "01", "01", "NRE002"}, {3, "02", "01", "NRE003"}, {4, "01", "02", "NRE004"}, {5, "01", "01", "XNRE005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO NRENCASHMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        // Document 1 has two lines and document 2 one, so the lines shown reveal which document is
        // selected.
        Object[][] lines = {{11, 1, 1, "NRE-A"}, {12, 1, 2, "NRE-B"}, {13, 2, 1, "NRE-C"}};
        for (Object[] line : lines) {
            execute("INSERT INTO NRENCASHLINE (REC_KEY, MAS_REC_KEY, LINE_NO, REF_ID) VALUES (?, ?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("NRENCASH").getApplicationView();
        type(view, "docId", "NRE%");
        click(view, "Search");
        // Compared as a list, so NRE001 must be listed before NRE002.
        assertEquals(Arrays.asList("NRE001", "NRE002"), column(view, "docId", 2));
        // Selects the first listed row, NRE001, which is record 1.
        select(view, "docId", 0);
        assertEquals(Arrays.asList("NRE-A", "NRE-B"), column(view, "refId", 2));
    }
}
