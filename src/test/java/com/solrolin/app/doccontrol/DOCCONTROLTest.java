/*
 * The tests open the DOCCONTROL application against rows seeded once in setUpDatabase, which all
 * of them share. They drive its Swing view through the ApplicationTestSupport helpers and then
 * check a table column or the DOC_CHECKOUT rows. Each dialog handler is registered with
 * whenDialogShows before the click that shows the dialog. Key presses are delivered by calling
 * every KeyListener of the scan field directly, so their effect on the field's background can be
 * read right after, inside the handler. Colours read in the handlers are collected in a list and
 * compared once the click has returned.
 */
package com.solrolin.app.doccontrol;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The document check-outs searched by document number: only those of the home location come back;
 * a document scanned in the check-out dialog (application code and record key) is checked out.
 */
public class DOCCONTROLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // The database is opened and the application server started before any seeding SQL runs.
        openDatabase("doccontrol");
        startApplicationServer();
        // This maps the application code DPROCUREPR to the table DATAPREPARE_MAS. The scanned code
        // "DPROCUREPR-7" pairs that code with record key 7 of the row inserted next.
        execute("INSERT INTO DOC_TABLE (REC_KEY, APP_CODE, MAIN_FLG, TABLE_NAME) VALUES (1, 'DPROCUREPR', 'Y', 'DATAPREPARE_MAS')");
        // The checkout test expects location 01 and doc id PR007 of this row to be copied into the
        // new DOC_CHECKOUT row.
        execute("INSERT INTO DATAPREPARE_MAS (REC_KEY, LOC_ID, DOC_ID, DOC_DATE) VALUES (7, '01', 'PR007', TO_DATE('2026-12-01', 'YYYY-MM-DD'))");
        // Against the filter INV%, rows 1, 2 and 4 match the doc id. Row 2 is at location 02, so
        // the search expects only 1 and 4. Row 3, PO003, fails the pattern.
        Object[][] rows = {{1, "01", "INV001"}, {2, "02", "INV002"}, {3, "01", "PO003"}, {4, "01", "INV004"}};
        for (Object[] row : rows) {
            // Each array fills the three placeholders in order, and every row gets APP_CODE INVN.
            execute("INSERT INTO DOC_CHECKOUT (REC_KEY, LOC_ID, DOC_ID, APP_CODE) VALUES (?, ?, ?, 'INVN')", row);
        }
    }

    @Test
    public void searchListsTheCheckoutsOfTheLocation() throws Exception {
        final Container view = open("DOCCONTROL").getApplicationView();
        // The trailing % acts as a wildcard, as the expected rows INV001 and INV004 show.
        type(view, "docId", "INV%");
        click(view, "Search");
        // The expected order is record key 1 then 4.
        assertEquals(Arrays.asList("1", "4"), column(view, "recKey", 2));
    }

    @Test
    public void aCharacterBeforeEnterLeavesTheScanFieldColour() throws Exception {
        final Container view = open("DOCCONTROL").getApplicationView();
        final List<Color> colours = new ArrayList<Color>();
        // This handler is for the dialog that the Scan click below shows.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
                // The first DocScanningView in the dialog holds the field that receives scans.
                final JTextField scanningTextField = components(dialog, DocScanningView.class).get(0).scanningTextField;
                // A single KEY_PRESSED of D with no modifiers stands for the first character of a
                // code, with no Enter after it.
                final KeyEvent d = new KeyEvent(scanningTextField, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_D, 'D');
                for (KeyListener keyListener : scanningTextField.getKeyListeners()) {
                    keyListener.keyPressed(d);
                }
                colours.add(scanningTextField.getBackground());
                // Cancel closes the dialog without any code having been completed.
                button(dialog, "Cancel").doClick();
            }
        });
        click(view, "Scan");
        // The same check is repeated for the dialog shown by Check In, whose view type is
        // DocScanningChkinView.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
                final JTextField scanningTextField = components(dialog, DocScanningChkinView.class).get(0).scanningTextField;
                final KeyEvent d = new KeyEvent(scanningTextField, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_D, 'D');
                for (KeyListener keyListener : scanningTextField.getKeyListeners()) {
                    keyListener.keyPressed(d);
                }
                colours.add(scanningTextField.getBackground());
                button(dialog, "Cancel").doClick();
            }
        });
        click(view, "Check In");
        // The colours are in click order: Scan's first, then Check In's.
        assertEquals(Arrays.asList(Color.GREEN, Color.GREEN), colours);
    }

    @Test
    public void scannedDocumentIsCheckedOut() throws Exception {
        final Container view = open("DOCCONTROL").getApplicationView();
        final List<Color> colours = new ArrayList<Color>();
        // This handler is for the dialog shown by Check Out.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
                final DocScanningChkoutView chkoutView = components(dialog, DocScanningChkoutView.class).get(0);
                // The code is the application code and the record key joined by a hyphen, matching
                // the DOC_TABLE and DATAPREPARE_MAS rows seeded above.
                chkoutView.scanningTextField.setText("DPROCUREPR-7");
                // the scanner ends the code with Enter
                final KeyEvent enter = new KeyEvent(chkoutView.scanningTextField, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
                for (KeyListener keyListener : chkoutView.scanningTextField.getKeyListeners()) {
                    keyListener.keyPressed(enter);
                }
                // the first character of the next code leaves the green of the last scan
                final KeyEvent d = new KeyEvent(chkoutView.scanningTextField, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_D, 'D');
                for (KeyListener keyListener : chkoutView.scanningTextField.getKeyListeners()) {
                    keyListener.keyPressed(d);
                }
                // The background is read after both the Enter and the D have been handled.
                colours.add(chkoutView.scanningTextField.getBackground());
                // Exit closes the dialog once the single scan is done.
                button(dialog, "Exit").doClick();
            }
        });
        click(view, "Check Out");
        assertEquals(Arrays.asList(Color.GREEN), colours);
        // The expected row takes location 01 and doc id PR007 from DATAPREPARE_MAS, and record key
        // 7 from the scanned code. The seeded rows set no CHECK_OUT, and the single expected row
        // shows that only the scan's row matches the filter.
        assertEquals(Arrays.asList(Arrays.asList("DPROCUREPR", "01", "PR007", "7", "A", "ADMIN")),
                query("SELECT APP_CODE, LOC_ID, DOC_ID, DOC_REC_KEY, STATUS_FLG, USER_ID FROM DOC_CHECKOUT WHERE CHECK_IN IS NULL AND CHECK_OUT IS NOT NULL"));
    }
}
