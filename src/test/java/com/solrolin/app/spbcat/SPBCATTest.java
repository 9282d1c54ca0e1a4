package com.solrolin.app.spbcat;

import static com.bririren.start.ApplicationTestSupport.check;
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

import com.solrolin.epbtls.framework.action.PbAssignAction;

import java.awt.Container;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales price book enquiry opened as the start opens it, headless: Search lists the price books
 * that SPBCATN made for the session's org (or for no org), of the typed location, ordered by document id.
 */
public class SPBCATTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("spbcat");
        // PB1 has no org and is still listed. PB3 (org 02) and PB4 (app OTHERN) are not.
        Object[][] rows = {{1, "SPBCATN", "01", "PB2"}, {2, "SPBCATN", null, "PB1"}, {3, "SPBCATN", "02", "PB3"}, {4, "OTHERN", "01", "PB4"}};
        for (Object[] row : rows) {
            execute("INSERT INTO SALEPB_MAS (REC_KEY, APP_CODE, ORG_ID, DOC_ID, LOC_ID, STATUS_FLG) VALUES (?, ?, ?, ?, '01', 'A')", row);
        }
    }

    @Test
    public void searchListsThePriceBooksOfTheApplicationAndOrg() throws Exception {
        final Container view = open("SPBCAT").getApplicationView();
        type(view, "locId", "01");
        click(view, "Search");
        // Results are ordered by doc id, so PB1 comes before PB2 despite its higher rec key.
        assertEquals(Arrays.asList("PB1", "PB2"), column(view, "docId", 2));
    }

    /**
     * Assign on the class scope of a price book: the class checked in its list of values becomes
     * a scope row of the price book (the other scopes' lists are cancelled).
     */
    @Test
    public void assignAddsTheCheckedClassToThePriceBook() throws Exception {
        startApplicationServer();
        // PB9 is at location 09, so the search for 09 lists it alone.
        execute("INSERT INTO SALEPB_MAS (REC_KEY, APP_CODE, ORG_ID, DOC_ID, LOC_ID, STATUS_FLG) VALUES (9, 'SPBCATN', '01', 'PB9', '09', 'A')");
        execute("INSERT INTO POS_VIP_CLASS (REC_KEY, CLASS_ID, CLASS_NAME) VALUES (1, 'V1', 'Gold')");
        final Container view = open("SPBCAT").getApplicationView();
        type(view, "locId", "09");
        click(view, "Search");
        column(view, "docId", 1);
        select(view, "docId", "PB9");
        // Every assign button is clicked, each after its own handler is set. Lists that are not
        // the class list are cancelled.
        for (final AbstractButton button : components(view, AbstractButton.class)) {
            if (button.getAction() instanceof PbAssignAction) {
                whenDialogShows(dialog -> new Thread(() -> {
                    // the list fills on the event thread: the user's steps go from another one
                    try {
                        boolean classes = false;
                        for (JTable table : components(dialog.getContentPane(), JTable.class)) {
                            // The class list is told apart by its first column header, "classId".
                            classes |= table.getColumnCount() > 0 && "classId".equals(table.getColumnModel().getColumn(0).getHeaderValue());
                        }
                        if (classes) {
                            column(dialog.getContentPane(), "classId", 1);
                            check(dialog.getContentPane(), "classId", "V1");
                            click(dialog.getContentPane(), "OK");
                        } else {
                            click(dialog.getContentPane(), "Cancel");
                        }
                    } catch (Throwable throwable) {
                        dialog.dispose();
                    }
                }).start());
                onEventThread(() -> button.doClick());
            }
        }
        // Both MAS_REC_KEY and MAIN_REC_KEY are 9, the rec key of PB9.
        assertEquals(Arrays.asList(Arrays.asList("V1", "9", "9")), query("SELECT CLASS_ID, MAS_REC_KEY, MAIN_REC_KEY FROM SALEPB_VIPCLASS_SCOPE"));
    }
}
