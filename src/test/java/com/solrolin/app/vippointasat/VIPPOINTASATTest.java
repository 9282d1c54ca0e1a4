/*
 * Seeds two VIPPOINTASAT rows in reverse key order, then opens VIPPOINTASAT, runs Search with no
 * criteria and checks the recKey column. Inserting key 2 before key 1 means insertion order alone
 * cannot satisfy the assertion.
 */
package com.solrolin.app.vippointasat;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The VIP points as at a date, pulled as a report.
 */
public class VIPPOINTASATTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("vippointasat");
        execute("INSERT INTO VIPPOINTASAT (REC_KEY) VALUES (2)");
        execute("INSERT INTO VIPPOINTASAT (REC_KEY) VALUES (1)");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("VIPPOINTASAT").getApplicationView();
        click(view, "Search");
        // Keys 1 then 2 must be listed, the opposite of the insert order.
        assertEquals(Arrays.asList("1", "2"), column(view, "recKey", 2));
    }
}
