package com.solrolin.app.wgr;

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
 * The goods receipt enquiry opened as the start opens it, headless: Search over the preloaded
 * location lists the receipts of the session's org; with the setting COPY of WGRN, Copy From,
 * Copy from WPO makes a new active receipt of the line picked from a posted WPO.
 */
public class WGRTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("wgr");
        // key, org, location, document
        Object[][] rows = {{1, "01", "01", "D1"}, {2, "01", "01", "D2"}, {3, "02", "01", "D3"}, {4, "01", "02", "D4"}};
        for (Object[] row : rows) {
            // Every row has user ADMIN, so the org and location columns alone decide what Search
            // lists.
            execute("INSERT INTO WGRMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID) VALUES (?, ?, ?, 'ADMIN', ?)", row);
        }
        // a posted WPO of the location with two lines to copy from
        execute("INSERT INTO WPOMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, STATUS_FLG) VALUES (20, '01', '01', 'ADMIN', 'WPO-1', 'E')");
        // The posted WPO with key 20 has two lines, so the test can check one of them and leave
        // the other out.
        execute("INSERT INTO WPOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STORE_ID, UOM_ID) VALUES (21, 20, 1, 'S1', 'PCS')");
        execute("INSERT INTO WPOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STORE_ID, UOM_ID) VALUES (22, 20, 2, 'S2', 'BOX')");
    }

    @Test
    public void searchListsTheRowsOfTheCriteriaAndOrg() throws Exception {
        final Container view = open("WGR").getApplicationView();
        click(view, "Search");
        // Key 3 is of org 02 and key 4 of location 02, so only 1 and 2 are listed. The order is
        // not asserted.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void copyFromWpoMakesANewReceiptOfThePickedLine() throws Exception {
        // This test starts the server before the view opens, while the search test above runs
        // without it.
        startApplicationServer();
        final Container view = open("WGR").getApplicationView();
        pick(() -> clickMenuItem(view, "Copy From", "Copy from WPO"), picker -> {
            click(picker, "Search");
            // The returned list is not used. The call only comes before the select on the same
            // list.
            column(picker, "docId", 1);
            select(picker, "docId", "WPO-1");
            column(picker, "storeId", 2);
            clickShown(picker, "Multiple Selection");
            check(picker, "storeId", "S2");
            click(picker, "Copy");
        });
        try {
            // LINE_NO is 1 though the WPO line was 2, since the new receipt holds the picked line
            // alone. SRC_REC_KEY is 20, the key of the WPO head, not 22 of its line.
            assertEquals(Arrays.asList(Arrays.asList("01", "01", "A", "1", "S2", "BOX", "WPO", "20")),
                    query("SELECT M.ORG_ID, M.LOC_ID, M.STATUS_FLG, L.LINE_NO, L.STORE_ID, L.UOM_ID, L.SRC_CODE, L.SRC_REC_KEY FROM WGRMAS M, WGRLINE L WHERE L.MAS_REC_KEY = M.REC_KEY"));
        } finally {
            // the search of the other test lists the receipts of the rows above only
            execute("DELETE FROM WGRLINE");
            // Lines are deleted before the heads they name by MAS_REC_KEY. Keys 1 to 4 are the
            // preloaded heads and stay.
            execute("DELETE FROM WGRMAS WHERE REC_KEY > 4");
        }
    }

    /**
     * Clicks the button of the action name that shows (the lines' Multiple Selection, not the hidden
     * one of the head), as a user can only click what is shown.
     */
    private static void clickShown(final Container view, final String name) throws Exception {
        // The Swing buttons are looked up and clicked on the event thread.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (AbstractButton button : components(view, AbstractButton.class)) {
                    // Buttons without an action are skipped. The first shown button with the name
                    // is clicked, and the rest are not.
                    if (button.isShowing() && button.getAction() != null && name.equals(button.getAction().getValue(Action.NAME))) {
                        button.doClick();
                        return;
                    }
                }
                // Raised when no shown button bears the name, such as when only the hidden head
                // button has it.
                throw new AssertionError("no button " + name);
            }
        });
    }
}
