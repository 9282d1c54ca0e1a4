package com.solrolin.app.pon;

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
 * A transfer from a source without lines into the head of a document (the kind of the Transfer
 * from stock master, stock quantity, kit and open item actions): the purchase order's Transfer
 * from Stock Master lists the stock items of the home organisation, and each item checked becomes
 * a line of the order; the Transfer from My Procurement gives the line the suggestion's confirmed
 * quantity and its item's name.
 */
public class PONTransferTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pontransfer");
        startApplicationServer();
        execute("INSERT INTO POMAS (REC_KEY, DOC_ID, SUPP_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (10, 'PO-1', 'S1', '01', '01', 'A')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID, STATUS_FLG, LINE_TYPE) VALUES (21, 'ITEM1', 'Item 1', 'PCS', '01', 'A', 'S')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID, STATUS_FLG, LINE_TYPE) VALUES (22, 'ITEM2', 'Item 2', 'BOX', '01', 'A', 'S')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME, UOM_ID, ORG_ID, STATUS_FLG, LINE_TYPE) VALUES (23, 'ITEM3', 'Item 3', 'PCS', '02', 'A', 'S')");
    }

    @Test
    public void checkedStockItemBecomesALineOfTheOrder() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "PON", "10", false);
        final Container documentView = open("PON", parameters).getApplicationView();
        final List<String> listed = new ArrayList<String>();
        // the document shows its head: the user picks the transfer from its functions
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from Stock Master"), picker -> {
            click(picker, "Search");
            listed.addAll(column(picker, "stkId", 2));
            check(picker, "stkId", "ITEM2");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList("ITEM1", "ITEM2"), listed);
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM2", "Item 2", "BOX", "STKMAS", "22")),
                query("SELECT LINE_NO, STK_ID, NAME, UOM_ID, SRC_CODE, SRC_REC_KEY FROM POLINE WHERE MAS_REC_KEY = 10"));
    }

    @Test
    public void procurementSuggestionBecomesALineOfItsConfirmedQuantity() throws Exception {
        execute("INSERT INTO POMAS (REC_KEY, DOC_ID, SUPP_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (11, 'PO-2', 'S1', '01', '01', 'A')");
        execute("INSERT INTO PROCUREMENT (REC_KEY, ORG_ID, SUPP_ID, STK_ID, STK_NAME, UOM_ID, REP_QTY, CONFIRM_REP_QTY) VALUES (31, '01', 'S1', 'ITEM1', 'Item 1', 'PCS', 5, 7)");
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "PON", "11", false);
        final Container documentView = open("PON", parameters).getApplicationView();
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from My Procurement"), picker -> {
            click(picker, "Search");
            column(picker, "stkId", 1);
            check(picker, "stkId", "ITEM1");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "Item 1", "7", "MYPROCUREMENT", "31")),
                query("SELECT LINE_NO, STK_ID, NAME, STK_QTY, SRC_CODE, SRC_REC_KEY FROM POLINE WHERE MAS_REC_KEY = 11"));
    }

    /**
     * Transfer from Sales Order lists the sales orders of the org (SOMAS, SOLINE as SON saves them),
     * a line each; the order checked gives the purchase order its lines.
     */
    @Test
    public void checkedSalesOrderGivesItsLinesToTheOrder() throws Exception {
        execute("INSERT INTO POMAS (REC_KEY, DOC_ID, SUPP_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (12, 'PO-3', 'S1', '01', '01', 'A')");
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG, DOC_DATE) VALUES (40, 'SO-1', 'C1', '01', '01', 'E', CURRENT_DATE)");
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, NAME, UOM_ID, UOM_QTY, STK_QTY) VALUES (41, 40, 1, 'ITEM1', 'Item 1', 'PCS', 6, 6), (42, 40, 2, 'ITEM2', 'Item 2', 'BOX', 2, 2)");
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, CUST_ID, ORG_ID, LOC_ID, STATUS_FLG, DOC_DATE) VALUES (43, 'SO-2', 'C1', '02', '01', 'E', CURRENT_DATE)");
        execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, STK_QTY) VALUES (44, 43, 1, 'ITEM3', 1)");
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "PON", "12", false);
        final Container documentView = open("PON", parameters).getApplicationView();
        final List<String> listed = new ArrayList<String>();
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from Sales Order"), picker -> {
            click(picker, "Search");
            listed.addAll(column(picker, "stkId", 2));
            check(picker, "stkId", "ITEM2");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList("ITEM1", "ITEM2"), listed);
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "6", "SO-1"), Arrays.asList("2", "ITEM2", "2", "SO-1")),
                query("SELECT LINE_NO, STK_ID, STK_QTY, SRC_DOC_ID FROM POLINE WHERE MAS_REC_KEY = 12 ORDER BY LINE_NO"));
    }
}
