package com.solrolin.app.wochg;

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
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.Action;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The work order change enquiry opened as the start opens it, headless: Search over the preloaded
 * location lists the changes of the session's org; with the setting COPY of WOCHGN, Copy From,
 * Copy from WO makes a new active change of the finished good picked from a posted work order.
 */
public class WOCHGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("wochg");
        // key, org, location, document
        Object[][] rows = {{1, "01", "01", "D1"}, {2, "01", "01", "D2"}, {3, "02", "01", "D3"}, {4, "01", "02", "D4"}};
        // Row 3 is org 02 and row 4 location 02, so a search over the preloaded location lists
        // keys 1 and 2 only.
        for (Object[] row : rows) {
            execute("INSERT INTO WOCHGMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID) VALUES (?, ?, ?, 'ADMIN', ?)", row);
        }
        // a posted work order of the location with two finished goods to copy from
        execute("INSERT INTO WOMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, STATUS_FLG) VALUES (20, '01', '01', 'ADMIN', 'WO-1', 'E')");
        execute("INSERT INTO WOFGR (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (21, 20, 1, 'FG1')");
        execute("INSERT INTO WOFGR (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (22, 20, 2, 'FG2')");
    }

    @Test
    public void searchListsTheRowsOfTheCriteriaAndOrg() throws Exception {
        final Container view = open("WOCHG").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void copyFromWoMakesANewChangeOfThePickedFinishedGood() throws Exception {
        startApplicationServer();
        final Container view = open("WOCHG").getApplicationView();
        pick(() -> clickMenuItem(view, "Copy From", "Copy from WO"), picker -> {
            click(picker, "Search");
            // Called with the row count the search should give; its result is not used.
            column(picker, "docId", 1);
            select(picker, "docId", "WO-1");
            column(picker, "stkId", 2);
            clickShown(picker, "Multiple Selection");
            // Only FG2 is checked, so one line is copied though the work order has two.
            check(picker, "stkId", "FG2");
            click(picker, "Copy");
        });
        try {
            assertEquals(Arrays.asList(Arrays.asList("01", "01", "A", "1", "FG2", "WO")),
                    query("SELECT M.ORG_ID, M.LOC_ID, M.STATUS_FLG, L.LINE_NO, L.STK_ID, L.SRC_CODE FROM WOCHGMAS M, WOCHGFGR L WHERE L.MAS_REC_KEY = M.REC_KEY"));
        } finally {
            // the search of the other test lists the changes of the rows above only
            execute("DELETE FROM WOCHGFGR");
            // Keys 1 to 4 are the seeded changes; the head made by the copy is expected to have a
            // key above them.
            execute("DELETE FROM WOCHGMAS WHERE REC_KEY > 4");
        }
    }

    /**
     * Clicks the button of the action name that shows (the lines' Multiple Selection, not the hidden
     * one of the head), as a user can only click what is shown.
     */
    private static void clickShown(final Container view, final String name) throws Exception {
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // The first showing button whose action carries the name is clicked, and no other.
                for (AbstractButton button : components(view, AbstractButton.class)) {
                    // Buttons without an action are passed over, as are buttons that are not
                    // showing.
                    if (button.isShowing() && button.getAction() != null && name.equals(button.getAction().getValue(Action.NAME))) {
                        button.doClick();
                        return;
                    }
                }
                // No matching button fails the test with the name in the message.
                throw new AssertionError("no button " + name);
            }
        });
    }
}
