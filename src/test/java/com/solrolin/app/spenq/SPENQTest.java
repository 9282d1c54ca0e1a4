/*
 * Starts the application server once for the class and seeds price books in two orgs, their items,
 * a replacement stock item and three enquiry rows. The single test searches by document id,
 * registers a handler for the batch change dialog before clicking the button, and then reads the
 * items back.
 */
package com.solrolin.app.spenq;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry searched by document, latest first, and its batch change replacing a stock item by
 * another in the price books of the home organisation, through the application server.
 */
public class SPENQTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("spenq");
        // Started in the class setup because the batch change below goes through the application
        // server.
        startApplicationServer();
        execute("INSERT INTO SALEPB_MAS (REC_KEY, ORG_ID, DOC_ID) VALUES (1, '01', 'P1')");
        // P1 is in org 01 and P2 in org 02, and both carry S1. After the change, item 11 holds S9
        // while item 12 keeps S1.
        execute("INSERT INTO SALEPB_MAS (REC_KEY, ORG_ID, DOC_ID) VALUES (2, '02', 'P2')");
        execute("INSERT INTO SALEPB_ITEM (REC_KEY, MAS_REC_KEY, STK_ID) VALUES (11, 1, 'S1')");
        execute("INSERT INTO SALEPB_ITEM (REC_KEY, MAS_REC_KEY, STK_ID) VALUES (12, 2, 'S1')");
        // S9 is seeded as a stock master because it is the stock that replaces S1.
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID) VALUES (1, 'S9')");
        execute("INSERT INTO SPENQ (REC_KEY, DOC_ID, DOC_DATE) VALUES (1, 'A1', DATE '2026-01-05')");
        execute("INSERT INTO SPENQ (REC_KEY, DOC_ID, DOC_DATE) VALUES (2, 'B1', DATE '2026-01-05')");
        // Two rows share A1, and row 3 has the later DOC_DATE, so latest-first gives "3", "1". B1
        // is left out by the document id.
        execute("INSERT INTO SPENQ (REC_KEY, DOC_ID, DOC_DATE) VALUES (3, 'A1', DATE '2026-01-06')");
    }

    @Test
    public void searchListsTheMatchingRowsAndABatchChangeReplacesTheStockOfTheOrg() throws Exception {
        final Container view = open("SPENQ").getApplicationView();
        type(view, "docId", "A1");
        click(view, "Search");
        assertEquals(Arrays.asList("3", "1"), column(view, "recKey", 2));
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                // the stock to replace above, the one replacing it below
                final List<JTextField> textFields = components(dialog, JTextField.class);
                // Sorting by ascending y puts the upper field first, so index 0 gets the stock to
                // replace and index 1 the one replacing it.
                Collections.sort(textFields, new Comparator<JTextField>() {
                    @Override
                    public int compare(JTextField one, JTextField other) {
                        return one.getY() - other.getY();
                    }
                });
                textFields.get(0).setText("S1");
                textFields.get(1).setText("S9");
                // Every button whose text is exactly Submit is clicked, and the others are left
                // alone.
                for (JButton button : components(dialog, JButton.class)) {
                    if ("Submit".equals(button.getText())) {
                        button.doClick();
                    }
                }
            }
        });
        click(view, "Batch Change Stock");
        // Ordered by REC_KEY so the two rows compare in a fixed order.
        assertEquals(Arrays.asList(Arrays.asList("11", "S9"), Arrays.asList("12", "S1")), query("SELECT REC_KEY, STK_ID FROM SALEPB_ITEM ORDER BY REC_KEY"));
    }
}
