/*
 * Seeds four invoice generation headers, starts the application server, then drives the
 * BATCHGENINV screen through a customer search and two Generate clicks, checking the listed keys,
 * the dialog messages and the GEN_INV_GEN table. The one test depends on this order: the first
 * Generate, with nothing selected, must leave GEN_INV_GEN empty. Only then does the second
 * Generate, with key 3 selected and its dialog confirmed, write one row.
 */
package com.solrolin.app.batchgeninv;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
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

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The invoice generation headers searched by customer: only those of the home organisation come
 * back; Generate asks for a selection first, then hands the selected header to the server for the
 * date chosen.
 */
public class BATCHGENINVTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("batchgeninv");
        // Started once for the class because Generate hands the selected header to the server.
        startApplicationServer();
        // Each row is {REC_KEY, ORG_ID, CUST_ID}. Keys 1 and 3 are org 01 with customer C1, key 2
        // belongs to org 02, and key 4 to customer C2. A C1 search should therefore list only 1
        // and 3.
        Object[][] rows = {{1, "01", "C1"}, {2, "02", "C1"}, {3, "01", "C1"}, {4, "01", "C2"}};
        for (Object[] row : rows) {
            execute("INSERT INTO GEN_INV (REC_KEY, ORG_ID, CUST_ID, CURR_ID, TAX_FLG) VALUES (?, ?, ?, 'HKD', 'N')", row);
        }
    }

    @Test
    public void searchListsTheHeadersOfTheOrgAndGenerateHandsTheSelectedOneOver() throws Exception {
        final Container view = open("BATCHGENINV").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        // Compared as an ordered list, so 1 must come before 3.
        assertEquals(Arrays.asList("1", "3"), column(view, "recKey", 2));
        // nothing selected yet: the user is reminded to select, and nothing is generated
        dialogMessages();
        click(view, "Generate");
        assertEquals(Arrays.asList("Please select the records to generate from"), dialogMessages());
        // An empty table shows that the reminder stopped the generation.
        assertEquals(0, query("SELECT REC_KEY FROM GEN_INV_GEN").size());
        select(view, "recKey", "3");
        // Registered before the click that opens the dialog, so OK is pressed on it when it shows.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
                button(dialog, "OK").doClick();
            }
        });
        click(view, "Generate");
        // Only rows with a DOC_DATE count, so the generated row must carry the date confirmed in
        // the dialog. SITE_NUM 1 is expected although the seed never sets one, so it comes from
        // the generation.
        assertEquals(Arrays.asList(Arrays.asList("3", "01", "C1", "HKD", "1")), query("SELECT REC_KEY, ORG_ID, CUST_ID, CURR_ID, SITE_NUM FROM GEN_INV_GEN WHERE DOC_DATE IS NOT NULL"));
    }
}
