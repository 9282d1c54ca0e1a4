/*
 * Each test builds a TempGlTb holding an organisation, an account and a from/to year and period.
 * The bean is wrapped in a GotoEnquiryActionValueContext and passed to open("GLDTL", ...) under
 * the ValueContext class name as key, so the view starts on those details. The test then selects a
 * row, answers the edit dialog through a whenDialogShows handler and clicks Edit Detail. Messages
 * are drained with dialogMessages() before that click, so only the messages it brings are
 * compared. Both tests work on the six rows seeded once: the first changes row 6's description,
 * the second row 2's amount.
 */
package com.solrolin.app.gldtl;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.beans.TempGlTb;
import com.bririren.framework.ValueContext;
import com.bririren.start.ApplicationTestSupport.DialogHandler;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ledger details opened on a trial balance row as TB's goto enquiry opens them: only the
 * details of that row's organisation, account and periods come back; Edit writes the description
 * changed in its dialog to the detail.
 */
public class GLDTLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("gldtl");
        startApplicationServer();
        // Each row is record key, organisation, account, year, period and doc date. For 01/A1 and
        // 2026 periods 1 to 3, rows 1, 6 and 2 match. Row 3 is period 4, row 4 is account A2 and
        // row 5 is organisation 02.
        Object[][] rows = {{1, "01", "A1", 2026, 1, "2026-01-05"}, {2, "01", "A1", 2026, 3, "2026-03-05"}, {3, "01", "A1", 2026, 4, "2026-04-05"},
            {4, "01", "A2", 2026, 2, "2026-02-05"}, {5, "02", "A1", 2026, 2, "2026-02-05"}, {6, "01", "A1", 2026, 2, "2026-02-05"}};
        for (Object[] row : rows) {
            // Every row gets the description OLD, which the edit handler looks for.
            execute("INSERT INTO GLDTL (REC_KEY, ORG_ID, ACC_ID, FYEAR, FPERIOD, DOC_DATE, DESCRIPTION) VALUES (?, ?, ?, ?, ?, TO_DATE(?, 'YYYY-MM-DD'), 'OLD')", row);
        }
    }

    @Test
    public void openedOnATrialBalanceRowListsItsDetailsAndEditWritesTheDetail() throws Exception {
        final TempGlTb tempGlTb = new TempGlTb();
        tempGlTb.setOrgId("01");
        tempGlTb.setAccId("A1");
        // The setters take short, hence the casts.
        tempGlTb.setFyear((short) 2026);
        tempGlTb.setFperiod((short) 1);
        tempGlTb.setToFyear((short) 2026);
        tempGlTb.setToFperiod((short) 3);
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The key is the class name string, not the class object.
        parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext(tempGlTb));
        final Container view = open("GLDTL", parameters).getApplicationView();
        // The order 1, 6, 2 follows the periods 1, 2, 3 rather than the record keys.
        assertEquals(Arrays.asList("1", "6", "2"), column(view, "recKey", 3));

        // Edit Detail acts on the selected row, record key 6.
        select(view, "recKey", "6");
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
                // Only a field showing OLD, the description, is changed; the other fields are left
                // as the dialog filled them.
                for (JTextField textField : components(dialog, JTextField.class)) {
                    if ("OLD".equals(textField.getText())) {
                        textField.setText("NEW");
                    }
                }
                button(dialog, "OK").doClick();
            }
        });
        // the messages of the test classes before are not this one's
        dialogMessages();
        click(view, "Edit Detail");
        assertEquals(Arrays.asList("Edit succeeded"), dialogMessages());
        // ORDER BY REC_KEY DESC puts row 6 first. It now has NEW and BLOCK_FLG N, while row 1
        // keeps OLD and a null BLOCK_FLG, so only the edited detail was written.
        assertEquals(Arrays.asList(Arrays.asList("NEW", "A1", "N"), Arrays.asList("OLD", "A1", null)),
                query("SELECT DESCRIPTION, ACC_ID, BLOCK_FLG FROM GLDTL WHERE REC_KEY IN (6, 1) ORDER BY REC_KEY DESC"));
    }

    @Test
    public void anAmountThatIsNoNumberKeepsTheEditDialogOpenToBePutRight() throws Exception {
        final TempGlTb tempGlTb = new TempGlTb();
        tempGlTb.setOrgId("01");
        tempGlTb.setAccId("A1");
        tempGlTb.setFyear((short) 2026);
        tempGlTb.setFperiod((short) 1);
        tempGlTb.setToFyear((short) 2026);
        tempGlTb.setToFperiod((short) 3);
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext(tempGlTb));
        final Container view = open("GLDTL", parameters).getApplicationView();
        // The rows are read here but not checked.
        column(view, "recKey", 3);

        // Row 2 is the period 3 detail in the listed range.
        select(view, "recKey", "2");
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
                final GldtlEditDialog editDialog = components(dialog, GldtlEditDialog.class).get(0);
                // The last character is the letter O, not a zero, so the text is not a number.
                editDialog.srcAmtTextField.setText("12.5O");
                button(dialog, "OK").doClick();
                // If the refused OK left the dialog displayable, the amount is corrected and OK
                // pressed again. If the first OK had closed it, this step is skipped and the
                // checks below fail.
                if (dialog.isDisplayable()) {
                    editDialog.srcAmtTextField.setText("12.50");
                    button(dialog, "OK").doClick();
                }
            }
        });
        dialogMessages();
        click(view, "Edit Detail");
        assertEquals(Arrays.asList("Edit succeeded"), dialogMessages());
        // The stored amount reads back as 12.5, without the trailing zero that was typed.
        assertEquals(Arrays.asList(Arrays.asList("12.5")), query("SELECT SRC_AMT FROM GLDTL WHERE REC_KEY = 2"));
    }
}
