/*
 * Checks both Copy From routes of the supplier return enquiry RNS through the UI helpers, then
 * reads the outcome straight from the database. setUpDatabase seeds three goods receipt heads, and
 * only GR-1 has lines. The GR test drives the picker through pick: it collects the listed receipt
 * numbers, checks one line, copies it, and asserts the new RNSMAS head and RNSLINE row. The RNSR
 * test first builds its own source by saving a request in RNSRN and posting it from RNSR, then
 * copies from it. Both tests share one database and filter their queries by their own supplier (S1
 * or S2), so rows written by one never reach the other's asserts.
 */
package com.solrolin.app.rns;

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

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A copy from a source document into a new document (the kind of the Copy from ... actions of the
 * enquiries): the supplier return enquiry's Copy From, Copy from GR lists the posted goods
 * receipts of the home location, and the receipt picked with one of its lines becomes a new
 * active supplier return with that line; Copy from RNSR does the same from a return request
 * entered in RNSRN and posted from RNSR's Transitions.
 */
public class RNSCopyTest {

    /**
     * Runs once before both tests. The application server is started after the database is opened
     * and before any view is opened by a test.
     */
    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("rnscopy");
        startApplicationServer();
        // Each other head differs from GR-1 in one field: GR-2 has STATUS_FLG 'A' instead of 'E',
        // and GR-3 has LOC_ID '02' instead of '01'. So a picker that lists only GR-1 filters on
        // both status and location.
        execute("INSERT INTO GRMAS (REC_KEY, DOC_ID, SUPP_ID, NAME, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (20, 'GR-1', 'S1', 'Supplier 1', '01', '01', 'ADMIN', 'E')");
        // GR-1 has two lines: ITEM1 with 3 PCS and ITEM2 with 5 PCS. The copy checks ITEM2, so the
        // expected return line carries UOM_QTY 5 and SRC_REC_KEY 20, which is the head's key, not
        // the line's key 22.
        execute("INSERT INTO GRLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, NAME, UOM_ID, UOM_QTY, ORG_ID) VALUES (21, 20, 1, 'ITEM1', 'Item 1', 'PCS', 3, '01')");
        execute("INSERT INTO GRLINE (REC_KEY, MAS_REC_KEY, LINE_NO, STK_ID, NAME, UOM_ID, UOM_QTY, ORG_ID) VALUES (22, 20, 2, 'ITEM2', 'Item 2', 'PCS', 5, '01')");
        execute("INSERT INTO GRMAS (REC_KEY, DOC_ID, SUPP_ID, NAME, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (30, 'GR-2', 'S1', 'Supplier 1', '01', '01', 'ADMIN', 'A')");
        execute("INSERT INTO GRMAS (REC_KEY, DOC_ID, SUPP_ID, NAME, ORG_ID, LOC_ID, USER_ID, STATUS_FLG) VALUES (40, 'GR-3', 'S1', 'Supplier 1', '01', '02', 'ADMIN', 'E')");
    }

    @Test
    public void pickedReceiptLineBecomesANewSupplierReturn() throws Exception {
        final Container enquiryView = open("RNS").getApplicationView();
        // The lambda can only capture a final local, so the list carries the listed receipt
        // numbers out of the picker callback for the assert after pick returns.
        final List<String> listed = new ArrayList<String>();
        // The first lambda opens the picker from the menu; the second drives the picker it is
        // handed.
        pick(() -> clickMenuItem(enquiryView, "Copy From", "Copy from GR"), picker -> {
            click(picker, "Search");
            listed.addAll(column(picker, "docId", 1));
            select(picker, "docId", "GR-1");
            // The result is discarded; 2 is the number of lines GR-1 was seeded with.
            column(picker, "stkId", 2);
            // With Multiple Selection on, only the checked row is copied, here ITEM2 alone.
            click(picker, "Multiple Selection");
            check(picker, "stkId", "ITEM2");
            click(picker, "Copy");
        });
        // Only GR-1 appears, because GR-2 and GR-3 each fail one of the filters.
        assertEquals(Arrays.asList("GR-1"), listed);
        assertEquals(Arrays.asList(Arrays.asList("S1", "01", "01", "A")),
                query("SELECT SUPP_ID, ORG_ID, LOC_ID, STATUS_FLG FROM RNSMAS WHERE SUPP_ID = 'S1'"));
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM2", "5", "GR", "20")),
                query("SELECT L.LINE_NO, L.STK_ID, L.UOM_QTY, L.SRC_CODE, L.SRC_REC_KEY FROM RNSLINE L, RNSMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.SUPP_ID = 'S1'"));
    }

    @Test
    public void pickedReturnRequestBecomesANewSupplierReturn() throws Exception {
        final Container requestView = open("RNSRN").getApplicationView();
        click(requestView, "New");
        fill(requestView, "docId", "RR-1");
        fill(requestView, "suppId", "S2");
        clickAction(requestView, "Insert");
        setCell(requestView, "stkId", 0, "ITEM1");
        click(requestView, "Save");
        // RNSRN assigns the head's key on Save, so it is read back here to check the copied line's
        // SRC_REC_KEY later.
        final String recKey = query("SELECT REC_KEY FROM RNSRMAS WHERE DOC_ID = 'RR-1'").get(0).get(0);
        final Container requestEnquiryView = open("RNSR").getApplicationView();
        click(requestEnquiryView, "Search");
        column(requestEnquiryView, "docId", 1);
        select(requestEnquiryView, "docId", "RR-1");
        // Posting happens before RNS is opened, so the later picker search runs after the request
        // has been posted.
        click(requestEnquiryView, "Post");
        final Container enquiryView = open("RNS").getApplicationView();
        final List<String> listed = new ArrayList<String>();
        pick(() -> clickMenuItem(enquiryView, "Copy From", "Copy from RNSR"), picker -> {
            click(picker, "Search");
            listed.addAll(column(picker, "docId", 1));
            select(picker, "docId", "RR-1");
            column(picker, "stkId", 1);
            click(picker, "Multiple Selection");
            check(picker, "stkId", "ITEM1");
            click(picker, "Copy");
        });
        assertEquals(Arrays.asList("RR-1"), listed);
        // The supplier is not checked here because the query already selects on S2. The org and
        // location match the ones RNSRN wrote for the request.
        assertEquals(Arrays.asList(Arrays.asList("01", "01", "A")),
                query("SELECT ORG_ID, LOC_ID, STATUS_FLG FROM RNSMAS WHERE SUPP_ID = 'S2'"));
        // UOM_QTY is not asserted because the request line was entered with a stock id only.
        // SRC_CODE names the enquiry RNSR, and SRC_REC_KEY must equal the request head key read
        // back after Save.
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "RNSR", recKey)),
                query("SELECT L.LINE_NO, L.STK_ID, L.SRC_CODE, L.SRC_REC_KEY FROM RNSLINE L, RNSMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.SUPP_ID = 'S2'"));
    }

}
