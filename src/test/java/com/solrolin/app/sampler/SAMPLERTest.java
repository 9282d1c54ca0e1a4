/*
 * Seeds five SAMPLERMAS_VIEW rows and runs two tests on them. One searches SR% and expects keys 1
 * and 2. The other starts the application server itself, posts key 2 from the same search, and
 * reads its flag back from the table. The search test asserts nothing about status, so a post of
 * row 2 does not change its result.
 */
package com.solrolin.app.sampler;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sample return enquiry opened as the start opens it, headless, searched by document number: only
 * the documents of the org at the home location come back.
 */
public class SAMPLERTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sampler");
        // Row 3 differs by org, row 4 by location and row 5 by document number, which leaves keys
        // 1 and 2 in the search.
        Object[][] rows = {{1, "01", "01", "SR001"}, {2, "01", "01", "SR002"}, {3, "02", "01", "SR003"}, {4, "01", "02", "SR004"}, {5, "01", "01", "XX005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO SAMPLERMAS_VIEW (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'A')", row);
        }
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("SAMPLER").getApplicationView();
        type(view, "docId", "SR%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void postOfTheSelectedDocumentSetsItsStatus() throws Exception {
        // Only this test starts the server, and it does so before the view is opened.
        startApplicationServer();
        final Container view = open("SAMPLER").getApplicationView();
        type(view, "docId", "SR%");
        click(view, "Search");
        // The result is discarded; 2 is the number of rows the SR% search returns from this seed.
        column(view, "recKey", 2);
        select(view, "recKey", "2");
        click(view, "Post");
        // Only row 2 is read: its STATUS_FLG has gone from the seeded 'A' to 'E'.
        assertEquals(Collections.singletonList(Collections.singletonList("E")), query("SELECT STATUS_FLG FROM SAMPLERMAS_VIEW WHERE REC_KEY = 2"));
    }
}
