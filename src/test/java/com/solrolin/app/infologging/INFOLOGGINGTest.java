/*
 * Seeds four logging rows under org 01 and starts the application server once for the class. The
 * single test then opens INFOLOGGING with a value context that names an app code and a document,
 * and reads its list. It drives the Log dialog through a handler that is registered first and
 * fills the edit view when the dialog appears. Finally it clears earlier dialog messages, clicks
 * Log, and checks both the message shown and the row written to LOGGING_INFO.
 */
package com.solrolin.app.infologging;

import static com.bririren.start.ApplicationTestSupport.button;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.start.ApplicationTestSupport.DialogHandler;
import com.solrolin.epbtls.framework.GotoEnquiryActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The logged information opened on a document: only that document's entries come back, newest
 * first, and Log writes a new entry for the document with the subject typed in.
 */
public class INFOLOGGINGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("infologging");
        startApplicationServer();
        // Rows 1 and 4 match the INVN/INV001 pair the test opens on. Row 2 differs only in
        // document id and row 3 only in app code, so each filter has a row to leave out. Dates
        // rise with REC_KEY, which gives the expected order of 4 then 1.
        Object[][] rows = {{1, "INVN", "INV001", "2026-01-01"}, {2, "INVN", "INV002", "2026-01-02"}, {3, "SON", "INV001", "2026-01-03"}, {4, "INVN", "INV001", "2026-01-04"}};
        for (Object[] row : rows) {
            execute("INSERT INTO LOGGING_INFO (REC_KEY, ORG_ID, APP_CODE, DOC_ID, CREATE_DATE) VALUES (?, '01', ?, ?, TO_DATE(?, 'YYYY-MM-DD'))", row);
        }
    }

    @Test
    public void openedOnADocumentListsItsEntriesAndLogsANewOne() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The context goes under the ValueContext class name, the key every test here uses for it.
        // Its INVN and INV001 pick rows 1 and 4 out of the four seeded.
        parameters.put(ValueContext.class.getName(), new GotoEnquiryActionValueContext("INVN", "01", "INV001"));
        final Container view = open("INFOLOGGING", parameters).getApplicationView();
        assertEquals(Arrays.asList("4", "1"), column(view, "recKey", 2));

        // The handler is registered before Log is clicked, so it is in place when the edit dialog
        // opens. It types the subject that the final query looks for and confirms with OK.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
                components(dialog, LoggingEditView.class).get(0).subjectTextField.setText("Called the customer");
                button(dialog, "OK").doClick();
            }
        });
        // the messages of the test classes before are not this one's
        dialogMessages();
        click(view, "Log");
        assertEquals(Arrays.asList("Logged"), dialogMessages());
        // Only the subject identifies the new row, since the seeded rows insert no SUBJECT. The
        // result must hold one row, with org and location 01, user ADMIN and a reference amount of
        // 0, none of which the test typed.
        assertEquals(Arrays.asList(Arrays.asList("01", "01", "ADMIN", "0")),
                query("SELECT ORG_ID, LOC_ID, CREATE_USER_ID, REF_AMT FROM LOGGING_INFO WHERE APP_CODE = 'INVN' AND DOC_ID = 'INV001' AND SUBJECT = 'Called the customer'"));
    }
}
