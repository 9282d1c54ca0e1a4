/*
 * Checks that the GLLEDGER report keeps this month's rows of the typed account, over four GLLEDGER
 * rows of org '01' seeded once for the class.
 */
package com.solrolin.app.glledger;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ledger report opened as the start opens it, headless: this month's ledger rows of the
 * account typed.
 */
public class GLLEDGERTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("glledger");
        execute("INSERT INTO GLLEDGER (REC_KEY, ACC_ID, ORG_ID, DOC_DATE) VALUES (1, 'A1', '01', CURRENT_DATE)");
        execute("INSERT INTO GLLEDGER (REC_KEY, ACC_ID, ORG_ID, DOC_DATE) VALUES (2, 'A1', '01', CURRENT_DATE)");
        // Same account as rows 1 and 2 but 400 days back, outside this month whatever today's
        // date, so only the date filter drops it.
        execute("INSERT INTO GLLEDGER (REC_KEY, ACC_ID, ORG_ID, DOC_DATE) VALUES (3, 'A1', '01', CURRENT_DATE - 400)");
        execute("INSERT INTO GLLEDGER (REC_KEY, ACC_ID, ORG_ID, DOC_DATE) VALUES (4, 'A2', '01', CURRENT_DATE)");
    }

    @Test
    public void searchListsThisMonthsRowsOfTheAccount() throws Exception {
        final Container view = open("GLLEDGER").getApplicationView();
        type(view, "accId", "A1");
        click(view, "Search");
        // A1 matches rows 1 to 3; row 3 drops out by date and row 4 is account A2, which leaves 1
        // and 2 as a set.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
