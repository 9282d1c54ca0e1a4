package com.solrolin.app.poscam2;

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
 * The enquiry of the campaigns of POSCAM2N opened as the start opens it, headless, searched by a
 * document number pattern: only the org's campaigns of this application, the session's user and
 * location come back (not another org's, location's or application's), and the selected campaign
 * shows its own items.
 */
public class POSCAM2Test {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("poscam2");
        // Only rows 1 and 2 match. The others are another org's, another location's or another
        // application's, or fail the MC% pattern (XMC006).
        Object[][] rows = {{1, "01", "01", "MC001", "POSCAM2N"}, {2, "01", "01", "MC002", "POSCAM2N"}, {3, "02", "01", "MC003", "POSCAM2N"},
            {4, "01", "02", "MC004", "POSCAM2N"}, {5, "01", "01", "MC005", "OTHERN"}, {6, "01", "01", "XMC006", "POSCAM2N"}};
        for (Object[] row : rows) {
            execute("INSERT INTO POS_MC_MAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, APP_CODE, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        // Campaign 1 owns SUB-A and SUB-B; SUB-C is campaign 2's.
        Object[][] items = {{11, 1, "SUB-A"}, {12, 1, "SUB-B"}, {13, 2, "SUB-C"}};
        for (Object[] item : items) {
            execute("INSERT INTO POS_MC_ITEM (REC_KEY, MAS_REC_KEY, SUB_MC_ID) VALUES (?, ?, ?)", item);
        }
    }

    @Test
    public void searchListsTheCampaignsOfTheApplicationOrgAndLocation() throws Exception {
        final Container view = open("POSCAM2").getApplicationView();
        // The % wildcard matches document numbers starting with MC.
        type(view, "docId", "MC%");
        click(view, "Search");
        assertEquals(Arrays.asList("MC001", "MC002"), column(view, "docId", 2));
        select(view, "docId", 0);
        assertEquals(Arrays.asList("SUB-A", "SUB-B"), column(view, "subMcId", 2));
    }
}
