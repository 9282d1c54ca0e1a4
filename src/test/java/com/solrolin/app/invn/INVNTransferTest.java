/*
 * Starts the application server and seeds one invoice for customer C1, plus three sales orders
 * that differ by customer or org, with two lines under SO-1. The test opens the invoice through
 * legacy parameters and runs the transfer picker through pick. It records what the picker listed,
 * confirms the transfer, and then reads the invoice's lines back.
 */
package com.solrolin.app.invn;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A transfer from source documents into the head of a document (the kind of most Transfer from
 * ... actions): the invoice's Transfer from Sales Order lists the sales orders of the invoice's
 * customer in the home organisation, and the order checked brings its lines into the invoice.
 */
public class INVNTransferTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("invntransfer");
        startApplicationServer();
        execute("INSERT INTO INVMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (10, 'INV-1', 'C1', '01', '01', 'A')");
        // Only SO-1 shares the invoice's customer C1 and org 01. SO-2 is customer C2 and SO-3 is
        // org 02, so the picker is expected to list SO-1 alone.
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (20, 'SO-1', 'C1', '01', '01', 'E')");
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, NAME, UOM_ID, UOM_QTY) VALUES (21, 20, 1, 'ITEM1', 'Item 1', 'PCS', 3)");
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, NAME, UOM_ID, UOM_QTY) VALUES (22, 20, 2, 'ITEM2', 'Item 2', 'PCS', 5)");
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (30, 'SO-2', 'C2', '01', '01', 'E')");
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (40, 'SO-3', 'C1', '02', '01', 'E')");
    }

    @Test
    public void checkedSalesOrderBringsItsLinesIntoTheInvoice() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The key 10 is passed as a string and names the seeded invoice INV-1.
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "INVN", "10", false);
        final Container documentView = open("INVN", parameters).getApplicationView();
        // The picker's list is gathered into this final list because a lambda cannot assign a
        // local variable. The assertion on it runs after pick returns.
        final List<String> listed = new ArrayList<String>();
        // the document shows its head: the user picks the transfer from its functions
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from Sales Order"), picker -> {
            click(picker, "Search");
            listed.addAll(column(picker, "docId", 1));
            check(picker, "docId", "SO-1");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList("SO-1"), listed);
        // Each expected line holds its number, item, quantity, source code SON, the order key 20,
        // source line key 21 or 22, the order id and org 01. ORDER BY LINE_NO keeps ITEM1 before
        // ITEM2.
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "3", "SON", "20", "21", "SO-1", "01"), Arrays.asList("2", "ITEM2", "5", "SON", "20", "22", "SO-1", "01")),
                query("SELECT LINE_NO, STK_ID, UOM_QTY, SRC_CODE, SRC_REC_KEY, SRC_LINE_REC_KEY, SRC_DOC_ID, ORG_ID FROM INVLINE WHERE MAS_REC_KEY = 10 ORDER BY LINE_NO"));
    }
}
