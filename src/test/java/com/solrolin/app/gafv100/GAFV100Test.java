/*
 * Checks the GAFV100 enquiry and its Generate GAF File and Post actions over IAFMAS files and
 * their IAFLINE text lines, seeded once with the server started. The Generate test answers the
 * file chooser with a temporary path and compares the text written. The Post test marks file 1 'A'
 * and expects 'E' after Post.
 */
package com.solrolin.app.gafv100;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The GAFV100 file enquiry opened as the start opens it, headless: the files of GAFV100N in the
 * home
 * org and location.
 */
public class GAFV100Test {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("gafv100");
        startApplicationServer();
        // Rows 3, 4 and 5 each differ from rows 1 and 2 in just one of app code, org or location,
        // so each filter is tested by one row.
        Object[][] rows = {{1, "GAFV100N", "01", "01"}, {2, "GAFV100N", "01", "01"}, {3, "IAFV100N", "01", "01"}, {4, "GAFV100N", "02", "01"}, {5, "GAFV100N", "01", "02"}};
        for (Object[] row : rows) {
            execute("INSERT INTO IAFMAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, DOC_ID, DOC_DATE) VALUES (?, ?, ?, ?, 'F1', CURRENT_DATE)", row);
        }
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO, TEXTLINE) VALUES (11, 2, 2, 'SECOND')");
        // File 2's lines are inserted with LINE_NO 2 before LINE_NO 1, so insertion order differs
        // from line order; record 13 belongs to file 1 and must not be written.
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO, TEXTLINE) VALUES (12, 2, 1, 'FIRST')");
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO, TEXTLINE) VALUES (13, 1, 1, 'OTHER')");
    }

    @Test
    public void searchListsTheFilesOfTheAppInTheOrgAndLocation() throws Exception {
        final Container view = open("GAFV100").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void generateWritesTheTextLinesOfTheSelectedFileInLineOrder() throws Exception {
        final Container view = open("GAFV100").getApplicationView();
        click(view, "Search");
        // The result is not used; the call comes before select, with the two rows the search is
        // expected to give.
        column(view, "recKey", 2);
        select(view, "recKey", "2");
        final File file = File.createTempFile("gafv100", ".TXT");
        // Deleting the temporary file leaves a unique path that does not exist, so the file read
        // below exists only if Generate wrote it.
        file.delete();
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                // The first JFileChooser in the dialog gets the path and is approved, as when a
                // user picks a file.
                final JFileChooser fileChooser = components(dialog, JFileChooser.class).get(0);
                fileChooser.setSelectedFile(file);
                fileChooser.approveSelection();
            }
        });
        click(view, "Generate GAF File");
        // FIRST then SECOND, each ended by CRLF: file 2's lines in LINE_NO order, read back as
        // UTF-8.
        assertEquals("FIRST\r\nSECOND\r\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        file.delete();
    }

    @Test
    public void postSetsTheSelectedFilePosted() throws Exception {
        // Set here rather than in setup, so only this test sees file 1 as 'A' before Post.
        execute("UPDATE IAFMAS SET STATUS_FLG = 'A' WHERE REC_KEY = 1");
        final Container view = open("GAFV100").getApplicationView();
        click(view, "Search");
        column(view, "recKey", 2);
        select(view, "recKey", "1");
        click(view, "Post");
        assertEquals(Arrays.asList(Arrays.asList("E")), query("SELECT STATUS_FLG FROM IAFMAS WHERE REC_KEY = 1"));
    }
}
