/*
 * Seeds five encashment documents and three lines once for the class, then searches the NPENCASH
 * view by a doc id pattern and selects the first listed document to check its lines.
 */
package com.solrolin.app.npencash;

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
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of payment encashments opened as the start opens it, headless, searched by a
 * document number pattern: only the org's documents of the session's user and location come back,
 * and the selected document shows its own lines.
 */
public class NPENCASHTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("npencash");
        // Columns are REC_KEY, ORG_ID, LOC_ID, DOC_ID, all by ADMIN: NPE003 is in org 02, NPE004
        // is at location 02 and XPE005 fails NPE%, leaving NPE001 and NPE002.
        Object[][] rows = {{1, "01", "01", "NPE001"}, {2, "01", "01", "NPE002"}, {3, "02", "01", "NPE003"}, {4, "01", "02", "NPE004"}, {5, "01", "01", "XPE005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO NPENCASHMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        Object[][] lines = {{11, 1, 1, "REF-A"}, {12, 1, 2, "REF-B"}, {13, 2, 1, "REF-C"}};
        for (Object[] line : lines) {
            execute("INSERT INTO NPENCASHLINE (REC_KEY, MAS_REC_KEY, LINE_NO, REF_ID) VALUES (?, ?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("NPENCASH").getApplicationView();
        type(view, "docId", "NPE%");
        click(view, "Search");
        final List<String> docIds = column(view, "docId", 2);
        assertEquals(Arrays.asList("NPE001", "NPE002"), docIds);
        // Selects by index: row 0 is NPE001, rec key 1, whose two lines must show in line order.
        select(view, "docId", 0);
        assertEquals(Arrays.asList("REF-A", "REF-B"), column(view, "refId", 2));
    }
}
