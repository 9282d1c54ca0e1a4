/*
 * Drives the sales order trace screen headlessly against a seeded database. The class setup writes
 * four orders with one line each, and each test opens the screen, searches for customer C1 and
 * reads the listed document ids. The second test also starts the application server, selects SO1
 * and answers the dialog from its own thread before reading the work order table.
 */
package com.solrolin.app.sotrace;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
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

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales order trace opened as the start opens it, headless: Search lists the order lines (SOMAS,
 * SOLINE) of the session's org for the typed customer, by document id.
 */
public class SOTRACETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sotrace");
        // Each row is REC_KEY, ORG_ID, CUST_ID, DOC_ID. For C1 in org 01 only SO1 and SO2 qualify:
        // SO3 is in org 02 and SO4 belongs to C2. SO2 has the lower key, so SO1 is listed first by
        // document id and not by key.
        Object[][] orders = {{1, "01", "C1", "SO2"}, {2, "01", "C1", "SO1"}, {3, "02", "C1", "SO3"}, {4, "01", "C2", "SO4"}};
        for (Object[] order : orders) {
            execute("INSERT INTO SOMAS (REC_KEY, ORG_ID, CUST_ID, DOC_ID, LOC_ID, STATUS_FLG, DOC_DATE) VALUES (?, ?, ?, ?, '01', 'E', CURRENT_DATE)", order);
            execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STK_QTY, EXP_DLY_DATE) VALUES (?, ?, 1, 'STK1', 4, CURRENT_DATE)", 100 + (Integer) order[0], order[0]);
        }
    }

    @Test
    public void searchListsTheOrderLinesOfTheOrgAndCustomer() throws Exception {
        final Container view = open("SOTRACE").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        assertEquals(Arrays.asList("SO1", "SO2"), column(view, "docId", 2));
    }

    /**
     * Generate mps on an order line: the plan quantity offered is the line's quantity, and the
     * application server makes a work order of the line's item for it.
     */
    @Test
    public void generateMakesAWorkOrderOfTheLineItem() throws Exception {
        startApplicationServer();
        final Container view = open("SOTRACE").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        // The rows are read and the result is dropped before select looks for SO1 among them.
        column(view, "docId", 2);
        select(view, "docId", "SO1");
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(final JDialog dialog) {
                // The click runs on a thread of its own, so handle returns at once. If the click
                // throws, the dialog is disposed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            click(dialog.getContentPane(), "Ok");
                        } catch (Exception ex) {
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        clickAction(view, "Generate mps");
        // Polls WOMAS up to 100 times, 100 ms apart (about ten seconds), and stops at the first
        // row.
        for (int i = 0; i < 100 && query("SELECT 1 FROM WOMAS").isEmpty(); i++) {
            Thread.sleep(100);
        }
        // STK1 comes from the order line, and org and location 01 come from the SO1 header.
        assertEquals(Collections.singletonList(Arrays.asList("STK1", "SON", "01", "01")), query("SELECT STK_ID, SRC_APP_CODE, ORG_ID, LOC_ID FROM WOMAS"));
    }
}
