package com.solrolin.app.bill3pl;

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
 * The 3PL billing enquiry opened as the start opens it, searched with a document id typed in: only
 * the bills of the session's org and location (preloaded) whose id matches come.
 */
public class BILL3PLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("bill3pl");
        // Only rows 1 and 2 have org 01, location 01 and an id matching D%. Rows 3, 4 and 5 each
        // fail one of those filters.
        Object[][] rows = {
            {1, "01", "01", "D001"},
            {2, "01", "01", "D002"},
            {3, "02", "01", "D003"},
            {4, "01", "02", "D004"},
            {5, "01", "01", "XX005"}};
        for (Object[] row : rows) {
            execute("INSERT INTO BILL3PLMAS (REC_KEY, ORG_ID, LOC_ID, USER_ID, DOC_ID, STATUS_FLG) VALUES (?, ?, ?, 'ADMIN', ?, 'A')", row);
        }
    }

    @Test
    public void searchListsTheBillsOfTheOrgAndLocation() throws Exception {
        final Container view = open("BILL3PL").getApplicationView();
        type(view, "docId", "D%");
        click(view, "Search");
        // Both sides are sets, so the order in which the list shows the rows does not matter.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
