/*
 * Seeds three bookings and three lines once for the class, searches the SBOOKING view and checks
 * both the listed bookings and the lines of a selected one. Keys and ids are seeded out of order
 * so the assertions also fix how each list is sorted.
 */
package com.solrolin.app.sbooking;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales bookings of the home organisation, and the lines of the selected booking.
 */
public class SBOOKINGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sbooking");
        // Record keys and document ids run in opposite orders (key 1 is B2, key 3 is B1), so the
        // listed order shows which column sorts the list.
        execute("INSERT INTO SBOOKINGMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (1, '01', '01', 'B2', 'A')");
        execute("INSERT INTO SBOOKINGMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (2, '02', '01', 'B3', 'A')");
        execute("INSERT INTO SBOOKINGMAS (REC_KEY, ORG_ID, LOC_ID, DOC_ID, STATUS_FLG) VALUES (3, '01', '01', 'B1', 'A')");
        execute("INSERT INTO SBOOKINGLINE (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (11, 1, 2)");
        execute("INSERT INTO SBOOKINGLINE (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (12, 1, 1)");
        execute("INSERT INTO SBOOKINGLINE (REC_KEY, MAS_REC_KEY, LINE_NO) VALUES (13, 3, 1)");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("SBOOKING").getApplicationView();
        click(view, "Search");
        // B1 comes before B2 by document id, not by record keys 3 and 1, and B3 of org 02 is left
        // out.
        assertEquals(Arrays.asList("B1", "B2"), column(view, "docId", 2));
        select(view, "docId", "B2");
        assertEquals(Arrays.asList("1", "2"), column(view, "lineNo", 2));
    }
}
