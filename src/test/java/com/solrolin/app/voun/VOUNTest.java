package com.solrolin.app.voun;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.formBean;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenInputShows;
import static com.bririren.start.ApplicationTestSupport.whenOptionShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Calculator;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Vouline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The voucher entry opened as the start opens it, headless, as a document; a new line of a voucher
 * whose debits exceed its credits is offered the balancing credit. Opened for edit on a voucher,
 * Reverse makes a new voucher with the lines' debits and credits swapped, and Distribute by
 * Department spreads the chosen line over the departments picked. Reverse and Change Description
 * on a posted voucher while another's changes are in hand ask about them first, as a transition
 * does: Cancel keeps them and runs nothing, OK drops them whole and shows the voucher acted on.
 * Change Description on the voucher whose own head change is in hand drops that change, shown and
 * stored. A line's Calculate while the head's typed change is in hand joins it, and Save stores
 * both; the line's Distribute refuses then and leaves it in hand, and with nothing in hand it
 * leaves the line as it is when its question is closed unanswered.
 * A new voucher's lines take the type of the account typed in (a ledger account, a customer, a
 * supplier) and are saved; the account list of a line offers the accounts, customers and
 * suppliers with their types. A cost that the organisation's costs lack, typed on a line or on its
 * analysis line, is refused by Save with nothing written and no validation error logged; a cost
 * of the organisation is saved on both.
 */
