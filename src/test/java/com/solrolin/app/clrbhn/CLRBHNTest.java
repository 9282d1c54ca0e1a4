package com.solrolin.app.clrbhn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.fill;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The clearing batch document opened as the start opens it: a new batch of an account is saved
 * with the home org, location and user and the home currency.
 */
public class CLRBHNTest {

    /**
     * The org's currency and a matching EP_CURR row supply the HKD the new batch is saved with,
     * though only the account is filled in.
     */
    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("clrbhn");
        execute("UPDATE EP_ORG SET CURR_ID = 'HKD' WHERE ORG_ID = '01'");
        execute("INSERT INTO EP_CURR (REC_KEY, CURR_ID, NAME, ORG_ID, CURR_RATE) VALUES (4, 'HKD', 'Hong Kong dollar', '01', 1)");
    }

    @Test
    public void newBatchIsSavedWithTheHomeOfTheUser() throws Exception {
        final Container documentView = open("CLRBHN").getApplicationView();
        click(documentView, "New");
        fill(documentView, "accId", "C1");
        click(documentView, "Save");
        // The query has no WHERE clause, so the single expected row holds only while this test is
        // the only writer of CLRBHMAS in this database.
        assertEquals(Collections.singletonList(Arrays.asList("C1", "HKD", "01", "01", "ADMIN", "A")),
                query("SELECT ACC_ID, CURR_ID, ORG_ID, LOC_ID, USER_ID, STATUS_FLG FROM CLRBHMAS"));
    }
}
