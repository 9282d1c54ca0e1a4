/*
 * Tests APDTL's search by supplier and its Edit Detail action. setUpDatabase opens the database,
 * starts the application server and seeds ARAPDTL. The test searches, selects record 5 and
 * registers a handler for the edit dialog before clicking Edit Detail. It then checks the message
 * shown and reads the stored rows back with a direct query.
 */
package com.solrolin.app.apdtl;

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
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import java.awt.Container;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The supplier ledger details searched by supplier: only the supplier rows of the home
 * organisation come back, newest first; Edit writes the remark changed in its dialog to the
 * detail.
 */
public class APDTLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("apdtl");
        startApplicationServer();
        // Columns are REC_KEY, ORG_ID, ACC_TYPE, ACC_ID, DOC_DATE. Row 5 is dated a month after
        // row 1, so the expected order 5, 1 proves that results come newest first. Rows 2, 3 and 4
        // differ from row 1 in org, account type and account id respectively.
        Object[][] rows = {{1, "01", "S", "SUP1", "2026-01-05"}, {2, "02", "S", "SUP1", "2026-01-06"}, {3, "01", "C", "SUP1", "2026-01-07"}, {4, "01", "S", "SUP2", "2026-01-08"}, {5, "01", "S", "SUP1", "2026-02-05"}};
        for (Object[] row : rows) {
            // Every row starts with remark OLD, the text the dialog handler looks for to find the
            // field to change.
            execute("INSERT INTO ARAPDTL (REC_KEY, ORG_ID, ACC_TYPE, ACC_ID, DOC_DATE, REMARK, ITEM_REF) VALUES (?, ?, ?, ?, TO_DATE(?, 'YYYY-MM-DD'), 'OLD', 'REF')", row);
        }
    }

    @Test
    public void searchListsTheSupplierDetailsOfTheOrgAndEditWritesTheDetail() throws Exception {
        final Container view = open("APDTL").getApplicationView();
        type(view, "accId", "SUP1");
        click(view, "Search");
        // This compares a list, so the order of the results is part of the check.
        assertEquals(Arrays.asList("5", "1"), column(view, "recKey", 2));

        select(view, "recKey", "5");
        // The handler is registered before the click that shows the dialog. It sets every text
        // field holding OLD to NEW and then presses OK.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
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
        // The click comes only after the handler is in place and earlier messages have been
        // drained.
        click(view, "Edit Detail");
        // Exactly one message is expected.
        assertEquals(Arrays.asList("Edit succeeded"), dialogMessages());
        // Record 5 comes back with NEW and BLOCK_FLG N, although no insert set that column. Record
        // 1 keeps OLD and a null flag, so only the selected detail was written.
        assertEquals(Arrays.asList(Arrays.asList("5", "NEW", "N"), Arrays.asList("1", "OLD", null)),
                query("SELECT REC_KEY, REMARK, BLOCK_FLG FROM ARAPDTL WHERE REC_KEY IN (5, 1) ORDER BY REC_KEY DESC"));
    }
}
