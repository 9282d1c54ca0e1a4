/*
 * Seeds IAFMAS filings and their IAFLINE lines once for the class, starts the application server,
 * and drives TW401 headless: Search lists the filings, selecting one fills its lines, and three
 * generate actions write text files through a file chooser. Both tests select filing F2 and read
 * back exactly what each file holds, including CRLF line ends. The saveAs helper reserves a
 * temporary path, deletes it, and registers a chooser handler before the click, so each written
 * file holds only what the action produced.
 */
package com.solrolin.app.tw401;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The 401 tax filings made by TW401N for the home organisation, the lines of the selected filing,
 * and its 401 text file written from the lines the application server hands back.
 */
public class TW401Test {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("tw401");
        startApplicationServer();
        // Of the four filings only 1 (F2) and 4 (F1) are of org 01 with app code TW401N; 2 belongs
        // to org 02 and 3 has another app code.
        execute("INSERT INTO IAFMAS (REC_KEY, ORG_ID, APP_CODE, LOC_ID, DOC_ID, STATUS_FLG) VALUES (1, '01', 'TW401N', '01', 'F2', 'A')");
        execute("INSERT INTO IAFMAS (REC_KEY, ORG_ID, APP_CODE, LOC_ID, DOC_ID, STATUS_FLG) VALUES (2, '02', 'TW401N', '01', 'F3', 'A')");
        execute("INSERT INTO IAFMAS (REC_KEY, ORG_ID, APP_CODE, LOC_ID, DOC_ID, STATUS_FLG) VALUES (3, '01', 'OTHER', '01', 'F4', 'A')");
        execute("INSERT INTO IAFMAS (REC_KEY, ORG_ID, APP_CODE, LOC_ID, DOC_ID, STATUS_FLG) VALUES (4, '01', 'TW401N', '01', 'F1', 'A')");
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO1, LINE_NO, TEXTLINE1, TEXTLINE2) VALUES (11, 1, 2, 2, 'SECOND', 'ZERO2')");
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO1, LINE_NO, TEXTLINE1) VALUES (12, 1, 1, 1, 'FIRST')");
        execute("UPDATE IAFMAS SET RPT_SUMMARY = 'SUMMARY OF F2' WHERE REC_KEY = 1");
        // Filing 4 gets one line without text, so it exists only to make F1 a listed filing.
        execute("INSERT INTO IAFLINE (REC_KEY, MAIN_REC_KEY, LINE_NO1, LINE_NO) VALUES (13, 4, 1, 1)");
    }

    @Test
    public void searchListsTheFilingsAndTheSelectedOneIsWrittenToA401File() throws Exception {
        final Container view = open("TW401").getApplicationView();
        click(view, "Search");
        // F1 comes before F2 although its key 4 is higher than 1, so the filings are not listed by
        // key.
        assertEquals(Arrays.asList("F1", "F2"), column(view, "docId", 2));
        select(view, "docId", "F2");
        // The lines of F2 come back as 1, 2 despite being inserted as 2, 1.
        assertEquals(Arrays.asList("1", "2"), column(view, "lineNo1", 2));
        final File file = File.createTempFile("tw401", ".TXT");
        file.delete();
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                final JFileChooser fileChooser = components(dialog, JFileChooser.class).get(0);
                fileChooser.setSelectedFile(file);
                fileChooser.approveSelection();
            }
        });
        click(view, "Generate 401 File");
        assertEquals("FIRST\r\nSECOND\r\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        file.delete();
    }

    @Test
    public void theZeroTaxFileHoldsTheSecondTextLinesAndTheSummaryFileTheFilingsSummary() throws Exception {
        final Container view = open("TW401").getApplicationView();
        click(view, "Search");
        column(view, "docId", 2);
        select(view, "docId", "F2");
        final File zeroTaxFile = saveAs(view, "Generate Zero Tax File", ".TXT");
        assertEquals("\r\nZERO2\r\n", new String(Files.readAllBytes(zeroTaxFile.toPath()), StandardCharsets.UTF_8));
        zeroTaxFile.delete();
        final File summaryFile = saveAs(view, "Generate Summary File", ".TET");
        // The summary file holds the filing's RPT_SUMMARY as a single CRLF-ended line.
        assertEquals("SUMMARY OF F2\r\n", new String(Files.readAllBytes(summaryFile.toPath()), StandardCharsets.UTF_8));
        summaryFile.delete();
    }

    /**
     * Runs a generate action and returns the file it was told to write; the suffix only shapes the
     * reserved temporary name, and the caller deletes the file.
     */
    private static File saveAs(Container view, String action, String suffix) throws Exception {
        final File file = File.createTempFile("tw401", suffix);
        file.delete();
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                final JFileChooser fileChooser = components(dialog, JFileChooser.class).get(0);
                fileChooser.setSelectedFile(file);
                fileChooser.approveSelection();
            }
        });
        click(view, action);
        return file;
    }
}
