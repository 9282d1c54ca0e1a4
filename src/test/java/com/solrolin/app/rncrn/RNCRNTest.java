/*
 * Drives the RNCRN return note window against a seeded database. The database holds an HKD
 * currency, an output tax, two active customers of org 01, and a 30-day term that only customer C2
 * carries. One test enters a note for C1 with one line, saves it, and checks the head and line
 * rows. The other test watches the delivery date in the form bean follow changes to the doc date
 * and the customer.
 */
package com.solrolin.app.rncrn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.formBean;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.setCell;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The RNCRN return note opened as the start opens it, headless: New, the customer, tax and
 * currency filled in its form and a line typed in, Save writes the head with the defaults of the org
 * and location and the line under it.
 */
public class RNCRNTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("rncrn");
        startApplicationServer();
        execute("INSERT INTO EP_CURR (REC_KEY, ORG_ID, CURR_ID) VALUES (1, '01', 'HKD')");
        // The tax is of type O, where the purchase document tests seed type I.
        execute("INSERT INTO EP_TAX (REC_KEY, ORG_ID, TAX_ID, TAX_TYPE, TAX_RATE) VALUES (1, '01', 'T0', 'O', 0)");
        execute("INSERT INTO CUSTOMER (REC_KEY, ORG_ID, CUST_ID, NAME, STATUS_FLG) VALUES (1, '01', 'C1', 'Customer 1', 'A')");
        // Only C2 carries TERM_ID C30, so only filling C2 brings a term into the due date test.
        execute("INSERT INTO CUSTOMER (REC_KEY, ORG_ID, CUST_ID, NAME, STATUS_FLG, TERM_ID) VALUES (2, '01', 'C2', 'Customer 2', 'A', 'C30')");
        // DUE_DAYS 30 is the count that the due date test expects to be added to the doc date.
        execute("INSERT INTO EP_TERM (REC_KEY, TERM_ID, NAME, ORG_ID, DUE_DAYS) VALUES (1, 'C30', '30 days', '01', 30)");
    }

    @Test
    public void newDocumentWithALineIsSaved() throws Exception {
        final Container view = open("RNCRN").getApplicationView();
        click(view, "New");
        fill(view, "custId", "C1");
        fill(view, "discChr", "0");
        fill(view, "currId", "HKD");
        fill(view, "taxId", "T0");
        fill(view, "attnTo", "Mr Chan");
        clickAction(view, "Insert");
        setCell(view, "name", 0, "Returned line");
        click(view, "Save");
        // REC_KEY is generated, so the head check starts at column 1 and the key is matched
        // against the line's MAS_REC_KEY.
        final List<List<String>> headers = query("SELECT REC_KEY, ORG_ID, LOC_ID, ATTN_TO, CURR_ID, TAX_ID, STATUS_FLG FROM RNCRMAS");
        assertEquals(1, headers.size());
        assertEquals(Arrays.asList("01", "01", "Mr Chan", "HKD", "T0", "A"), headers.get(0).subList(1, 7));
        // One line is expected under the head, with quantities of 1 in both columns even though
        // none was typed.
        assertEquals(Arrays.asList(Arrays.asList(headers.get(0).get(0), "Returned line", "1", "1")),
                query("SELECT MAS_REC_KEY, NAME, UOM_QTY, STK_QTY FROM RNCRLINE"));
    }

    @Test
    public void dueDateFollowsTheCustomersTermsAndTheDocDate() throws Exception {
        final Container view = open("RNCRN").getApplicationView();
        click(view, "New");
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The doc date is set first so that when C2 is filled, its term has a date to count from.
        fill(view, "docDate", format.parse("2024-03-10"));
        // the customer's terms (30 days) give the due date from the doc date
        fill(view, "custId", "C2");
        // dlyDate is read from the form bean behind custId, and the expected value is exactly 30
        // days after the doc date.
        assertEquals(format.parse("2024-04-09"), PropertyUtils.getProperty(formBean(view, "custId"), "dlyDate"));
        // a later doc date moves the due date with it
        fill(view, "docDate", format.parse("2024-03-20"));
        assertEquals(format.parse("2024-04-19"), PropertyUtils.getProperty(formBean(view, "custId"), "dlyDate"));
    }
}