public class VOUNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("voun");
        // Reverse, Distribute and the other server-side functions below need the application
        // server running.
        startApplicationServer();
        // This sets up vouchers V1 and V2, keys 1 and 2, each balanced with a 100 debit on ACC-A
        // and a 100 credit on ACC-B; their line keys are 11, 12 and 21, 22.
        for (int recKey = 1; recKey <= 2; recKey++) {
            execute("INSERT INTO VOUMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG, TOTAL_DR, TOTAL_CR) VALUES (?, '01', '01', ?, 'ADMIN', 'A', 100, 100)", recKey, "V" + recKey);
            execute("INSERT INTO VOULINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, ACC_ID, DR) VALUES (?, ?, ?, 'ACC-A', 100)", recKey * 10 + 1, recKey, recKey);
            execute("INSERT INTO VOULINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, ACC_ID, CR) VALUES (?, ?, ?, 'ACC-B', 100)", recKey * 10 + 2, recKey, recKey);
        }
        execute("INSERT INTO DEPT (REC_KEY, DEPT_ID, ORG_ID, STATUS_FLG) VALUES (1, 'D1', '01', 'A')");
        execute("INSERT INTO DEPT (REC_KEY, DEPT_ID, ORG_ID, STATUS_FLG) VALUES (2, 'D2', '01', 'A')");
        // the departments the server's Distribute spreads a line over
        execute("INSERT INTO EP_DEPT (REC_KEY, DEPT_ID, ORG_ID, STATUS_FLG) VALUES (1, 'D1', '01', 'A')");
        execute("INSERT INTO EP_DEPT (REC_KEY, DEPT_ID, ORG_ID, STATUS_FLG) VALUES (2, 'D2', '01', 'A')");
        // JV is the voucher type that startVoucher fills in and that the vouchers inserted by
        // later tests carry.
        execute("INSERT INTO VOUTYPE (REC_KEY, VOU_TYPE, ORG_ID) VALUES (1, 'JV', '01')");
        // the lines' accounts are ledger accounts, customers and suppliers
        execute("INSERT INTO EP_APP_SETTING_LOC (APP_CODE, LOC_ID, SET_ID, SET_STRING) VALUES ('VOUN', '01', 'ACCIDCUST', 'Y')");
        execute("INSERT INTO EP_APP_SETTING_LOC (APP_CODE, LOC_ID, SET_ID, SET_STRING) VALUES ('VOUN', '01', 'ACCIDSUPP', 'Y')");
        // There is one account of each kind the account list offers: ledger account 1000 of type
        // G, customer C1 of type C and supplier S1 of type S.
        execute("INSERT INTO ACCMAS (REC_KEY, ACC_ID, ACC_NAME, ORG_ID, STATUS_FLG) VALUES (1, '1000', 'Cash', '01', 'A')");
        execute("INSERT INTO CUSTOMER (REC_KEY, CUST_ID, NAME, ORG_ID, STATUS_FLG) VALUES (1, 'C1', 'Customer One', '01', 'A')");
        execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, NAME, ORG_ID, STATUS_FLG) VALUES (1, 'S1', 'Supplier One', '01', 'A')");
        // C1 is the only cost of organisation '01'; the cost test's NOSUCH is not among them.
        execute("INSERT INTO COSTMAS (REC_KEY, COST_ID, DESCRIPTION, ORG_ID) VALUES (1, 'C1', 'Cost One', '01')");
    }

    @Test
    public void newLineBalancesTheVoucher() throws Exception {
        // Opened as the start opens it, VOUN has to come up as a document view.
        assertTrue(DocumentViewBuilder.isDocumentView((View) open("VOUN").getApplicationView()));
        final ApplicationHome applicationHome = new ApplicationHome("VOUN", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        final ValueContext[] valueContexts = {applicationHome};
        final Calculator crDrCalculator = CalculatorMarks.Dr_Cr();
        crDrCalculator.initialize(valueContexts);
        final Vouline debitLine = new Vouline();
        debitLine.setDr(new BigDecimal("100"));
        final Vouline creditLine = new Vouline();
        creditLine.setCr(new BigDecimal("30"));
        // A debit of 100 against a credit of 30 leaves the voucher 70 short on the credit side.
        crDrCalculator.calculateDelta(new Object[]{debitLine, creditLine}, valueContexts);
        final Vouline newLine = new Vouline();
        final VoulineDefaultsApplier defaultsApplier = new VoulineDefaultsApplier(new ApplicationHomeVariable(applicationHome), crDrCalculator);
        defaultsApplier.initialize(valueContexts);
        // The new line is offered the balancing credit, 100 - 30 = 70, with no debit and a rate of
        // 1.
        defaultsApplier.applyDefaults(newLine, valueContexts);
        assertEquals(new BigDecimal("70"), newLine.getCr());
        assertNull(newLine.getDr());
        assertEquals(BigDecimal.ONE, newLine.getCurrRate());
    }

    @Test
    public void lineCalculateJoinsTheHeadTypedInHandAndSaveStoresBoth() throws Exception {
        execute("INSERT INTO VOUMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, DOC_DATE, VOU_TYPE, USER_ID, STATUS_FLG, DESCRIPTION, TOTAL_DR, TOTAL_CR) VALUES (3, '01', '01', 'V3', CURRENT_DATE, 'JV', 'ADMIN', 'A', 'Calc', 40, 0)");
        // the line's rate went from 1 to 2 since its debit was worked out
        execute("INSERT INTO VOULINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, ACC_TYPE, ACC_ID, DESCRIPTION, CURR_DR, CURR_RATE, DR, LINE_TOTAL) VALUES (31, 3, 3, 'G', '1000', 'Calc', 40, 2, 40, 40)");
        // Voucher 3 holds one line with a CURR_DR of 40 at rate 2, but its DR is still the 40
        // worked out at rate 1.
        final Container view = opened("3");
        // The head's description is typed but not saved, so it is a change in hand.
        fill(view, "description", "Calc-Typed");
        select(view, "accId", "1000");
        // This read drops the messages shown so far, so the next read holds only those of the step
        // that follows.
        dialogMessages();
        // Distribute refuses while the head's change is in hand and leaves that change in place
        // for the Calculate and Save that follow.
        clickMenuItem(view, "Functions", "Distribute");
        assertEquals(Arrays.asList("Save the changes before distributing"), dialogMessages());
        clickMenuItem(view, "Functions", "Calculate");
        click(view, "Save");
        // Calculate redoes the debit as 40 × 2 = 80 for both DR and the line total, and Save
        // stores it together with the typed description.
        assertEquals(Arrays.asList(Arrays.asList("Calc-Typed", "80", "80")),
                query("SELECT M.DESCRIPTION, L.DR, L.LINE_TOTAL FROM VOUMAS M, VOULINE L WHERE L.MAS_REC_KEY = M.REC_KEY AND M.REC_KEY = 3"));
    }

    @Test
    public void changeDescriptionOfTheVoucherInHandShowsNotItsDroppedChange() throws Exception {
        // no line: it stays out of the vouchers with lines that reverseAndChangeDescriptionDropTheChangesInHandOnceAsked reads
        execute("INSERT INTO VOUMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, DOC_DATE, VOU_TYPE, USER_ID, STATUS_FLG, DESCRIPTION, TOTAL_DR, TOTAL_CR) VALUES (4, '01', '01', 'VD', CURRENT_DATE, 'JV', 'ADMIN', 'A', 'VD', 0, 0)");
        final Container view = opened("4");
        // A head change on VD itself is held in hand.
        fill(view, "vounGroup1", "G-DROP");
        click(view, "Table");
        select(view, "docId", "VD");
        dialogMessages();
        // The answer is set up before the click, so the prompt for a new description gets VD-N.
        whenInputShows("VD-N");
        click(view, "Change Description");
        assertEquals(Arrays.asList("Undo the changes?", "New description"), dialogMessages());
        // The new description is stored, and the dropped G-DROP is not: VOUN_GROUP1 stays null.
        assertEquals(Arrays.asList(Arrays.asList("VD-N", null)), query("SELECT DESCRIPTION, VOUN_GROUP1 FROM VOUMAS WHERE REC_KEY = 4"));
        // the row shown, read again as stored
        assertNull(PropertyUtils.getProperty(formBean(view, "vounGroup1"), "vounGroup1"));
        // After an Edit and Save, the dropped change still stays out; only G2 is added.
        click(view, "Edit");
        fill(view, "vounGroup2", "G2");
        click(view, "Save");
        assertEquals(Arrays.asList(Arrays.asList("VD-N", null, "G2")), query("SELECT DESCRIPTION, VOUN_GROUP1, VOUN_GROUP2 FROM VOUMAS WHERE REC_KEY = 4"));
    }

    @Test
    public void reverseMakesANewVoucherWithTheLinesSwapped() throws Exception {
        final Container view = opened("1");
        select(view, "docId", "V1");
        clickMenuItem(view, "Functions", "Reverse");
        // The new voucher is found through its source key, 1.
        final String recKey = query("SELECT REC_KEY FROM VOUMAS WHERE SRC_REC_KEY = 1").get(0).get(0);
        // Its document id is the same as its own key.
        assertEquals(Arrays.asList(Arrays.asList(recKey, "A", "VOUN")), query("SELECT DOC_ID, STATUS_FLG, SRC_CODE FROM VOUMAS WHERE REC_KEY = ?", new BigDecimal(recKey)));
        // ACC-A's 100 debit has become a credit, and ACC-B's 100 credit has become a debit.
        assertEquals(Arrays.asList(Arrays.asList("ACC-A", null, "100"), Arrays.asList("ACC-B", "100", null)),
                query("SELECT ACC_ID, DR, CR FROM VOULINE WHERE MAS_REC_KEY = ? ORDER BY ACC_ID", new BigDecimal(recKey)));
    }

    @Test
    public void reverseAndChangeDescriptionDropTheChangesInHandOnceAsked() throws Exception {
        final Container view = newVoucherWithLine("VA");
        setCell(view, "accId", 0, "1000");
        click(view, "Save");
        // VA's document id is kept so that VA can be selected again from the table.
        final Object a = PropertyUtils.getProperty(formBean(view, "docId"), "docId");
        clickMenuItem(view, "Transitions", "Post");
        startVoucher(view, "VB");
        setCell(view, "accId", 0, "1000");
        click(view, "Save");
        // VB is saved, then its head and line descriptions are typed to VB-X and left unsaved;
        // these are the changes in hand.
        fill(view, "description", "VB-X");
        setCell(view, "description", 0, "VB-X");
        click(view, "Table");
        // VA is selected while VB's changes are still in hand.
        select(view, "docId", String.valueOf(a));
        dialogMessages();
        // Cancel answers the question about the changes in hand, so Reverse does not run and the
        // changes stay.
        whenOptionShows("Cancel");
        clickMenuItem(view, "Functions", "Reverse");
        assertEquals(Arrays.asList("Undo the changes?"), dialogMessages());
        // the head's rows, then the line of the voucher shown
        assertEquals(Arrays.asList("VA", "VB-X", "VA"), column(view, "description", 3));
        // This time the question is not cancelled, so VB's changes are dropped and Reverse asks
        // its own question and then runs.
        clickMenuItem(view, "Functions", "Reverse");
        assertEquals(Arrays.asList("Undo the changes?", "Reverse the voucher?", "Done"), dialogMessages());
        // The view shows VA itself, the voucher acted on, now with status E.
        assertEquals(Arrays.asList(String.valueOf(a), "E"), Arrays.asList(String.valueOf(PropertyUtils.getProperty(formBean(view, "docId"), "docId")),
                String.valueOf(PropertyUtils.getProperty(formBean(view, "statusFlg"), "statusFlg"))));
        // VB's description is back to VB, as stored.
        assertEquals(Arrays.asList("VA", "VB", "VA"), column(view, "description", 3));
        // a new voucher in hand
        startVoucher(view, "VC");
        click(view, "Table");
        select(view, "docId", String.valueOf(a));
        whenInputShows("VA-Y");
        click(view, "Change Description");
        assertEquals(Arrays.asList("Undo the changes?", "New description"), dialogMessages());
        assertEquals(Arrays.asList("VA-Y", "VB", "VA"), column(view, "description", 3));
        // Nothing is left in hand after the drop, so Save is disabled.
        assertFalse(button(view, "Save").isEnabled());
        // VA has status E and holds VA-Y, VB is as it was saved, and the last row is VA's
        // reversal, which carries VA's description from before the change.
        assertEquals(Arrays.asList(Arrays.asList("E", "VA-Y", "VA"), Arrays.asList("A", "VB", "VB"), Arrays.asList("A", "VA", "VA")),
                query("SELECT M.STATUS_FLG, M.DESCRIPTION, L.DESCRIPTION FROM VOUMAS M, VOULINE L WHERE L.MAS_REC_KEY = M.REC_KEY AND M.DESCRIPTION LIKE 'V%' ORDER BY M.REC_KEY"));
    }

    @Test
    public void distributeByDepartmentSpreadsTheLineOverTheDepartmentsPicked() throws Exception {
        final Container view = opened("2");
        select(view, "docId", "V2");
        // Voucher 2's two lines are read before ACC-A is selected.
        column(view, "accId", 2);
        select(view, "accId", "ACC-A");
        // the departments list fills on the event thread: the user's steps go from another one
        pick(() -> click(view, "Distribute by Department"), picker -> {
            column(picker, "deptId", 2);
            check(picker, "deptId", "D1");
            check(picker, "deptId", "D2");
            click(picker, "OK");
        });
        // ACC-A's 100 debit is spread over the two departments picked, 100 / 2 = 50 each, and
        // ACC-B is left untouched.
        assertEquals(Arrays.asList(Arrays.asList("ACC-A", "D1", "50"), Arrays.asList("ACC-A", "D2", "50"), Arrays.asList("ACC-B", null, null)),
                query("SELECT ACC_ID, DEPT_ID, DR FROM VOULINE WHERE MAS_REC_KEY = 2 ORDER BY ACC_ID, DEPT_ID"));
    }

    @Test
    public void distributeWhoseQuestionIsClosedUnansweredLeavesTheLine() throws Exception {
        // Voucher 5 has a single debit line, key 51, for 100.
        execute("INSERT INTO VOUMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG, TOTAL_DR, TOTAL_CR) VALUES (5, '01', '01', 'V5', 'ADMIN', 'A', 100, 0)");
        execute("INSERT INTO VOULINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, ACC_ID, DR) VALUES (51, 5, 5, 'ACC-A', 100)");
        final Container view = opened("5");
        select(view, "accId", "ACC-A");
        // This holds the messages of the questions that were closed unanswered.
        final List<String> closed = new ArrayList<String>();
        // the question (the first message shown) closes by its window's button as it shows, its
        // options out of reach of the dialogs' answerer
        final AWTEventListener closer = event -> {
            final Component shown = ((HierarchyEvent) event).getChanged();
            // The event reaches every component inside a window; acting only where the source is
            // the changed component itself handles each window once, and only the first one shown.
            if (closed.isEmpty() && event.getSource() == shown && shown instanceof Window && shown.isShowing()) {
                for (JOptionPane optionPane : components((Window) shown, JOptionPane.class)) {
                    closed.add(String.valueOf(optionPane.getMessage()));
                    // With its options disabled, the dialogs' answerer cannot press one, so
                    // closing the window is the only answer the question gets.
                    components(optionPane, JButton.class).forEach(option -> option.setEnabled(false));
                    // The close is posted to the event thread, so it runs after the dialog has
                    // finished showing.
                    SwingUtilities.invokeLater(() -> shown.dispatchEvent(new WindowEvent((Window) shown, WindowEvent.WINDOW_CLOSING)));
                }
            }
        };
        Toolkit.getDefaultToolkit().addAWTEventListener(closer, AWTEvent.HIERARCHY_EVENT_MASK);
        try {
            clickMenuItem(view, "Functions", "Distribute");
        } finally {
            // The listener is removed even if the click fails, so it cannot close dialogs shown by
            // later tests.
            Toolkit.getDefaultToolkit().removeAWTEventListener(closer);
        }
        // The line is still key 51, undivided, with no department and its full 100 debit.
        assertEquals(Arrays.asList(Arrays.asList("51", "ACC-A", null, "100")), query("SELECT REC_KEY, ACC_ID, DEPT_ID, DR FROM VOULINE WHERE MAS_REC_KEY = 5"));
        // Only the Distribute question was shown and closed.
        assertEquals(Arrays.asList("Distribute the line?"), closed);
    }

    @Test
    public void typedAccountsTakeTheirTypeAndTheVoucherIsSaved() throws Exception {
        final Container view = newVoucherWithLine("Typed");
        // The first line carries the amount; the rows after it are given only an account.
        setCell(view, "currDr", 0, new BigDecimal("100"));
        final String[] accIds = {"1000", "C1", "S1"};
        for (int row = 0; row < accIds.length; row++) {
            if (row > 0) {
                // Each further row is inserted and given the voucher's description, as
                // startVoucher does for the first row.
                clickAction(view, "Insert");
                setCell(view, "description", row, "Typed");
            }
            setCell(view, "accId", row, accIds[row]);
        }
        click(view, "Save");
        // Each line takes the type of the account typed in: G for the ledger account, C for the
        // customer and S for the supplier.
        assertEquals(Arrays.asList(Arrays.asList("1000", "G"), Arrays.asList("C1", "C"), Arrays.asList("S1", "S")),
                query("SELECT L.ACC_ID, L.ACC_TYPE FROM VOULINE L, VOUMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.DESCRIPTION = 'Typed' ORDER BY L.ACC_ID"));
    }

    @Test
    public void accountListOffersAccountsCustomersAndSuppliersWithTheirType() throws Exception {
        final Container view = newVoucherWithLine("Picked");
        final List<List<String>> offered = new ArrayList<List<String>>();
        // F9 in the line's account cell opens the account list
        pick(() -> onEventThread(() -> {
            JTable lines = null;
            // The lines table is the last table found that has rows and an accId column.
            for (JTable table : components(view, JTable.class)) {
                lines = table.getRowCount() > 0 && findColumn(table, "accId") >= 0 ? table : lines;
            }
            lines.editCellAt(0, findColumn(lines, "accId"));
            final JTextField editor = (JTextField) lines.getEditorComponent();
            // This runs the action that F9 is bound to in the cell editor, as pressing the key
            // would.
            editor.getActionMap().get(editor.getInputMap(JComponent.WHEN_FOCUSED).get(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0))).actionPerformed(null);
            // Stopping the edit takes the cell out of editing with the editor's value.
            lines.getCellEditor().stopCellEditing();
        }), picker -> {
            offered.add(column(picker, "accId", 3));
            offered.add(column(picker, "accType", 3));
            select(picker, "accId", "S1");
            click(picker, "OK");
        });
        // The list offers all three accounts, each with its type.
        assertEquals(Arrays.asList(Arrays.asList("1000", "C1", "S1"), Arrays.asList("G", "C", "S")), offered);
        click(view, "Save");
        assertEquals(Arrays.asList(Arrays.asList("S1", "S")),
                query("SELECT L.ACC_ID, L.ACC_TYPE FROM VOULINE L, VOUMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.DESCRIPTION = 'Picked'"));
    }

    @Test
    public void unknownCostIsRefusedAndAKnownOneSavedOnTheLineAndItsAnalysisLine() throws Exception {
        final List<String> logged = new ArrayList<String>();
        final Logger log = Logger.getLogger(ForeignDatabaseValidator.class.getName());
        // keeps what the validators log, and lets it through
        log.setFilter(record -> logged.add(record.getMessage()));
        try {
            final Container view = newVoucherWithLine("Costed");
            setCell(view, "accId", 0, "1000");
            // under the header (the first split), the lines over the analysis lines of the line selected
            final JSplitPane lines = components(view, JSplitPane.class).get(1);
            final Container line = (Container) lines.getTopComponent();
            final Container analysis = (Container) lines.getBottomComponent();
            // An analysis line of 100 is added under the first line.
            clickAction(analysis, "Insert");
            setCell(analysis, "currAmt", 0, new BigDecimal("100"));
            setCell(line, "costId", 0, "NOSUCH");
            setCell(analysis, "costId", 0, "NOSUCH");
            dialogMessages();
            // The first Save is refused, with both the line's and the analysis line's costs
            // unknown.
            click(view, "Save");
            // the line's unknown cost refuses the save as well as the analysis line's
            setCell(analysis, "costId", 0, "C1");
            // With only the line's cost still unknown, Save is refused again.
            click(view, "Save");
            // There is one message for each of the two refused saves, and nothing is stored.
            assertEquals(Collections.nCopies(2, "orgId: 01, costId: NOSUCH\norgId"), dialogMessages());
            assertEquals(Collections.emptyList(), query("SELECT REC_KEY FROM VOUMAS WHERE DESCRIPTION = 'Costed'"));
            setCell(line, "costId", 0, "C1");
            click(view, "Save");
        } finally {
            // The logger's filter is cleared, so later tests log as usual.
            log.setFilter(null);
        }
        // No validation error reached the log; the refusals showed only as dialog messages.
        assertEquals(Collections.emptyList(), logged);
        // Once both costs are C1, the line and its analysis line are both saved.
        assertEquals(Arrays.asList(Arrays.asList("C1", "C1")), query("SELECT L.COST_ID, A.COST_ID FROM VOUMAS M, VOULINE L, VOULINEANA A"
                + " WHERE L.MAS_REC_KEY = M.REC_KEY AND A.MAS_REC_KEY = L.REC_KEY AND M.DESCRIPTION = 'Costed'"));
    }

    /**
     * A new voucher of the description with one line of that description, as a user starts one.
     */
    private static Container newVoucherWithLine(String description) throws Exception {
        final Container view = open("VOUN").getApplicationView();
        startVoucher(view, description);
        return view;
    }

    /**
     * Starts a new voucher of type JV with the description and inserts one line with the same
     * description; the description is what the queries use to find the saved rows.
     */
    private static void startVoucher(Container view, String description) throws Exception {
        click(view, "New");
        fill(view, "vouType", "JV");
        fill(view, "description", description);
        clickAction(view, "Insert");
        setCell(view, "description", 0, description);
    }

    /**
     * Returns the view-order index of the column whose header equals the one given, or -1 if no
     * column has it.
     */
    private static int findColumn(JTable table, String header) {
        for (int column = 0; column < table.getColumnCount(); column++) {
            if (header.equals(table.getColumnModel().getColumn(column).getHeaderValue())) {
                return column;
            }
        }
        return -1;
    }

    /**
     * Opens VOUN with the legacy parameters that name the voucher of the key.
     */
    private static Container opened(String recKey) throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "VOUN", recKey, true);
        return open("VOUN", parameters).getApplicationView();
    }
}
