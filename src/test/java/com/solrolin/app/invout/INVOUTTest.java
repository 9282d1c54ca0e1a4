/*
 * Drives the INVOUT enquiry against a database seeded once per class with five document rows and
 * two EP_RPT reports. The document rows differ in id prefix, org and location, and the reports
 * differ in app code. One test types an id pattern, searches and compares the listed ids as a set.
 * The other searches for D1, selects it and answers the print dialog from a background thread,
 * collecting the first column of its tables before it cancels. The two tests share the seeded
 * rows, and neither test writes anything the other reads.
 */
package com.solrolin.app.invout;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock-out documents enquiry opened as the start opens it, headless: Search lists the documents whose id is typed,
 * of the session's org and location only; Print Customized Report (setting PRN40CONT of INVOUTN)
 * offers the reports of the stock-out document (INVOUTN) for the selected document.
 */
public class INVOUTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("invout");
        // the report list of the print dialog comes through the application server
        startApplicationServer();
        // Columns are REC_KEY, DOC_ID, ORG_ID and LOC_ID in that order. X1 fails the id pattern,
        // D3 sits in org 02 and D4 in location 02, so each filter has one row to drop. Only D1 and
        // D2 pass all three.
        Object[][] rows = {{1, "D1", "01", "01"}, {2, "D2", "01", "01"}, {3, "X1", "01", "01"}, {4, "D3", "02", "01"}, {5, "D4", "01", "02"}};
        for (Object[] row : rows) {
            // User and status are the same for every row, so nothing but id, org and location
            // separates them.
            execute("INSERT INTO INVOUTMAS_VIEW (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        // Only R40 is filed under INVOUTN. RSTD, under INVOUT, is the row the print test expects
        // to stay out of the list.
        execute("INSERT INTO EP_RPT (REC_KEY, RPT_CODE, NAME, APP_CODE, STATUS_FLG, USER_FLG) VALUES (91, 'R40', 'Continuous', 'INVOUTN', 'A', 'N')");
        execute("INSERT INTO EP_RPT (REC_KEY, RPT_CODE, NAME, APP_CODE, STATUS_FLG, USER_FLG) VALUES (92, 'RSTD', 'Standard', 'INVOUT', 'A', 'N')");
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("INVOUT").getApplicationView();
        // The pattern D% alone would match D1, D2, D3 and D4, so the search must drop D3 and D4 by
        // org and location.
        type(view, "docId", "D%");
        click(view, "Search");
        // Both sides are TreeSets, so only which ids are listed counts, not the order the enquiry
        // shows them in.
        assertEquals(new TreeSet<String>(Arrays.asList("D1", "D2")), new TreeSet<String>(column(view, "docId", 2)));
    }

    @Test
    public void printCustomizedReportOffersTheReportsOfTheStockOutDocument() throws Exception {
        final Container view = open("INVOUT").getApplicationView();
        type(view, "docId", "D1");
        click(view, "Search");
        column(view, "docId", 1);
        select(view, "docId", "D1");
        // The dialog thread fills this list and the assertion reads it after clickAction returns.
        final List<String> offered = new ArrayList<String>();
        // The handler is registered before the action is clicked, so it is in place when the
        // dialog opens.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                // the report list fills as the dialog shows: the user reads it, then Cancel
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Polls up to 100 times at 100 ms, about ten seconds, and stops after
                            // the first pass that finds any rows. An empty list after that lets
                            // the assertion fail rather than wait on.
                            for (int i = 0; i < 100 && offered.isEmpty(); i++) {
                                Thread.sleep(100);
                                for (JTable table : components(dialog.getContentPane(), JTable.class)) {
                                    for (int row = 0; row < table.getRowCount(); row++) {
                                        // Only column 0 of each row is kept; that is the value
                                        // compared with R40 below.
                                        offered.add(String.valueOf(table.getValueAt(row, 0)));
                                    }
                                }
                            }
                            // The dialog is closed either way: by Cancel here, or by dispose in
                            // the catch if anything in the polling throws.
                            click(dialog.getContentPane(), "Cancel");
                        } catch (Throwable throwable) {
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        // This is the step that opens the dialog the handler above answers.
        clickAction(view, "Print Customized Report");
        // Exactly one code is expected, because RSTD belongs to INVOUT, not INVOUTN.
        assertEquals(Arrays.asList("R40"), offered);
    }
}
