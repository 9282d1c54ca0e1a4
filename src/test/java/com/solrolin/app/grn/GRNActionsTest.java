package com.solrolin.app.grn;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The GRN goods received note opened for edit as its enquiry opens it, its header and line
 * actions clicked as a user does, confirmed, through the application server: Distribute spreads
 * the selected line's quantity over the stores of its distribution lines, Distribute All every
 * line's; Clear Batches removes the line's batches, Generate Batches puts its quantity into a batch;
 * Transfer from Billing makes a line of the balance of the billing line checked.
 */
public class GRNActionsTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("grnactions");
        startApplicationServer();
        execute("INSERT INTO GRMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (1, 'GR-1', '01', '01', 'A')");
        // line key, item, quantity (in dozens for the second); distribution key, line key, store
        execute("INSERT INTO GRLINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, LINE_NO, STK_ID, UOM, UOM_RATIO, UOM_QTY, STK_QTY) VALUES (11, 1, 1, 1, 'S1', 'PCS', 1, 10, 10), (12, 1, 1, 2, 'S2', 'DOZ', 12, 2, 24)");
        execute("INSERT INTO GRLINE_DIST (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, STORE_ID, STK_QTY) VALUES (111, 11, 1, 'ST1', 0), (112, 11, 1, 'ST2', 0), (121, 12, 1, 'ST1', 0)");
        execute("INSERT INTO GRLINE_BATCH (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, LINE_NO, UOM, UOM_QTY, STK_QTY) VALUES (131, 12, 1, 1, 'DOZ', 1, 12)");
    }

    @Test
    public void actionsDistributeAndBatchTheLines() throws Exception {
        Container view = openDocument();
        select(view, "stkId", "S1");
        click(view, "Distribute");
        assertEquals(Arrays.asList(Arrays.asList("ST1", "5"), Arrays.asList("ST2", "5"), Arrays.asList("ST1", "0")), query("SELECT STORE_ID, STK_QTY FROM GRLINE_DIST ORDER BY REC_KEY"));

        // a batch of part of the second line is cleared, then (the document opened again, as the
        // lines are reloaded) the whole quantity put in one batch
        select(view, "stkId", "S2");
        click(view, "Clear Batches");
        assertEquals(Collections.emptyList(), query("SELECT REC_KEY FROM GRLINE_BATCH"));
        view = openDocument();
        select(view, "stkId", "S2");
        click(view, "Generate Batches");
        assertEquals(Arrays.asList(Arrays.asList("12", "1", "1", "DOZ", "2", "24")), query("SELECT MAS_REC_KEY, MAIN_REC_KEY, LINE_NO, UOM, UOM_QTY, STK_QTY FROM GRLINE_BATCH"));

        // the distribution changed by hand, then Distribute All
        execute("UPDATE GRLINE_DIST SET STK_QTY = 0");
        view = openDocument();
        click(view, "Distribute All");
        assertEquals(Arrays.asList(Arrays.asList("ST1", "5"), Arrays.asList("ST2", "5"), Arrays.asList("ST1", "24")), query("SELECT STORE_ID, STK_QTY FROM GRLINE_DIST ORDER BY REC_KEY"));
    }

    @Test
    public void billingLineCheckedBecomesALineOfItsBalance() throws Exception {
        // The header's supplier, currency, org and location match the billing line, and its lines
        // start empty.
        execute("INSERT INTO GRMAS (REC_KEY, DOC_ID, SUPP_ID, CURR_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (50, 'GR-50', 'SP1', 'HKD', '01', '01', 'A')");
        // An open billing line with a balance of 4 of S3. Its key 61 and document BL-1 must become
        // the new line's source.
        execute("INSERT INTO TRN_GR_FROM_BILLING (REC_KEY, DOC_ID, LINE_NO, LOC_ID, ORG_ID, SUPP_ID, CURR_ID, STATUS_FLG, STK_ID, NAME, UOM, BAL_QTY) VALUES (61, 'BL-1', 1, '01', '01', 'SP1', 'HKD', 'E', 'S3', 'Screw', 'PCS', 4)");
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "GRN", "50", false);
        final Container view = open("GRN", parameters).getApplicationView();
        pick(() -> clickMenuItem(view, "Functions", "Transfer from Billing"), picker -> {
            click(picker, "Search");
            assertEquals(Arrays.asList("BL-1"), column(picker, "docId", 1));
            check(picker, "docId", "BL-1");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList(Arrays.asList("1", "S3", "Screw", "4", "4", "BILLINGN", "61", "BL-1")),
                query("SELECT LINE_NO, STK_ID, NAME, UOM_QTY, STK_QTY, SRC_CODE, SRC_REC_KEY, SRC_DOC_ID FROM GRLINE WHERE MAS_REC_KEY = 50"));
    }

    /**
     * The document opened for edit as its enquiry opens it, its lines shown.
     */
    private static Container openDocument() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "GRN", "1", true);
        final Container view = open("GRN", parameters).getApplicationView();
        select(view, "docId", "GR-1");
        // Both lines must be loaded, in line order, before any line action is clicked.
        assertEquals(Arrays.asList("S1", "S2"), column(view, "stkId", 2));
        return view;
    }
}
