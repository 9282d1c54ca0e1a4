/*
 * Drives the store level screen against a seeded database and a started application server. One
 * test searches by store and edits a position through a dialog, and two tests import tab-separated
 * rows pasted into the import dialog. Each dialog is answered by a DialogHandler registered with
 * whenDialogShows before the click that opens it. The import tests poll INV_STORE_ATTR_IMP until a
 * row appears, and closeLater disposes any dialog left open so that a failed import cannot block
 * the run.
 */
package com.solrolin.app.storelevel;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The store attributes of the home organisation searched by store, and the position of the selected
 * one edited and saved to its store attribute through the application server.
 */
public class STORELEVELTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("storelevel");
        // The server is started once before any test, and the edit and import tests rely on it.
        startApplicationServer();
        // Stores ST1 and ST2 belong to org 01 and ST8 to org 02. Attribute row 4 is the only one
        // with a position, so the edit test can find its field by the text OLD-POS.
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (11, 'ST1', '01')");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (12, 'ST2', '01')");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (13, 'ST8', '02')");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID) VALUES (1, 'ST1', 'S1')");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID) VALUES (2, 'ST8', 'S2')");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID) VALUES (3, 'ST2', 'S3')");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID, POSITION) VALUES (4, 'ST1', 'S4', 'OLD-POS')");
    }

    @Test
    public void searchListsTheStoreLevelsAndAnEditedPositionIsSaved() throws Exception {
        final Container view = open("STORELEVEL").getApplicationView();
        type(view, "storeId", "ST1");
        click(view, "Search");
        // Searching store ST1 gives stock S1 (row 1) and S4 (row 4); rows 2 and 3 belong to other
        // stores.
        assertEquals(Arrays.asList("S1", "S4"), column(view, "stkId", 2));
        select(view, "stkId", "S4");
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                // The position field is found by its current text rather than by its place in the
                // dialog, and OK is then pressed to save.
                for (JTextField textField : components(dialog, JTextField.class)) {
                    if ("OLD-POS".equals(textField.getText())) {
                        textField.setText("A-01");
                    }
                }
                for (JButton button : components(dialog, JButton.class)) {
                    if ("OK".equals(button.getText())) {
                        button.doClick();
                    }
                }
            }
        });
        click(view, "Edit Store Level");
        // Row 4 keeps its store and stock and now carries the new position.
        assertEquals(Arrays.asList(Arrays.asList("ST1", "S4", "A-01")), query("SELECT STORE_ID, STK_ID, POSITION FROM INV_STORE_ATTR WHERE REC_KEY = 4"));
    }

    @Test
    public void importTakesTheStoreLevelsPastedIntoItsDialog() throws Exception {
        // The store and stock are seeded with names because the pasted row leaves both name fields
        // empty, yet the expected import row carries STORE 9 and STOCK 9.
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID, NAME) VALUES (1, 'ST9', '01', 'STORE 9')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME) VALUES (1, 'S9', 'STOCK 9')");
        final Container view = open("STORELEVEL").getApplicationView();
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                // store, its name, stock, its name, five attributes, minimum, maximum, reorder level, minimum order and trigger quantities, position
                final String row = "ST9\t\tS9\t\t\t\t\t\t\t5\t50\t10\t1\t2\tB-02";
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(row), null);
                button(dialog, "Paste").doClick();
                button(dialog, "OK").doClick();
                // closeLater is armed after OK, so the dialog is disposed after ten seconds if the
                // import leaves it open.
                closeLater(dialog);
            }
        });
        click(view, "Import Store Level");
        // Waits up to about ten seconds for the import to write any row.
        for (int i = 0; i < 100 && query("SELECT REC_KEY FROM INV_STORE_ATTR_IMP").isEmpty(); i++) {
            Thread.sleep(100);
        }
        // ORG_ID 01 is not in the pasted row, so the import fills it in. The minimum order and
        // trigger quantities 1 and 2 are not checked here.
        assertEquals(Arrays.asList(Arrays.asList("ST9", "STORE 9", "S9", "STOCK 9", "5", "50", "10", "B-02", "01")),
                query("SELECT STORE_ID, STORE_NAME, STK_ID, STK_NAME, MIN_STK_LEVEL, MAX_STK_LEVEL, REORDER_LEVEL, POSITION, ORG_ID FROM INV_STORE_ATTR_IMP"));
    }

    @Test
    public void okPressedAgainWhileImportingImportsTheRowsOnce() throws Exception {
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME) VALUES (2, 'S7', 'STOCK 7')");
        final Container view = open("STORELEVEL").getApplicationView();
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("ST1\t\tS7\t\t\t\t\t\t\t5\t50\t10\t1\t2\tC-03"), null);
                button(dialog, "Paste").doClick();
                button(dialog, "OK").doClick();
                // OK is pressed a second time right after the first, while the import may still be
                // running.
                button(dialog, "OK").doClick();
                closeLater(dialog);
            }
        });
        click(view, "Import Store Level");
        try {
            // After the first S7 row appears, a further two seconds give any second import time to
            // land before the count is checked.
            for (int i = 0; i < 100 && query("SELECT REC_KEY FROM INV_STORE_ATTR_IMP WHERE STK_ID = 'S7'").isEmpty(); i++) {
                Thread.sleep(100);
            }
            Thread.sleep(2000);
            assertEquals(1, query("SELECT REC_KEY FROM INV_STORE_ATTR_IMP WHERE STK_ID = 'S7'").size());
        } finally {
            // The S7 row is deleted even when the test fails, because
            // importTakesTheStoreLevelsPastedIntoItsDialog reads the whole of INV_STORE_ATTR_IMP
            // and expects exactly one row, whatever order the tests run in.
            execute("DELETE FROM INV_STORE_ATTR_IMP WHERE STK_ID = 'S7'");
        }
    }

    /**
     * Closes the dialog after ten seconds when the import has not closed it (a failed import).
     */
    private static void closeLater(final JDialog dialog) {
        // The closer sleeps off the event thread and hands dispose to invokeLater, because Swing
        // components are touched only on the event thread. An interrupt ends it without closing
        // the dialog.
        final Thread closer = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException ex) {
                    return;
                }
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dispose();
                    }
                });
            }
        });
        // As a daemon thread it does not keep the JVM alive when the tests finish before its ten
        // seconds pass.
        closer.setDaemon(true);
        closer.start();
    }
}
