package com.solrolin.app.prnn;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.formBean;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.BundleControl;

import java.awt.Container;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The purchase request document opened as the start opens it, headless: New, the header filled in
 * its form and a line typed in, Save writes the head with the defaults of the org and location and
 * the line under it. Complete on a line while the head's typed change is in hand answers that the
 * changes are to be saved first and leaves that change in hand for Save.
 */
public class PRNNTest {

    /** The texts the request shows (its action's name and messages). */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());

    /**
     * One database and one application server serve both tests of the class, so a request one test
     * saves is still there for the other.
     */
    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("prnn");
        startApplicationServer();
    }

    @Test
    public void newDocumentWithALineIsSaved() throws Exception {
        savedRequestOfPaper();
        // Every request is read and exactly one is expected. This holds only while the other test
        // deletes its own request before any of its assertions can fail.
        final List<List<String>> headers = query("SELECT REC_KEY, ORG_ID, LOC_ID, PRNN_GROUP1, STATUS_FLG FROM PRMAS");
        assertEquals(1, headers.size());
        // REC_KEY is generated and so is left out. Org and location 01 come from the defaults,
        // with status A.
        assertEquals(Arrays.asList("01", "01", "Office supplies", "A"), headers.get(0).subList(1, 5));
        // The line hangs under the head by the head's generated key, with quantity 1 in both
        // units.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "Paper", "1", "1")),
                query("SELECT MAS_REC_KEY, NAME, UOM_QTY, STK_QTY FROM PRLINE"));
    }

    /**
     * Complete on the line of a saved request while its group 1 is typed (Office supplies to
     * Stationery) writes nothing: the typed group stays shown and in hand, Save offered, and Save
     * writes it, the line not completed.
     */
    @Test
    public void completeRefusedWithTheHeadTypedLeavesItForSave() throws Exception {
        final Container view = savedRequestOfPaper();
        // DOC_ID is taken before anything changes, to find this request's rows when they are read
        // and deleted.
        final Object docId = PropertyUtils.getProperty(formBean(view, "docId"), "docId");
        fill(view, "prnnGroup1", "Stationery");
        column(view, "name", 1); // the line shown, as a user sees it before selecting it
        select(view, "name", "Paper");
        // Read once here so the messages asserted below are only the ones Complete brings.
        dialogMessages();
        click(view, BUNDLE.getString("ACTION_COMPLETE"));
        final List<String> messages = dialogMessages();
        final String lines = "SELECT M.PRNN_GROUP1, L.NAME, L.COMPLETE_FLG FROM PRMAS M, PRLINE L WHERE L.MAS_REC_KEY = M.REC_KEY AND M.DOC_ID = ?";
        // Read before Save: the head must still hold Office supplies, and the line must have no
        // complete flag.
        final List<List<String>> stored = query(lines, docId);
        // The shown group and the state of Save are taken before Save is clicked, as Complete left
        // them.
        final Object shown = PropertyUtils.getProperty(formBean(view, "prnnGroup1"), "prnnGroup1");
        final boolean saveEnabled = button(view, "Save").isEnabled();
        click(view, "Save");
        final List<List<String>> saved = query(lines, docId);
        // the request's rows go, as the other test reads every request
        execute("DELETE FROM PRLINE WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM PRMAS WHERE DOC_ID = ?)", docId);
        execute("DELETE FROM PRMAS WHERE DOC_ID = ?", docId);
        // The assertions come after the deletes, so a failing one still leaves no rows for the
        // other test to count.
        assertEquals(Arrays.asList(BUNDLE.getString("MESSAGE_COMMIT_CHANGES_FIRST")), messages);
        assertEquals(Arrays.asList(Arrays.asList("Office supplies", "Paper", null)), stored);
        assertEquals(Arrays.asList("Stationery", true), Arrays.asList(shown, saveEnabled));
        // After Save the new group is stored and the line is still not completed (null flag).
        assertEquals(Arrays.asList(Arrays.asList("Stationery", "Paper", null)), saved);
    }

    /**
     * A new request of group 1 Office supplies with a line Paper, saved as a user saves it.
     */
    private static Container savedRequestOfPaper() throws Exception {
        final Container view = open("PRNN").getApplicationView();
        clickAction(view, "New");
        fill(view, "prnnGroup1", "Office supplies");
        clickAction(view, "Insert");
        setCell(view, "name", 0, "Paper");
        click(view, "Save");
        return view;
    }
}
