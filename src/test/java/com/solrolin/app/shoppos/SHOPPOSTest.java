/*
 * Exercises the SHOPPOS enquiry against a seeded database. A class-wide setup writes one app
 * setting and four POSMAS sales dated today, and both tests share that seed. One test searches by
 * shop and checks which keys are listed. The other edits the sale with key 1 through its dialog
 * and reads REMARK back from the table. The search test reads only keys and the edit test changes
 * only REMARK, so neither test's assertion depends on which runs first.
 */
package com.solrolin.app.shoppos;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The shop sales enquiry opened as the start opens it, headless: with CROSSORG set to "N" Search
 * lists today's sales of the session's org for the typed shop.
 */
public class SHOPPOSTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("shoppos");
        execute("INSERT INTO EP_APP_SETTING (REC_KEY, APP_CODE, SET_ID, SET_STRING) VALUES (1, 'SHOPPOS', 'CROSSORG', 'N')");
        // Each row is key, org, shop. Only keys 1 and 2 share org "01" with shop "S1": key 3
        // differs by org and key 4 by shop, so a search for S1 should list just 1 and 2.
        Object[][] rows = {{1, "01", "S1"}, {2, "01", "S1"}, {3, "02", "S1"}, {4, "01", "S2"}};
        for (Object[] row : rows) {
            // The placeholders take the row's three values in order. Every sale starts with REMARK
            // 'R0', the text the edit test looks for in the dialog.
            execute("INSERT INTO POSMAS (REC_KEY, ORG_ID, SHOP_ID, LOC_ID, DOC_DATE, MAS_NO, REMARK) VALUES (?, ?, ?, '01', CURRENT_DATE, 1, 'R0')", row);
        }
    }

    @Test
    public void searchListsTheSalesOfTheOrgAndShop() throws Exception {
        final Container view = open("SHOPPOS").getApplicationView();
        type(view, "shopId", "S1");
        click(view, "Search");
        // Both sides are put into TreeSets, so the check ignores the order in which the rows come
        // back.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    /**
     * Edit (the user holds UPDATE, as the seed's administrator does) changes the sale's remark:
     * pushed to POSMAS.
     */
    @Test
    public void editWritesTheRemarkOfTheSale() throws Exception {
        startApplicationServer();
        final Container view = open("SHOPPOS").getApplicationView();
        type(view, "shopId", "S1");
        click(view, "Search");
        column(view, "recKey", 2);
        select(view, "recKey", "1");
        // The handler is registered before the Edit click that shows the dialog. Every text field
        // holding R0 becomes R1, then Ok is pressed.
        whenDialogShows(dialog -> {
            for (javax.swing.JTextField field : components(dialog, javax.swing.JTextField.class)) {
                if ("R0".equals(field.getText())) {
                    field.setText("R1");
                }
            }
            click(dialog, "Ok");
        });
        // Edit is found by the class of its action rather than by a label. Every button carrying
        // an EditAction is clicked on the event thread.
        for (final javax.swing.AbstractButton button : components(view, javax.swing.AbstractButton.class)) {
            if (button.getAction() instanceof EditAction) {
                onEventThread(() -> button.doClick());
            }
        }
        // The query answers rows of column values, so one row with one column is a nested
        // single-element list.
        assertEquals(Arrays.asList(Arrays.asList("R1")), query("SELECT REMARK FROM POSMAS WHERE REC_KEY = 1"));
    }
}
