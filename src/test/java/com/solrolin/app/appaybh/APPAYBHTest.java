/*
 * Tests the APPAYBH enquiry against seeded APPAYBH batches and their APPAYDTL lines. The first
 * test searches by a document id pattern, selects the first two-row table's first row on the event
 * thread, and reads that batch's line numbers. The second test selects batch P001 and answers the
 * file chooser with a temporary file. It then clicks Export for Bank and compares the file's
 * lines.
 */
package com.solrolin.app.appaybh;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;
import javax.swing.JTable;

import javax.swing.JDialog;
import javax.swing.JFileChooser;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The AP payment batch enquiry opened as the start opens it, searched with a document id typed
 * in: only the supplier batches (preloaded account type S) of the session's org and location come,
 * and the batch selected lists its own lines.
 */
public class APPAYBHTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("appaybh");
        // Columns are REC_KEY, ORG_ID, LOC_ID, DOC_ID, DR_ACC_TYPE. Batches 3, 4 and 5 differ from
        // 1 and 2 in org, location and account type respectively.
        Object[][] batches = {
            {1, "01", "01", "P001", "S"},
            {2, "01", "01", "P002", "S"},
            {3, "02", "01", "P003", "S"},
            {4, "01", "02", "P004", "S"},
            {5, "01", "01", "P005", "C"}};
        for (Object[] batch : batches) {
            execute("INSERT INTO APPAYBH (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, DR_ACC_TYPE, STATUS_FLG) VALUES (?, ?, ?, 'ADMIN', ?, ?, 'A')", batch);
        }
        Object[][] lines = {{11, 1, 1}, {12, 1, 2}, {21, 2, 1}};
        for (Object[] line : lines) {
            execute("INSERT INTO APPAYDTL (REC_KEY, MAS_REC_KEY, LINE_NO, DR_ACC_ID) VALUES (?, ?, ?, 'S1')", line);
        }
        // Only batch 1 gets a bank and a currency, which become the header fields of the export.
        execute("UPDATE APPAYBH SET BANK_ID = 'B1', CURR_ID = 'TWD' WHERE REC_KEY = 1");
        execute("UPDATE APPAYDTL SET CHK_BANK_ID = 'CB', CHK_SUB_BANK_ID = 'CS' WHERE REC_KEY = 12");
    }

    @Test
    public void searchListsTheSupplierBatchesAndTheLinesOfTheSelectedOne() throws Exception {
        final Container view = open("APPAYBH").getApplicationView();
        type(view, "docId", "P%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // This takes the first table with exactly two rows. get throws if no such table
                // exists.
                JTable batchTable = components(view, JTable.class).stream().filter(table -> table.getRowCount() == 2).findFirst().get();
                batchTable.setRowSelectionInterval(0, 0);
            }
        });
        assertEquals(Arrays.asList("1", "2"), column(view, "lineNo", 2));
    }

    @Test
    public void exportForBankWritesTheSelectedBatchAndItsLines() throws Exception {
        final Container view = open("APPAYBH").getApplicationView();
        type(view, "docId", "P%");
        click(view, "Search");
        column(view, "recKey", 2);
        select(view, "docId", "P001");
        // The temporary file is deleted at once, so only its path is reused. If the export did not
        // create the file, readAllLines would throw.
        final File file = File.createTempFile("appaybh", ".csv");
        file.delete();
        // The handler is registered before the click that opens the chooser. It sets the chosen
        // file and approves it.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                final JFileChooser fileChooser = components(dialog, JFileChooser.class).get(0);
                fileChooser.setSelectedFile(file);
                fileChooser.approveSelection();
            }
        });
        click(view, "Export for Bank");
        assertEquals(Arrays.asList("P001,B1,TWD", "1,S1,,", "2,S1,CB,CS"), Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
        // The file is removed only when the assertion above passes.
        file.delete();
    }
}
