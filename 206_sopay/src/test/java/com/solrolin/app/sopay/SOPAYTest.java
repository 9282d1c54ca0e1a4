package com.solrolin.app.sopay;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales order payment enquiry opened as the start opens it, headless: Search lists the payment\n * rows of the session's org for the typed customer, latest document date first.
 */
public class SOPAYTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sopay");
        Object[][] rows = {{1, "01", "C1", 0}, {2, "01", "C1", 1}, {3, "02", "C1", 1}, {4, "01", "C2", 1}};
        for (Object[] row : rows) {
            execute("INSERT INTO SOMASPAYMENT (REC_KEY, ORG_ID, CUST_ID, DOC_DATE) VALUES (?, ?, ?, CURRENT_DATE + CAST(? AS INT))", row);
        }
    }

    @Test
    public void searchListsThePaymentsOfTheOrgAndCustomer() throws Exception {
        final Container view = open("SOPAY").getApplicationView();
        type(view, "custId", "C1");
        click(view, "Search");
        assertEquals(Arrays.asList("2", "1"), column(view, "recKey", 2));
    }
}
