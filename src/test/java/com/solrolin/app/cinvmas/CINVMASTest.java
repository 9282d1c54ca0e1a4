/*
 * Seeds three customer invoices and starts the application server, then drives the CINVMAS view.
 * One test searches by document id. The other selects an invoice, answers the Edit dialog through
 * a registered handler, and checks both the reported messages and the table. Both tests read the
 * same rows, and the edit test changes row 3.
 */
package com.solrolin.app.cinvmas;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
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
 * The customer invoices searched by document id: only those of the home organisation come back;
 * Edit writes the reference changed in its dialog to the selected invoice.
 */
public class CINVMASTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("cinvmas");
        startApplicationServer();
        execute("INSERT INTO CINVMAS (REC_KEY, ORG_ID, DOC_ID) VALUES (1, '01', 'CI1')");
        // Row 2 shares document id CI1 with row 1 but is in org 02, so the search test expects rec
        // key 1 alone.
        execute("INSERT INTO CINVMAS (REC_KEY, ORG_ID, DOC_ID) VALUES (2, '02', 'CI1')");
        execute("INSERT INTO CINVMAS (REC_KEY, ORG_ID, DOC_ID) VALUES (3, '01', 'CI2')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("CINVMAS").getApplicationView();
        type(view, "docId", "CI1");
        click(view, "Search");
        assertEquals(Arrays.asList("1"), column(view, "recKey", 1));
    }

    @Test
    public void editWritesTheReferenceChangedInItsDialog() throws Exception {
        execute("UPDATE CINVMAS SET REF1 = 'OLD' WHERE REC_KEY = 3");
        final Container view = open("CINVMAS").getApplicationView();
        type(view, "docId", "CI2");
        click(view, "Search");
        assertEquals(Arrays.asList("3"), column(view, "recKey", 1));
        select(view, "recKey", "3");
        // The handler is registered before clickAction because the dialog appears during that
        // click. It picks the reference field by its current value OLD, set above, and then
        // presses OK.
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
        clickAction(view, "Edit");
        assertEquals(Arrays.asList("Edit succeeded"), dialogMessages());
        // Ordering by rec key descending puts row 3 first. Row 1, whose REF1 was never set, must
        // still read null, which shows that only the selected invoice changed. The (String) cast
        // makes Arrays.asList hold one null element instead of taking null as its varargs array.
        assertEquals(Arrays.asList(Arrays.asList("NEW"), Arrays.asList((String) null)), query("SELECT REF1 FROM CINVMAS WHERE REC_KEY IN (3, 1) ORDER BY REC_KEY DESC"));
    }
}
