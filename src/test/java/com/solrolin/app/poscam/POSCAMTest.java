/*
 * Seeds six campaign masters and three items once for the class, then drives the POSCAM enquiry.
 * One test searches by pattern and checks both the master list and the item list. The other
 * searches a single campaign, posts it and waits for its stored status to change. Both tests share
 * the seeded rows because setup runs only once.
 */
package com.solrolin.app.poscam;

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
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of the campaigns of POSCAMN opened as the start opens it, headless, searched by a
 * document number pattern: only the org's campaigns of this application, the session's user and
 * location come back (not another org's, location's or application's), and the selected campaign
 * shows its own items.
 */
public class POSCAMTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("poscam");
        // Bound as REC_KEY, ORG_ID, LOC_ID, DOC_ID and APP_CODE. Rows 3, 4 and 5 each change one
        // of org, location or application, and XMC006 fails the MC% pattern, so only rows 1 and 2
        // should match.
        Object[][] rows = {{1, "01", "01", "MC001", "POSCAMN"}, {2, "01", "01", "MC002", "POSCAMN"}, {3, "02", "01", "MC003", "POSCAMN"},
            {4, "01", "02", "MC004", "POSCAMN"}, {5, "01", "01", "MC005", "OTHERN"}, {6, "01", "01", "XMC006", "POSCAMN"}};
        for (Object[] row : rows) {
            execute("INSERT INTO POS_MC_MAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, APP_CODE, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        // Items 11 and 12 belong to master 1 and item 13 to master 2, so the item list shows which
        // master is selected.
        Object[][] items = {{11, 1, "SUB-A"}, {12, 1, "SUB-B"}, {13, 2, "SUB-C"}};
        for (Object[] item : items) {
            execute("INSERT INTO POS_MC_ITEM (REC_KEY, MAS_REC_KEY, SUB_MC_ID) VALUES (?, ?, ?)", item);
        }
    }

    @Test
    public void searchListsTheCampaignsOfTheApplicationOrgAndLocation() throws Exception {
        final Container view = open("POSCAM").getApplicationView();
        type(view, "docId", "MC%");
        click(view, "Search");
        assertEquals(Arrays.asList("MC001", "MC002"), column(view, "docId", 2));
        // Row 0 is MC001 (rec key 1), so its items SUB-A and SUB-B appear and SUB-C does not.
        select(view, "docId", 0);
        assertEquals(Arrays.asList("SUB-A", "SUB-B"), column(view, "subMcId", 2));
    }

    @Test
    public void postPostsTheSelectedCampaign() throws Exception {
        startApplicationServer();
        final Container view = open("POSCAM").getApplicationView();
        type(view, "docId", "MC002");
        click(view, "Search");
        assertEquals(Arrays.asList("MC002"), column(view, "docId", 1));
        select(view, "docId", "MC002");
        click(view, "Post");
        List<List<String>> status = null;
        // Post may finish after the click returns, so the status is read every 100 ms, at most 100
        // times (about 10 s), until it is a single row holding E.
        for (int i = 0; i < 100 && (status == null || !status.equals(Collections.singletonList(Collections.singletonList("E")))); i++) {
            Thread.sleep(100);
            status = query("SELECT STATUS_FLG FROM POS_MC_MAS WHERE REC_KEY = 2");
        }
        // This line is also reached when polling runs out, so a status that never became E fails
        // here with its last value.
        assertEquals(Collections.singletonList(Collections.singletonList("E")), status);
    }
}
