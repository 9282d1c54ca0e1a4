package com.solrolin.app.pos;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.reportTable;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Container;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of shop sales opened as the start opens it, headless, searched with its preset criteria (today's sales): only the session org's sales of today come back, and the selected sale shows its own lines.
 * Its Report opens the report dialog of POS on the selected sale.
 */
public class POSTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pos");
        final Timestamp today = new Timestamp(BusinessUtility.today().getTime());
        // Yesterday is exactly 24 hours before today's timestamp, so D004 falls on the previous
        // day.
        final Timestamp yesterday = new Timestamp(today.getTime() - 24L * 60 * 60 * 1000);
        // D003 is org 02's and D004 is yesterday's. The preset search must return only D001 and
        // D002 of org 01.
        Object[][] rows = {{1, "01", today, "D001"}, {2, "01", today, "D002"}, {3, "02", today, "D003"}, {4, "01", yesterday, "D004"}};
        for (Object[] row : rows) {
            execute("INSERT INTO POSMAS (REC_KEY, ORG_ID, DOC_DATE, DOC_ID, LOC_ID) VALUES (?, ?, ?, ?, '01')", row);
        }
        // Sale 1 has lines L-A and L-B. L-C belongs to sale 2, so selecting D001 must not show it.
        Object[][] lines = {{11, 1, 1, "L-A"}, {12, 1, 2, "L-B"}, {13, 2, 1, "L-C"}};
        for (Object[] line : lines) {
            execute("INSERT INTO POSLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STORE_ID) VALUES (?, ?, ?, ?)", line);
        }
    }

    @Test
    public void searchListsTodaysRowsOfTheOrg() throws Exception {
        final Container view = open("POS").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("D001", "D002"), column(view, "docId", 2));
        select(view, "docId", 0);
        assertEquals(Arrays.asList("L-A", "L-B"), column(view, "storeId", 2));
    }

    /**
     * Report on the selected sale opens the report dialog of POS (EPRPTOL): it lists POS's reports
     * only, and printing one whose compiled report is missing gives Print's message.
     */
    @Test
    public void reportOpensTheReportDialogOfPOS() throws Exception {
        startApplicationServer();
        // The CLAIM report belongs to another application; the dialog must list only POS1.
        execute("INSERT INTO EP_RPT (REC_KEY, APP_CODE, RPT_CODE, NAME, STATUS_FLG, USER_FLG, LOC_FLG) VALUES (1, 'POS', 'POS1', 'Receipt', 'A', 'N', 'N')");
        execute("INSERT INTO EP_RPT (REC_KEY, APP_CODE, RPT_CODE, NAME, STATUS_FLG, USER_FLG, LOC_FLG) VALUES (2, 'CLAIM', 'CLAIM1', 'Claim form', 'A', 'N', 'N')");
        final Container view = open("POS").getApplicationView();
        click(view, "Search");
        column(view, "docId", 2);
        select(view, "docId", "D002");
        // This discards earlier messages so that only Print's message is collected below.
        dialogMessages();
        final List<String> seen = new ArrayList<String>();
        // The handler runs on a new thread and disposes the dialog in finally, so the dialog
        // closes even when a step throws.
        whenDialogShows(dialog -> new Thread(() -> {
            try {
                // the user reads the reports listed, prints the first
                final JTable reports = reportTable(dialog);
                for (int row = 0; row < reports.getRowCount(); row++) {
                    seen.add(String.valueOf(reports.getValueAt(row, 0)));
                }
                // The row selection is changed on the event thread, where Swing components are
                // meant to be touched.
                onEventThread(() -> reports.setRowSelectionInterval(0, 0));
                click(dialog, "Print");
                // This polls for up to 50 × 200 ms, about 10 s, until Print's message joins the
                // single report code.
                for (int i = 0; i < 50 && seen.size() < 2; i++) {
                    Thread.sleep(200);
                    seen.addAll(dialogMessages());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                dialog.dispose();
            }
        }).start());
        clickAction(view, "Report action");
        // Column 0 of the report list holds the report code. Print fails because no compiled
        // report exists for POS1.
        assertEquals(Arrays.asList("POS1", "The report could not be retrieved"), seen);
    }
}
