/*
 * Seeds two tax invoice batches in POS_TAXINV_MAS, both at site 1, and three invoice lines, two
 * under batch 1 and one under batch 2, and it starts the application server. The single test
 * searches the OINVENQ view and checks the batches listed by start date. It then selects a batch
 * and checks its invoices. Finally it answers the sync dialog with site 7 through a handler
 * registered before the click, and queries both tables to see that only batch 1 and its lines
 * moved.
 */
package com.solrolin.app.oinvenq;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JSpinner;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tax invoice batches by start date, the invoices of the selected batch, and the selected batch
 * synced to the site the user names, through the application server.
 */
public class OINVENQTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("oinvenq");
        // Started before the test because the sync goes through the application server.
        startApplicationServer();
        execute("INSERT INTO POS_TAXINV_MAS (REC_KEY, DATE_FROM, SITE_NUM) VALUES (1, '2026-02-01', 1)");
        execute("INSERT INTO POS_TAXINV_MAS (REC_KEY, DATE_FROM, SITE_NUM) VALUES (2, '2026-01-01', 1)");
        execute("INSERT INTO POS_TAXINV_LINE (REC_KEY, MAS_REC_KEY, INV_NO, SHOP_ID, SITE_NUM) VALUES (11, 1, 'AB002', 'SH1', 1)");
        // AB002 gets the lower key, so the AB001, AB002 order expected later cannot come from
        // insertion order.
        execute("INSERT INTO POS_TAXINV_LINE (REC_KEY, MAS_REC_KEY, INV_NO, SHOP_ID, SITE_NUM) VALUES (12, 1, 'AB001', 'SH1', 1)");
        execute("INSERT INTO POS_TAXINV_LINE (REC_KEY, MAS_REC_KEY, INV_NO, SHOP_ID, SITE_NUM) VALUES (13, 2, 'AC001', 'SH1', 1)");
    }

    @Test
    public void searchListsTheBatchesAndTheSelectedOneIsSyncedToASite() throws Exception {
        final Container view = open("OINVENQ").getApplicationView();
        click(view, "Search");
        // Batch 2 starts in January and is listed first, although it has the higher key.
        assertEquals(Arrays.asList("2026-01-01", "2026-02-01"), column(view, "dateFrom", 2));
        // Selecting by start date value picks batch 1, key 1, whose two lines are then expected.
        select(view, "dateFrom", "2026-02-01");
        assertEquals(Arrays.asList("AB001", "AB002"), column(view, "invNo", 2));
        // Registered before the click that shows the dialog; it sets the first spinner to 7 and
        // then presses the button labelled OK.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                components(dialog, JSpinner.class).get(0).setValue(Integer.valueOf(7));
                for (JButton button : components(dialog, JButton.class)) {
                    if ("OK".equals(button.getText())) {
                        button.doClick();
                    }
                }
            }
        });
        click(view, "Sync Tax Invoice to Site");
        // Rows ordered by key: batch 1 now has site 7, while batch 2 keeps site 1.
        assertEquals(Arrays.asList(Arrays.asList("1", "7"), Arrays.asList("2", "1")), query("SELECT REC_KEY, SITE_NUM FROM POS_TAXINV_MAS ORDER BY REC_KEY"));
        assertEquals(Arrays.asList(Arrays.asList("7"), Arrays.asList("7"), Arrays.asList("1")), query("SELECT SITE_NUM FROM POS_TAXINV_LINE ORDER BY REC_KEY"));
    }
}
