/*
 * Seeds two stock items with their PLU rows, a purchase order PO-1 holding one ITEM1 line, and a
 * purchase price book that prices only ITEM2, after starting the application server. The test
 * opens PON for edit through legacy parameters and registers a dialog handler before choosing
 * Functions > Input. It then polls the database, since the server writes the new line. Finally it
 * reopens PON to edit that line and insert another.
 */
package com.solrolin.app.pon;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The PON purchase order opened for edit as its enquiry opens it, its Input clicked as a user
 * does: in the dialog a stock item is searched, picked and given a quantity, Confirm Input; the
 * application server makes the order's line of it after the line already there, priced from the
 * purchase price book as a line typed with the item, and the line saves once edited; a line typed
 * in then takes the next number.
 */
public class PONInputTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("poninput");
        startApplicationServer();
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, LINE_TYPE, ORG_ID, STATUS_FLG) VALUES (1, 'ITEM1', 'Item 1', 'PCS', 'S', '01', 'A'), (2, 'ITEM2', 'Item 2', 'BOX', 'S', '01', 'A')");
        execute("INSERT INTO POMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG, CURR_ID, CURR_RATE) VALUES (1, 'PO-1', '01', '01', 'A', 'HKD', 1)");
        execute("INSERT INTO PLUMAS (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (6, 'ITEM2', 'ITEM2', '01'), (8, 'ITEM1', 'ITEM1', '01')");
        execute("INSERT INTO PLUMASPURSUPP (REC_KEY, PLU_ID, STK_ID, ORG_ID) VALUES (7, 'ITEM2', 'ITEM2', '01'), (9, 'ITEM1', 'ITEM1', '01')");
        execute("INSERT INTO PURPB_MAS (REC_KEY, DOC_ID, ORG_ID, CURR_ID, STATUS_FLG) VALUES (21, 'PB-1', '01', 'HKD', 'A')");
        execute("INSERT INTO PURPB_ITEM (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, LIST_PRICE) VALUES (22, 21, 1, 'ITEM2', 12.5)");
        execute("INSERT INTO POLINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, LINE_NO, STK_ID, UOM_QTY, STK_QTY) VALUES (11, 1, 1, 1, 'ITEM1', 3, 3)");
    }

    @Test
    public void inputMakesALineOfThePickedItem() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // "1" is the rec key of PO-1.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "PON", "1", true);
        final Container view = open("PON", parameters).getApplicationView();
        select(view, "docId", "PO-1");
        whenDialogShows(new ApplicationTestSupport.DialogHandler() {
            @Override
            public void handle(final JDialog dialog) throws Exception {
                // the stock items load after the dialog shows: picked from another thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            click(dialog, "Search");
                            column(dialog, "stkId", 2);
                            select(dialog, "stkId", "ITEM2");
                            click(dialog, "Pick");
                            // Row 0 is the one picked item, and 4 becomes UOM_QTY of the new line.
                            setCell(dialog, "uomQty", 0, new java.math.BigDecimal(4));
                            click(dialog, "Confirm Input");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // On failure the trace is printed and the dialog is disposed rather
                            // than left open.
                            dialog.dispose();
                        }
                    }
                }).start();
            }
        });
        clickMenuItem(view, "Functions", "Input");
        final List<List<String>> expected = Arrays.asList(Arrays.asList("1", "ITEM1", "3", null), Arrays.asList("2", "ITEM2", "4", "Item 2"));
        List<List<String>> lines = null;
        // The loop polls up to 100 times, 100 ms apart (about 10 seconds), until two lines exist;
        // if fewer come back, the assertion below fails showing what was read.
        for (int i = 0; i < 100 && (lines == null || lines.size() < 2); i++) {
            Thread.sleep(100);
            lines = query("SELECT LINE_NO, STK_ID, UOM_QTY, NAME FROM POLINE WHERE MAS_REC_KEY = 1 ORDER BY LINE_NO");
        }
        assertEquals(expected, lines);
        // The input work table is expected to be empty once the input is done.
        assertEquals(Arrays.asList(), query("SELECT REC_KEY FROM TMP_GINPUT"));
        // the line is priced as one typed with the item, from the purchase price book, and saves once edited
        assertEquals(Arrays.asList(Arrays.asList("12.5", "12.5", "PB-1", "0")), query("SELECT LIST_PRICE, NET_PRICE, PB_CODE, UNIT_WEIGHT FROM POLINE WHERE LINE_NO = 2"));
        final Container edited = open("PON", parameters).getApplicationView();
        select(edited, "lineNo", "2");
        setCell(edited, "uomQty", 1, new java.math.BigDecimal(6));
        dialogMessages();
        clickAction(edited, "Save");
        assertEquals(Arrays.asList("Save the changes?"), dialogMessages());
        // The quantity becomes 6 while the book price of 12.5 is kept.
        assertEquals(Arrays.asList(Arrays.asList("6", "12.5")), query("SELECT UOM_QTY, LIST_PRICE FROM POLINE WHERE LINE_NO = 2"));
        clickAction(edited, "Insert");
        fill(edited, "stkId", "ITEM1");
        clickAction(edited, "Save");
        // The inserted line takes 3, the number after the existing 1 and 2.
        assertEquals(Arrays.asList(Arrays.asList("1"), Arrays.asList("2"), Arrays.asList("3")), query("SELECT LINE_NO FROM POLINE WHERE MAS_REC_KEY = 1 ORDER BY LINE_NO"));
    }
}
