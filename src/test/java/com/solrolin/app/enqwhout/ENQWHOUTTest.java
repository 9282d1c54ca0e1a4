/*
 * Seeds four sales order heads dated today, each with one line, and tests two uses of the enquiry.
 * One checks the head keys a stock search lists; the other checks every listed line, runs Special
 * Export through its file dialog and reads the written file back. The export is parsed by header
 * name, so the test does not depend on column order, only on the REC_KEY, ORG_ID and STK_ID
 * headers being present. Both tests share the same fixture and only read it.
 */
package com.solrolin.app.enqwhout;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The enquiry of warehouse-out lines opened as the start opens it, headless: the lines of today's
 * sales orders of the home org for the stock typed.
 */
public class ENQWHOUTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqwhout");
        Object[][] rows = {{1, "01", "K1"}, {2, "01", "K1"}, {3, "02", "K1"}, {5, "01", "K2"}};
        for (Object[] row : rows) {
            // The head carries org and date; the stock sits on the line inserted next.
            execute("INSERT INTO SOMAS (REC_KEY, ORG_ID, DOC_DATE) VALUES (?, ?, CURRENT_DATE)", 10 + (Integer) row[0], row[1]);
            execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID) VALUES (?, ?, 1, ?)", row[0], 10 + (Integer) row[0], row[2]);
        }
    }

    @Test
    public void searchListsTodaysLinesOfTheOrgForTheStock() throws Exception {
        final Container view = open("ENQWHOUT").getApplicationView();
        type(view, "stkId", "K1");
        click(view, "Search");
        // recKey shows head keys; head 13 of org 02 and head 15 of stock K2 are left out.
        assertEquals(new TreeSet<String>(Arrays.asList("11", "12")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void specialExportWritesTheCheckedLinesTabSeparated() throws Exception {
        final Container view = open("ENQWHOUT").getApplicationView();
        type(view, "stkId", "K1");
        click(view, "Search");
        column(view, "recKey", 2);
        // Multiple Selection is switched on before Check All so that every listed line can be
        // checked for the export.
        click(view, "Multiple Selection");
        clickAction(view, "Check All");
        // createTempFile reserves a unique path and the delete frees it, so the file exists
        // afterwards only if the export writes it; otherwise readAllLines throws.
        final File file = File.createTempFile("enqwhout", ".txt");
        file.delete();
        // The handler is registered before the click because the chooser dialog appears during it;
        // it takes the first JFileChooser in the dialog, sets the file and approves as if OK were
        // pressed.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                final JFileChooser fileChooser = components(dialog, JFileChooser.class).get(0);
                fileChooser.setSelectedFile(file);
                fileChooser.approveSelection();
            }
        });
        click(view, "Special Export");
        final List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        // Deleted right after reading so no temp file outlives the test.
        file.delete();
        // The limit -1 keeps trailing empty fields, so "a\t\t" yields three fields and positions
        // stay aligned with the header.
        final List<String> header = Arrays.asList(lines.get(0).split("\t", -1));
        final List<String> rows = new ArrayList<String>();
        for (String line : lines.subList(1, lines.size())) {
            final List<String> fields = Arrays.asList(line.split("\t", -1));
            // Looking fields up by header name keeps the check valid if the export reorders its
            // columns.
            rows.add(fields.get(header.indexOf("REC_KEY")) + " " + fields.get(header.indexOf("ORG_ID")) + " " + fields.get(header.indexOf("STK_ID")));
        }
        // Only the two org 01 K1 lines may be exported, each with its head key: 11 and 12.
        assertEquals(new TreeSet<String>(Arrays.asList("11 01 K1", "12 01 K1")), new TreeSet<String>(rows));
    }
}
