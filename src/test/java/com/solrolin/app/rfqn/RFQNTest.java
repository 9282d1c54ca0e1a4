package com.solrolin.app.rfqn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The request for quotation document opened as the start opens it, headless: New, the header
 * filled in its form (an input tax, as purchase documents take) and a line typed in, Save writes
 * the head with the defaults of the org and location and the line under it.
 */
public class RFQNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("rfqn");
        startApplicationServer();
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID) VALUES (1, '01', 'HKD')");
        execute("INSERT INTO EP_TAX (REC_KEY, ORG_ID, TAX_ID, TAX_RATE, TAX_TYPE) VALUES (1, '01', 'T0', 0, 'I')");
    }

    @Test
    public void newDocumentWithALineIsSaved() throws Exception {
        final Container view = open("RFQN").getApplicationView();
        click(view, "New");
        fill(view, "currId", "HKD");
        fill(view, "taxId", "T0");
        fill(view, "rfqnGroup1", "Spring tender");
        clickAction(view, "Insert");
        setCell(view, "name", 0, "Quoted line");
        click(view, "Save");
        final List<List<String>> headers = query("SELECT REC_KEY, ORG_ID, LOC_ID, RFQN_GROUP1, CURR_ID, TAX_ID, STATUS_FLG FROM RFQMAS");
        assertEquals(1, headers.size());
        // REC_KEY is generated and skipped; organisation and location 01 and status A come from
        // defaults, while group, currency and tax come from the form.
        assertEquals(Arrays.asList("01", "01", "Spring tender", "HKD", "T0", "A"), headers.get(0).subList(1, 7));
        // The line hangs off the new head's key, and both quantities come out as 1 though none was
        // typed.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "Quoted line", "1", "1")),
                query("SELECT MAS_REC_KEY, NAME, UOM_QTY, STK_QTY FROM RFQLINE"));
    }

    /**
     * A head left without its tax (a field the document requires) is refused with its message and
     * nothing is written; the entry stays, and once the tax is filled in Save writes it.
     */
    @Test
    public void newDocumentWithoutItsTaxIsRefusedUntilItIsFilledIn() throws Exception {
        final Container view = open("RFQN").getApplicationView();
        click(view, "New");
        fill(view, "currId", "HKD");
        fill(view, "rfqnGroup1", "No tax");
        // The result is dropped, so the list read after Save holds only the messages Save raised.
        dialogMessages();
        click(view, "Save");
        // The single refusal message names the missing field on both of its lines.
        assertEquals(Collections.singletonList("Must be filled in: taxId\ntaxId"), dialogMessages());
        // A refused Save writes no head at all.
        assertEquals(Collections.emptyList(), query("SELECT REC_KEY FROM RFQMAS WHERE RFQN_GROUP1 = 'No tax'"));
        fill(view, "taxId", "T0");
        click(view, "Save");
        // The same entry, once its tax is filled in, saves with tax T0 and status A.
        assertEquals(Collections.singletonList(Arrays.asList("T0", "A")), query("SELECT TAX_ID, STATUS_FLG FROM RFQMAS WHERE RFQN_GROUP1 = 'No tax'"));
    }
}
