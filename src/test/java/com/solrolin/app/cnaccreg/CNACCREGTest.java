/*
 * Checks the account register enquiry CNACCREG against six IAFMAS headers and four IAFLINE lines.
 * The application server is started once in setup. Each test opens CNACCREG, types A% and
 * searches. The search test compares sets, so row order does not count. The other two tests select
 * a row and run an action. Generate Files is driven through a dialog handler that points the file
 * chooser at a temporary folder; the written files are then read back and deleted. Post is checked
 * by reading STATUS_FLG from the database.
 */
package com.solrolin.app.cnaccreg;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The account register enquiry opened as the start opens it, headless: the login location preloaded, a document number pattern typed, then Search lists the registers (app code CNACCREGN) of the login org only.
 */
public class CNACCREGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("cnaccreg");
        startApplicationServer();
        // Each row is REC_KEY, ORG_ID, LOC_ID, DOC_ID, APP_CODE. Of the A-prefixed rows, only A001
        // and A006 match org 01, location 01 and CNACCREGN. A002 differs by org, A003 by location
        // and A004 by app code. B005 fails the pattern.
        Object[][] rows = {{1, "01", "01", "A001", "CNACCREGN"}, {2, "02", "01", "A002", "CNACCREGN"}, {3, "01", "02", "A003", "CNACCREGN"}, {5, "01", "01", "B005", "CNACCREGN"}, {6, "01", "01", "A006", "CNACCREGN"}, {4, "01", "01", "A004", "OTHER"}};
        for (Object[] row : rows) {
            execute("INSERT INTO IAFMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, APP_CODE) VALUES (?, ?, ?, ?, ?)", row);
        }
        // Only REC_KEY 6 is made active, and the post test selects A006 for that reason.
        execute("UPDATE IAFMAS SET STATUS_FLG = 'A' WHERE REC_KEY = 6");
        // Header 1's lines are inserted out of LINE_NO order (SECOND before FIRST). Because
        // ONE.TXT is expected as FIRST then SECOND, the output must follow LINE_NO, not insertion
        // order.
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO, TEXTLINE1, TEXTLINE) VALUES (11, 1, 2, 'ONE.TXT', 'SECOND')");
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO, TEXTLINE1, TEXTLINE) VALUES (12, 1, 1, 'ONE.TXT', 'FIRST')");
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO, TEXTLINE1, TEXTLINE) VALUES (13, 1, 3, 'TWO.TXT', 'THIRD')");
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO, TEXTLINE1, TEXTLINE) VALUES (14, 6, 1, 'ONE.TXT', 'OTHER')");
    }

    @Test
    public void searchListsTheDocumentsOfTheOrgAndLocation() throws Exception {
        final Container view = open("CNACCREG").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A006")), new TreeSet<String>(column(view, "docId", 2)));
    }

    @Test
    public void generateWritesOneFilePerTextLine1OfTheSelectedDocument() throws Exception {
        final Container view = open("CNACCREG").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        column(view, "docId", 2);
        select(view, "docId", "A001");
        // A new temporary directory is used, so folder.list() holds only what Generate Files
        // wrote.
        final File folder = Files.createTempDirectory("cnaccreg").toFile();
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                // The handler takes the first JFileChooser in the dialog, selects the folder and
                // approves it, as pressing its approve button would.
                final JFileChooser fileChooser = components(dialog, JFileChooser.class).get(0);
                fileChooser.setSelectedFile(folder);
                fileChooser.approveSelection();
            }
        });
        click(view, "Generate Files");
        assertEquals(new TreeSet<String>(Arrays.asList("ONE.TXT", "TWO.TXT")), new TreeSet<String>(Arrays.asList(folder.list())));
        // Each line ends with CRLF. The bytes are decoded as UTF-8 before comparing.
        assertEquals("FIRST\r\nSECOND\r\n", new String(Files.readAllBytes(new File(folder, "ONE.TXT").toPath()), StandardCharsets.UTF_8));
        assertEquals("THIRD\r\n", new String(Files.readAllBytes(new File(folder, "TWO.TXT").toPath()), StandardCharsets.UTF_8));
        // The files are deleted first, because File.delete does not remove a directory that still
        // has entries.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
    }

    @Test
    public void postOfTheSelectedActiveRegisterPostsIt() throws Exception {
        final Container view = open("CNACCREG").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        column(view, "docId", 2);
        select(view, "docId", "A006");
        click(view, "Post");
        // Post moves REC_KEY 6 from status A to E.
        assertEquals(Collections.singletonList(Collections.singletonList("E")), query("SELECT STATUS_FLG FROM IAFMAS WHERE REC_KEY = 6"));
    }
}
