/*
 * Seeds three SYS_TRANS_MSG rows keyed 1 to 3 into the sysmsg database once, before any test runs,
 * then opens SYSMSG headless, runs Search with no criteria and reads back the recKey column. The
 * class setup has to come first because the only test reads nothing but those seeded rows.
 */
package com.solrolin.app.sysmsg;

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
 * The transfer messages, newest record first.
 */
public class SYSMSGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sysmsg");
        execute("INSERT INTO SYS_TRANS_MSG (REC_KEY) VALUES (1)");
        execute("INSERT INTO SYS_TRANS_MSG (REC_KEY) VALUES (2)");
        execute("INSERT INTO SYS_TRANS_MSG (REC_KEY) VALUES (3)");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("SYSMSG").getApplicationView();
        click(view, "Search");
        // The expected order 3, 2, 1 is the reverse of the insert order, so the assertion fails if
        // Search lists the messages ascending or leaves them in insertion order; three values are
        // read to match the three seeded rows.
        assertEquals(Arrays.asList("3", "2", "1"), column(view, "recKey", 3));
    }
}
