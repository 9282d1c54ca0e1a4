/*
 * Checks the ENQWORPTB enquiry through its headless view, using rows seeded once for the whole
 * class. setUpDatabase opens the 'enqworptb' database, starts the application server and inserts
 * three rows that both tests share. The edit test first ties row 1 to a WORPTLINE record. It then
 * selects that row, registers a dialog answer and clicks Edit Work Report Line. Finally it reads
 * both the messages shown and the stored line.
 */
package com.solrolin.app.enqworptb;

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
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The work order report lines searched by work order: only the rows of the home organisation come back;
 * Edit writes the remark changed in its dialog to the selected row's report line.
 */
public class ENQWORPTBTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqworptb");
        startApplicationServer();
        execute("INSERT INTO ENQWORPTB (REC_KEY, ORG_ID, WO_DOC_ID) VALUES (1, '01', 'WO1')");
        execute("INSERT INTO ENQWORPTB (REC_KEY, ORG_ID, WO_DOC_ID) VALUES (2, '02', 'WO1')");
        // Rows 1 and 2 both have WO1 but differ in ORG_ID, so a WO1 search tests the org filter;
        // row 3 is org '01' under WO2.
        execute("INSERT INTO ENQWORPTB (REC_KEY, ORG_ID, WO_DOC_ID) VALUES (3, '01', 'WO2')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("ENQWORPTB").getApplicationView();
        type(view, "woDocId", "WO1");
        click(view, "Search");
        // WO1 matches rows 1 and 2, and row 2, of org '02', must be left out, which leaves only
        // '1'.
        assertEquals(Arrays.asList("1"), column(view, "recKey", 1));
    }

    @Test
    public void editWritesTheReportLineOfTheSelectedRow() throws Exception {
        // The change stays in the class-wide data; the search test reads only REC_KEY, so test
        // order does not change its result.
        execute("UPDATE ENQWORPTB SET LINE_REC_KEY = 21, OPT_NO = '10', LINE_REMARK = 'OLD' WHERE REC_KEY = 1");
        execute("INSERT INTO WORPTMAS (REC_KEY, PROJ_ID, EMP_ID) VALUES (1, 'P1', 'E1')");
        // Record 21 matches the LINE_REC_KEY and OPT_NO set on row 1, and both remarks are 'OLD',
        // the text the dialog handler looks for.
        execute("INSERT INTO WORPTLINE (REC_KEY, OPT_NO, REMARK) VALUES (21, '10', 'OLD')");
        final Container view = open("ENQWORPTB").getApplicationView();
        type(view, "woDocId", "WO1");
        click(view, "Search");
        assertEquals(Arrays.asList("1"), column(view, "recKey", 1));
        select(view, "recKey", "1");
        // Registered before the click that opens the dialog: every text field reading exactly
        // 'OLD' becomes 'NEW' and then OK is pressed, so with no such field the stored remark
        // stays 'OLD'.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) {
                for (JTextComponent textComponent : components(dialog, JTextComponent.class)) {
                    if ("OLD".equals(textComponent.getText())) {
                        textComponent.setText("NEW");
                    }
                }
                button(dialog, "OK").doClick();
            }
        });
        // the messages of the test classes before are not this one's
        dialogMessages();
        click(view, "Edit Work Report Line");
        assertEquals(Arrays.asList("Edit succeeded"), dialogMessages());
        // OPT_NO must come back unchanged as '10'; only the remark is edited.
        assertEquals(Arrays.asList(Arrays.asList("NEW", "10")), query("SELECT REMARK, OPT_NO FROM WORPTLINE WHERE REC_KEY = 21"));
    }
}
