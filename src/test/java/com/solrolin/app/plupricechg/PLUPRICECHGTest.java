package com.solrolin.app.plupricechg;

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
 * The enquiry of PLU price changes opened as the start opens it, headless, searched by a document
 * number pattern: only the price changes of PLUPRICECHGN in the session's org and location come
 * back, and the selected one shows the orgs it applies to.
 */
public class PLUPRICECHGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("plupricechg");
        // All five document ids match "PC%". Rows 3, 4 and 5 are left out only by org, location
        // and application (row 5 is STKPRICECHGN).
        Object[][] rows = {{1, "01", "01", "PC001", "PLUPRICECHGN"}, {2, "01", "01", "PC002", "PLUPRICECHGN"}, {3, "02", "01", "PC003", "PLUPRICECHGN"},
            {4, "01", "02", "PC004", "PLUPRICECHGN"}, {5, "01", "01", "PC005", "STKPRICECHGN"}};
        for (Object[] row : rows) {
            execute("INSERT INTO PRICECHGMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, APP_CODE, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        // O1 and O2 are the orgs of price change 1. O3 belongs to change 2 and must not show.
        Object[][] orgs = {{11, 1, "O1"}, {12, 1, "O2"}, {13, 2, "O3"}};
        for (Object[] org : orgs) {
            execute("INSERT INTO PRICECHG_PLUMAS_ORG (REC_KEY, MAS_REC_KEY, ORG_ID) VALUES (?, ?, ?)", org);
        }
    }

    @Test
    public void searchListsThePriceChangesOfTheApplicationOrgAndLocation() throws Exception {
        final Container view = open("PLUPRICECHG").getApplicationView();
        // The pattern matches every seeded row, so only the session's org, location and
        // application narrow the list.
        type(view, "docId", "PC%");
        click(view, "Search");
        assertEquals(Arrays.asList("PC001", "PC002"), column(view, "docId", 2));
        select(view, "docId", 0);
        // Only the last two values of orgId are the selected change's orgs, so the first two are
        // skipped.
        assertEquals(Arrays.asList("O1", "O2"), column(view, "orgId", 4).subList(2, 4));
    }
}
