/*
 * Seeds three work orders and four work reports, searches reports by work order and edits one
 * through its dialog. Reports reach an org only through WO_DOC_ID matching a work order's DOC_ID.
 * After Edit, the test checks the edited report's columns and an untouched report. The dialog
 * handler is registered, and old messages drained, before the click that shows the dialog.
 */
package com.solrolin.app.enqworpta;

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
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The work reports searched by work order: only those of the home organisation come back; Edit
 * writes what the dialog holds back to the report.
 */
public class ENQWORPTATest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // The database is opened and the application server started before any seed data is
        // inserted.
        openDatabase("enqworpta");
        startApplicationServer();
        // the work orders, the organisation of their reports
        Object[][] orders = {{1, "01", "WO1"}, {2, "01", "WO2"}, {3, "02", "WO3"}};
        for (Object[] order : orders) {
            execute("INSERT INTO WOMAS (REC_KEY, ORG_ID, DOC_ID) VALUES (?, ?, ?)", order);
        }
        // Each pair is report key and work order document; reports 1 and 4 belong to WO1, so a WO1
        // search expects exactly those.
        Object[][] rows = {{1, "WO1"}, {2, "WO3"}, {3, "WO2"}, {4, "WO1"}};
        for (Object[] row : rows) {
            // Every report gets the same operation, remark OLD, start and quantity 5, so any later
            // difference comes from the edit alone.
            execute("INSERT INTO WORPT (REC_KEY, WO_DOC_ID, OPT_NO, REMARK, START_DATE, QTY) VALUES (?, ?, '10', 'OLD', TIMESTAMP '2026-12-01 08:00:00', 5)", row);
        }
    }

    @Test
    public void searchListsTheReportsOfTheOrgAndEditWritesTheReport() throws Exception {
        final Container view = open("ENQWORPTA").getApplicationView();
        type(view, "woDocId", "WO1");
        click(view, "Search");
        // A List, so order is checked: report 4 before report 1.
        assertEquals(Arrays.asList("4", "1"), column(view, "recKey", 2));
        select(view, "recKey", "4");
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
                final List<JTextField> textFields = components(dialog, JTextField.class);
                // The last text field found in the dialog gets NEW; the REMARK assertion below
                // shows that field is the remark.
                textFields.get(textFields.size() - 1).setText("NEW");
                // The first button found submits the dialog, as the Edit succeeded message
                // confirms.
                components(dialog, JButton.class).get(0).doClick();
            }
        });
        // the messages of the test classes before are not this one's
        dialogMessages();
        click(view, "Edit Work Report");
        // Exactly one message, so the edit raised no other dialog.
        assertEquals(Arrays.asList("Edit succeeded"), dialogMessages());
        // The remark changed while WO_DOC_ID and QTY kept their values.
        assertEquals(Arrays.asList(Arrays.asList("NEW", "WO1", "5")), query("SELECT REMARK, WO_DOC_ID, QTY FROM WORPT WHERE REC_KEY = 4"));
        // Report 1 shares WO1 with report 4, yet its remark stays OLD, so the edit touched only
        // the selected row.
        assertEquals(Arrays.asList(Arrays.asList("OLD")), query("SELECT REMARK FROM WORPT WHERE REC_KEY = 1"));
    }
}
