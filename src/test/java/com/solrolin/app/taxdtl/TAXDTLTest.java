/*
 * Exercises the tax detail enquiry against seeded TAXDTL rows whose document dates are set
 * relative to the current day, so the test keeps its meaning whenever it runs. Each test reopens
 * TAXDTL and searches from the preloaded day, then covers the listing, View Source opening the
 * linked voucher in VOUN, CSV export of a line and of a total through a file chooser, and editing
 * a description through a modal dialog. Dialog-driven steps register a DialogHandler with
 * whenDialogShows before clicking the action that raises the dialog. The database and application
 * server are started once for the whole class.
 */
package com.solrolin.app.taxdtl;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAndOpen;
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
import java.util.Collections;
import java.util.TreeSet;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import com.bririren.start.ApplicationTestSupport.DialogHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tax detail enquiry opened as the start opens it, headless: Search from the preloaded day on
 * lists the tax details of the session's org.
 */
public class TAXDTLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("taxdtl");
        startApplicationServer();
        // key, org, days before today
        Object[][] rows = {{1, "01", 0}, {2, "01", -1}, {3, "02", 0}, {4, "01", 1}};
        for (Object[] row : rows) {
            // DOC_DATE is today minus the third value, so row 2 with -1 falls on tomorrow and row
            // 4 with 1 on yesterday; the CAST gives the bound parameter a numeric type for the
            // date arithmetic.
            execute("INSERT INTO TAXDTL (REC_KEY, ORG_ID, TAX_ID, DOC_DATE) VALUES (?, ?, 'T1', CURRENT_DATE - CAST(? AS INTEGER))", row);
        }
        // Row 1 carries a plus sign and 100 in both amounts; row 2 carries a minus sign, 30, and a
        // voucher key 8 at location 01 but no source document of its own.
        execute("UPDATE TAXDTL SET TAX_INV_NO = 'INV1', REF_DATE = DATE '2026-01-02', TAX_RATE = 5, CURR_ID = 'TWD', CURR_AMT = 100, AMT = 100, TAX_SIGN = '+' WHERE REC_KEY = 1");
        execute("UPDATE TAXDTL SET TAX_INV_NO = 'INV2', TAX_RATE = 5, CURR_ID = 'TWD', CURR_AMT = 30, AMT = 30, TAX_SIGN = '-', VOU_REC_KEY = 8, VOU_LOC_ID = '01' WHERE REC_KEY = 2");
        // Voucher 8 with document V008 is the one View Source must reach from row 2 through its
        // VOU_REC_KEY.
        execute("INSERT INTO VOUMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, USER_ID, STATUS_FLG) VALUES (8, '01', '01', 'V008', 'ADMIN', 'A')");
    }

    @Test
    public void searchListsTheTaxDetailsOfTheOrgFromToday() throws Exception {
        final Container view = open("TAXDTL").getApplicationView();
        click(view, "Search");
        // Search from today must list rows 1 (today) and 2 (tomorrow) of org 01, skipping row 3 of
        // org 02 and row 4 from yesterday; both sides are TreeSets, so row order does not matter.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    /**
     * View Source of a tax detail without a source document of its own opens its voucher in VOUN.
     */
    @Test
    public void viewSourceOpensTheVoucherOfTheTaxDetail() throws Exception {
        final Container view = open("TAXDTL").getApplicationView();
        click(view, "Search");
        // The two rows are read before any selection, so the selection is made against the
        // finished search result.
        column(view, "recKey", 2);
        select(view, "recKey", "2");
        // clickAndOpen returns the view that the action opens, here the voucher enquiry holding
        // V008.
        final Container voucherView = clickAndOpen(view, "View Source");
        assertEquals("V008", column(voucherView, "docId", 1).get(0));
    }

    @Test
    public void theSelectedTaxDetailIsExportedAsALineAndAsATotal() throws Exception {
        final Container view = open("TAXDTL").getApplicationView();
        click(view, "Search");
        column(view, "recKey", 2);
        select(view, "recKey", "1");
        // The details export holds a header and one line with row 1's values in the header's
        // column order.
        final File details = export(view, "Export Tax Details");
        assertEquals(Arrays.asList("TAX_INV_NO,REF_DATE,TAX_ID,TAX_RATE,CURR_ID,CURR_AMT,AMT,TAX_SIGN", "INV1,2026-01-02,T1,5,TWD,100,100,+"),
                Files.readAllLines(details.toPath(), StandardCharsets.UTF_8));
        details.delete();
        // Row 2 carries the minus sign, so its total of one line turns 30 into -30 in both the
        // currency and the base amount.
        select(view, "recKey", "2");
        final File totals = export(view, "Export Tax Totals");
        assertEquals(Arrays.asList("TAX_ID,TAX_RATE,COUNT,CURR_AMT,AMT", "T1,5,1,-30,-30"), Files.readAllLines(totals.toPath(), StandardCharsets.UTF_8));
        totals.delete();
    }

    @Test
    public void editSavesTheDescriptionOfTheSelectedTaxDetail() throws Exception {
        final Container view = open("TAXDTL").getApplicationView();
        click(view, "Search");
        column(view, "recKey", 2);
        select(view, "recKey", "1");
        // The handler is registered before the Edit click that raises the modal dialog, and it
        // types the new description and confirms with OK.
        whenDialogShows(new DialogHandler() {
            @Override
            public void handle(JDialog dialog) throws Exception {
                // the description is the first field of the edit view
                components(dialog, JTextField.class).get(0).setText("EDITED");
                click(dialog, "OK");
            }
        });
        click(view, "Edit Tax Detail");
        // query returns rows of column values, hence a single row holding the single DESCRIPTION
        // value.
        assertEquals(Collections.singletonList(Collections.singletonList("EDITED")), query("SELECT DESCRIPTION FROM TAXDTL WHERE REC_KEY = 1"));
    }

    /**
     * Runs an export action and returns the file it was told to write; the caller reads and then
     * deletes that file.
     */
    private static File export(Container view, String action) throws Exception {
        final File file = File.createTempFile("taxdtl", ".csv");
        // createTempFile only reserves a unique name; deleting it means any content read later was
        // written by the export itself.
        file.delete();
        // The chooser in the save dialog is given the reserved path and approved, standing in for
        // a user picking the file.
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
