/*
 * Seeds six campaign masters once for the class and drives the POSCAM5 enquiry in three ways: a
 * pattern search, a Post of one campaign it found, and an Assign that adds a location scope
 * through a dialog. The Post and Assign tests start the application server before opening the
 * view. The Assign test also seeds settings, then answers the dialog from its own thread while the
 * test thread polls the scope table.
 */
package com.solrolin.app.poscam5;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The POS campaign enquiry opened as the start opens it, headless, searched by document number:
 * only the POSCAM5N campaigns of the org at the home location, of the user as preloaded, come back.
 */
public class POSCAM5Test {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("poscam5");
        // Bound as REC_KEY, APP_CODE, ORG_ID, LOC_ID and DOC_ID. Rows 3, 4 and 5 each differ from
        // rows 1 and 2 in org, application or location, and XX006 misses the MC% pattern.
        Object[][] rows = {{1, "POSCAM5N", "01", "01", "MC001"}, {2, "POSCAM5N", "01", "01", "MC002"}, {3, "POSCAM5N", "02", "01", "MC003"},
            {4, "POSCAM3N", "01", "01", "MC004"}, {5, "POSCAM5N", "01", "02", "MC005"}, {6, "POSCAM5N", "01", "01", "XX006"}};
        for (Object[] row : rows) {
            execute("INSERT INTO POS_MC_MAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
    }

    @Test
    public void searchListsTheCampaignsOfTheOrgAndLocation() throws Exception {
        final Container view = open("POSCAM5").getApplicationView();
        type(view, "docId", "MC%");
        click(view, "Search");
        // The two lists are compared as sorted sets, so the order in which the enquiry lists rows
        // does not matter.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void postOfTheSelectedCampaignSetsItsStatus() throws Exception {
        startApplicationServer();
        final Container view = open("POSCAM5").getApplicationView();
        type(view, "docId", "MC%");
        click(view, "Search");
        column(view, "recKey", 2);
        select(view, "recKey", "2");
        click(view, "Post");
        // Rec key 2 was the selected row, so its flag, seeded as A, is expected to read E.
        assertEquals(Collections.singletonList(Collections.singletonList("E")), query("SELECT STATUS_FLG FROM POS_MC_MAS WHERE REC_KEY = 2"));
    }

    @Test
    public void assignOfALocationAddsItsScopeToTheSelectedCampaign() throws Exception {
        startApplicationServer();
        // the location scope shown (CAMLOC), the shop and VIP class scopes hidden: its Assign is the only one
        execute("INSERT INTO EP_SYS_SETTING (REC_KEY, SET_ID, SET_STRING) VALUES (9001, 'CAMLOC', 'Y')");
        // One statement inserts both rows, each for POSCAM5N at location 01.
        execute("INSERT INTO EP_APP_SETTING_LOC (APP_CODE, LOC_ID, SET_ID, SET_STRING) VALUES ('POSCAM5N', '01', 'DISPSHOP', 'N'), ('POSCAM5N', '01', 'DISPVIP', 'N')");
        final Container view = open("POSCAM5").getApplicationView();
        type(view, "docId", "MC%");
        click(view, "Search");
        column(view, "recKey", 2);
        // Rec key 1 is the campaign that the new scope row must point to.
        select(view, "recKey", "1");
        // The handler is registered before Assign is clicked. Its work runs on a new thread, so
        // handle returns at once.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                // the list loads once the dialog shows: a user ticks and confirms after that
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Allows up to 100 tries: the first after 3000 ms and the rest 100 ms
                        // apart, about 12.9 s in all. Each try ticks location 01 and presses OK.
                        for (int i = 0; i < 100; i++) {
                            try {
                                Thread.sleep(i == 0 ? 3000 : 100);
                                check(dialog.getContentPane(), "locId", "01");
                                click(dialog.getContentPane(), "OK");
                                // Stops at the first try in which both the tick and the click
                                // complete without throwing.
                                return;
                            } catch (Throwable notYet) {
                                // not listed yet
                            }
                        }
                        // Reached only when every try failed, so the dialog is closed rather than
                        // left open.
                        dialog.dispose();
                    }
                }).start();
            }
        });
        click(view, "Assign");
        // Checks the scope table up to 50 times, 100 ms apart (about 5 s), until it holds any row.
        for (int i = 0; i < 50 && query("SELECT 1 FROM POS_MC_SCOPE_LOC").isEmpty(); i++) {
            Thread.sleep(100);
        }
        // Expects exactly one row: location 01 tied to master 1, with its rec key read back as the
        // string 1.
        assertEquals(Collections.singletonList(Arrays.asList("01", "1")), query("SELECT LOC_ID, MAS_REC_KEY FROM POS_MC_SCOPE_LOC"));
    }
}
