/*
 * Runs a warehouse return from entry to transfer with the application server started in setup:
 * WRNSN saves return WR-1 for supplier S1 with one line in store S01, WRNS searches and posts it,
 * then a new SCRNN credit note and a new SINVN invoice each open Transfer from WRNS, list the
 * offered returns, check WR-1 and confirm. The assertions check that WR-1 is the only return
 * offered and that the created lines carry WRNSN as their source code.
 */
package com.solrolin.app.wrns;

import static com.bririren.start.ApplicationTestSupport.check;
import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickMenuItem;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.AddDocumentActionValueContext;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A warehouse return entered in WRNSN and posted from WRNS's Transitions is offered by SCRNN's
 * and SINVN's Transfer from WRNS.
 */
public class WRNSPostTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("wrnspost");
        startApplicationServer();
        // Reference data for org 01 that the documents below name: currency HKD, zero-rate tax T0,
        // supplier S1 on control account 2100, and store S01 at location 01.
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, ORG_ID, ROUND_POINT, CURR_RATE) VALUES (1, 'HKD', '01', 2, 1)");
        execute("INSERT INTO EP_TAX (REC_KEY, TAX_ID, TAX_TYPE, ORG_ID, TAX_RATE) VALUES (1, 'T0', 'I', '01', 0)");
        execute("INSERT INTO ACCMAS (REC_KEY, ACC_ID, ACC_NAME, ORG_ID, STATUS_FLG, CTL_ACC_FLG) VALUES (1, '2100', 'Creditors', '01', 'A', 'Y')");
        execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, NAME, ORG_ID, CONT_ACC_ID) VALUES (1, 'S1', 'Supplier One', '01', '2100')");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, NAME, ORG_ID, STATUS_FLG, STORE_TYPE) VALUES (9, 'S01', 'Store 1', '01', 'A', 'N')");
        execute("INSERT INTO STOREMAS_LOC (STORE_ID, LOC_ID) VALUES ('S01', '01')");
    }

    @Test
    public void postedReturnIsTransferredIntoASupplierCreditNote() throws Exception {
        final View enquiryView = (View) open("WRNS").getApplicationView();
        final Container returnView = open("WRNSN", Collections.<String, Object>singletonMap(ValueContext.class.getName(), new AddDocumentActionValueContext(enquiryView))).getApplicationView();
        fill(returnView, "docId", "WR-1");
        fill(returnView, "suppId", "S1");
        fill(returnView, "currId", "HKD");
        fill(returnView, "taxId", "T0");
        // Insert adds the return's first line, whose store is set at row 0 below.
        clickAction(returnView, "Insert");
        setCell(returnView, "storeId", 0, "S01");
        click(returnView, "Save");
        click(enquiryView, "Search");
        column(enquiryView, "docId", 1);
        // The return is chosen by its document id in the search result before Post acts on it.
        select(enquiryView, "docId", "WR-1");
        click(enquiryView, "Post");

        final Container documentView = open("SCRNN").getApplicationView();
        // The credit note is saved first; the transfer adds lines to an existing document.
        click(documentView, "New");
        fill(documentView, "docId", "CN-1");
        fill(documentView, "suppId", "S1");
        fill(documentView, "taxId", "T0");
        click(documentView, "Save");
        final List<String> offered = new ArrayList<String>();
        // pick runs the menu action and hands the picker it opens to the lambda, which searches,
        // records the offered document ids, checks WR-1 and confirms.
        pick(() -> clickMenuItem(documentView, "Functions", "Transfer from WRNS"), picker -> {
            click(picker, "Search");
            offered.addAll(column(picker, "docId", 1));
            check(picker, "docId", "WR-1");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList("WR-1"), offered);
        // SCRNLINE holds only the transferred line here, and its SRC_CODE is WRNSN, the
        // application the return was entered in.
        assertEquals(Arrays.asList(Arrays.asList("WRNSN")), query("SELECT SRC_CODE FROM SCRNLINE"));

        final Container invoiceView = open("SINVN").getApplicationView();
        click(invoiceView, "New");
        fill(invoiceView, "docId", "SI-1");
        fill(invoiceView, "suppId", "S1");
        fill(invoiceView, "taxId", "T0");
        click(invoiceView, "Save");
        final List<String> invoiced = new ArrayList<String>();
        // The same return is offered again to the invoice, so the earlier credit-note transfer did
        // not take it off the list.
        pick(() -> clickMenuItem(invoiceView, "Functions", "Transfer from WRNS"), picker -> {
            click(picker, "Search");
            invoiced.addAll(column(picker, "docId", 1));
            check(picker, "docId", "WR-1");
            click(picker, "Confirm Transfer");
        });
        assertEquals(Arrays.asList("WR-1"), invoiced);
        // SINVLINE lines likewise point back at WRNSN.
        assertEquals(Arrays.asList(Arrays.asList("WRNSN")), query("SELECT SRC_CODE FROM SINVLINE"));
    }
}
