/*
 * Seeds five OUT3PLMAS headers with three lines, starts the application server, and then seeds one
 * OUTR3PL request with status E and two lines. The first test searches the OUT3PL enquiry by a
 * document number pattern and checks the lines of the first listed document. The second test opens
 * the Copy From, Copy from OUTR3PL picker from the same enquiry, switches it to multiple
 * selection, ticks one request line and copies it. It then queries for headers beyond the five
 * seeded ones to see the new document and its single line.
 */
package com.solrolin.app.out3pl;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.Action;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of 3PL outbound documents opened as the start opens it, headless, searched by a document number pattern: only the org's documents of the session's user and location come back, and the selected one shows its own lines.
 */
public class OUT3PLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("out3pl");
        // Row 3 is of another org, row 4 of another location, and row 5 fails the OTP% pattern, so
        // only rows 1 and 2 should be listed.
        Object[][] rows = {{1, "01", "01", "OTP001"}, {2, "01", "01", "OTP002"}, {3, "02", "01", "OTP003"}, {4, "01", "02", "OTP004"}, {5, "01", "01", "XOTP005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO OUT3PLMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (?, ?, ?, ?, 'ADMIN', 'A')", row);
        }
        Object[][] lines = {{11, 1, 1, "OTP-A"}, {12, 1, 2, "OTP-B"}, {13, 2, 1, "OTP-C"}};
        for (Object[] line : lines) {
            execute("INSERT INTO OUT3PLLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (?, ?, ?, ?)", line);
        }
        // Started after the OUT3PL rows and before the request rows that the copy test reads.
        startApplicationServer();
        // The request has key 20, which the copied line must later carry as its source key.
        execute("INSERT INTO OUTR3PLMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (20, 'OR-1', '01', '01', 'ADMIN', 'E')");
        execute("INSERT INTO OUTR3PLLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, NAME) VALUES (21, 20, 1, 'ITEM1', 'Item 1'), (22, 20, 2, 'ITEM2', 'Item 2')");
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("OUT3PL").getApplicationView();
        type(view, "docId", "OTP%");
        click(view, "Search");
        assertEquals(Arrays.asList("OTP001", "OTP002"), column(view, "docId", 2));
        select(view, "docId", 0);
        assertEquals(Arrays.asList("OTP-A", "OTP-B"), column(view, "stkId", 2));
    }

    /**
     * Copy From, Copy from OUTR3PL: the posted request picked with one of its lines becomes a new
     * active outbound document with that line.
     */
    @Test
    public void pickedRequestLineBecomesANewOutboundDocument() throws Exception {
        final Container enquiryView = open("OUT3PL").getApplicationView();
        // The first lambda opens the picker through the menu item; the second drives the picker
        // once it shows.
        pick(() -> clickMenuItem(enquiryView, "Copy From", "Copy from OUTR3PL"), picker -> {
            click(picker, "Search");
            column(picker, "docId", 1);
            select(picker, "docId", "OR-1");
            column(picker, "stkId", 2);
            // The buttons are scanned on the event thread; only a showing button whose action is
            // named Multiple Selection is clicked, once, before returning.
            onEventThread(new Runnable() {
            @Override
            public void run() {
            for (AbstractButton button : components(picker, AbstractButton.class)) {
            if (button.isShowing() && button.getAction() != null && "Multiple Selection".equals(button.getAction().getValue(Action.NAME))) {
            button.doClick();
            return;
            }
            }
            }
            });
            // Only ITEM2 is ticked, so just one of the request's two lines is copied.
            check(picker, "stkId", "ITEM2");
            click(picker, "Copy");
        });
        assertEquals(Arrays.asList(Arrays.asList("01", "01", "A", "1", "ITEM2", "OUTR3PL", "20")),
                query("SELECT M.ORG_ID, M.LOC_ID, M.STATUS_FLG, L.LINE_NO, L.STK_ID, L.SRC_CODE, L.SRC_REC_KEY FROM OUT3PLMAS M, OUT3PLLINE L WHERE L.MAS_REC_KEY = M.REC_KEY AND M.REC_KEY > 5"));
    }
}
