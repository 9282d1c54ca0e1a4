/*
 * Seeds the "csroutr" database with out-repair request masters and lines, starts the application
 * server, and adds service request CSR-1 with two lines as copy material. Three tests share this
 * data. One checks the enquiry search and its line list. One uses Copy from CSRMAS to turn a
 * picked request line into a new document. One compiles a one-field Jasper report into a temporary
 * launch folder, prints, and reads the filled report back out of the viewer window. Setup runs
 * once, so rows created by one test remain visible to the others.
 */
package com.solrolin.app.csroutr;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.reportTable;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static com.bririren.start.ApplicationTestSupport.type;
import static com.bririren.start.ApplicationTestSupport.whenDialogShows;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The service out-repair request enquiry opened as the start opens it, headless: customer account type preloaded, a document number pattern typed, then Search lists the customer service out-repair requests of the login org, of any user, and selecting one lists its lines.
 */
public class CSROUTRTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("csroutr");
        // A002 differs from A001 by org, A003 by account type V, A004 by user, and B005 by
        // document number. A006 matches fully. The expected list therefore shows which columns the
        // search filters on.
        Object[][] rows = {{1, "01", "01", "ADMIN", "A001", "C"}, {2, "02", "01", "ADMIN", "A002", "C"}, {3, "01", "01", "ADMIN", "A003", "V"}, {4, "01", "01", "OTHER", "A004", "C"}, {5, "01", "01", "ADMIN", "B005", "C"}, {6, "01", "01", "ADMIN", "A006", "C"}};
        for (Object[] row : rows) {
            execute("INSERT INTO CSROUTRMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, ACC_TYPE) VALUES (?, ?, ?, ?, ?, ?)", row);
        }
        // Lines under masters 1 and 6 let the line assertion tell the selected master's lines from
        // another's.
        execute("INSERT INTO CSROUTRLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STORE_ID) VALUES (11, 1, 1, 'L1')");
        execute("INSERT INTO CSROUTRLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STORE_ID) VALUES (12, 6, 1, 'L6')");
        startApplicationServer();
        // Request record 20 (CSR-1, account type C, account C1, status E) is the copy source; its
        // two lines ITEM1/S1 and ITEM2/S2 let the picker choose one of them.
        execute("INSERT INTO CSRMAS (REC_KEY, DOC_ID, ACC_TYPE, ACC_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (20, 'CSR-1', 'C', 'C1', '01', '01', 'ADMIN', 'E')");
        execute("INSERT INTO CSRLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, UOM_ID, STORE_ID) VALUES (21, 20, 1, 'ITEM1', 'PCS', 'S1')");
        execute("INSERT INTO CSRLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, UOM_ID, STORE_ID) VALUES (22, 20, 2, 'ITEM2', 'PCS', 'S2')");
    }

    @Test
    public void searchListsTheCustomerDocumentsOfTheOrgWithTheirLines() throws Exception {
        final Container view = open("CSROUTR").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        // A set comparison ignores row order; 3 matches the expected count.
        assertEquals(new TreeSet<String>(Arrays.asList("A001", "A004", "A006")), new TreeSet<String>(column(view, "docId", 3)));
        // The table is inspected and selected on the event thread through onEventThread.
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTable table : components(view, JTable.class)) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        // Row 0 is selected only if it holds A001, whose single line is L1.
                        if ("docId".equals(table.getColumnModel().getColumn(column).getHeaderValue()) && "A001".equals(table.getValueAt(0, column))) {
                            table.setRowSelectionInterval(0, 0);
                        }
                    }
                }
            }
        });
        assertEquals(Arrays.asList("L1"), column(view, "storeId", 1));
    }

    /**
     * Copy From, Copy from CSRMAS: the service request picked with one of its lines becomes a new
     * active out-return (CSROUTRN) with that line.
     */
    @Test
    public void pickedServiceRequestLineBecomesANewOutReturn() throws Exception {
        final Container view = open("CSROUTR").getApplicationView();
        // The first lambda triggers the menu item; the second works the picker it is given. It
        // searches, selects CSR-1, switches to multiple selection, checks only ITEM2, and copies.
        pick(() -> clickMenuItem(view, "Copy From", "Copy from CSRMAS"), picker -> {
            click(picker, "Search");
            select(picker, "docId", "CSR-1");
            // 2 matches CSR-1's two lines, ITEM1 and ITEM2.
            column(picker, "stkId", 2);
            click(picker, "Multiple Selection");
            check(picker, "stkId", "ITEM2");
            click(picker, "Copy");
        });
        assertEquals(Arrays.asList(Arrays.asList("C", "C1", "A", "ITEM2", "S2", "CSRMAS", "20")),
                query("SELECT M.ACC_TYPE, M.ACC_ID, M.STATUS_FLG, L.STK_ID, L.STORE_ID, L.SRC_CODE, L.SRC_REC_KEY FROM CSROUTRMAS M, CSROUTRLINE L WHERE L.MAS_REC_KEY = M.REC_KEY AND M.STATUS_FLG = 'A'"));
    }

    /**
     * Print of a document with a report of the application (EP_RPT) whose compiled report is in
     * the report folder of the launch path: the report filled on the document shows in the viewer.
     */
    @Test
    public void printShowsTheDocumentsReportInTheViewer() throws Exception {
        // Registers report CSROUTR1 for application CSROUTR, giving the print dialog one report
        // row to pick.
        execute("INSERT INTO EP_RPT (REC_KEY, APP_CODE, RPT_CODE, NAME, STATUS_FLG, USER_FLG, LOC_FLG) VALUES (1, 'CSROUTR', 'CSROUTR1', 'Out-return', 'A', 'N', 'N')");
        // A fresh temporary folder serves as launch path; the compiled report goes into its report
        // subfolder as CSROUTR1.jasper, named after RPT_CODE in the EP_RPT row.
        final File launchPath = Files.createTempDirectory("launch").toFile();
        new File(launchPath, "report").mkdir();
        // The report's query joins CSROUTRMAS to TMP_PRINT_POOL through P_PRN_KEY and prints one
        // DOC_ID text per detail row, so page 0 holds one text element per pooled document.
        final String jrxml = "<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"CSROUTR1\" pageWidth=\"595\" pageHeight=\"842\" columnWidth=\"555\" leftMargin=\"20\" rightMargin=\"20\" topMargin=\"20\" bottomMargin=\"20\">"
                + "<parameter name=\"P_PRN_KEY\" class=\"java.math.BigDecimal\"/>"
                + "<queryString><![CDATA[SELECT M.DOC_ID FROM CSROUTRMAS M, TMP_PRINT_POOL P WHERE P.REF_REC_KEY = M.REC_KEY AND P.PRN_KEY = $P{P_PRN_KEY}]]></queryString>"
                + "<field name=\"DOC_ID\" class=\"java.lang.String\"/>"
                + "<detail><band height=\"20\"><textField><reportElement x=\"0\" y=\"0\" width=\"200\" height=\"20\"/><textFieldExpression><![CDATA[$F{DOC_ID}]]></textFieldExpression></textField></band></detail>"
                + "</jasperReport>";
        // try-with-resources closes the compiled file before the application reads it.
        try (OutputStream jasper = new FileOutputStream(new File(launchPath, "report/CSROUTR1.jasper"))) {
            JasperCompileManager.compileReportToStream(new ByteArrayInputStream(jrxml.getBytes(StandardCharsets.UTF_8)), jasper);
        }
        // The launch path is set before the enquiry opens, so printing looks up the report under
        // the temporary folder.
        EpbSharedObjects.setApplicationLaunchPath(launchPath);
        final Container view = open("CSROUTR").getApplicationView();
        type(view, "docId", "A%");
        click(view, "Search");
        column(view, "docId", 3);
        // A006 is the document expected in the printout.
        select(view, "docId", "A006");
        // The callback only starts a new thread and returns at once; that thread picks the report
        // and prints, while the test thread goes on to poll for the viewer.
        whenDialogShows(dialog -> new Thread(() -> {
            try {
                // the one report listed is picked and printed
                final JTable reports = reportTable(dialog);
                // The single listed report, row 0, is selected on the event thread before Print is
                // clicked.
                onEventThread(() -> reports.setRowSelectionInterval(0, 0));
                click(dialog, "Print");
                // a print that fails leaves the dialog open, and the user closes it
                for (int i = 0; i < 50 && dialog.isDisplayable(); i++) {
                    Thread.sleep(200);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                dialog.dispose();
            }
        }).start());
        // This click brings up the report dialog handled by the callback above.
        click(view, "Print");
        final List<String> printed = new ArrayList<String>();
        // Polls up to 50 times at 200 ms, stopping as soon as any text has been collected.
        for (int i = 0; i < 50 && printed.isEmpty(); i++) {
            Thread.sleep(200);
            for (Window window : Window.getWindows()) {
                for (JRViewer viewer : components(window, JRViewer.class)) {
                    // JRViewer keeps its controller in a private field named viewerContext;
                    // reflection reads it to reach the JasperPrint being shown.
                    final java.lang.reflect.Field viewerContext = JRViewer.class.getDeclaredField("viewerContext");
                    viewerContext.setAccessible(true);
                    final JasperPrint jasperPrint = ((JRViewerController) viewerContext.get(viewer)).getJasperPrint();
                    // Each element of page 0 is cast to JRPrintText, which holds because the
                    // report's only element is the DOC_ID text field.
                    for (JRPrintElement element : jasperPrint.getPages().get(0).getElements()) {
                        printed.add(((JRPrintText) element).getFullText());
                    }
                    // The viewer window is closed once its text has been read.
                    window.dispose();
                }
            }
        }
        // Only A006 is expected; A001 and A004, also listed by the search, are expected not to
        // appear.
        assertEquals(Arrays.asList("A006"), printed);
    }
}
