package com.solrolin.app.enqinvin;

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
 * The stock-in lines enquiry opened as the start opens it, headless: today's entered and final
 * lines of the
 * home org for the stock typed.
 */
public class ENQINVINTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqinvin");
        Object[][] rows = {{1, "01", 'E', "S1"}, {2, "01", 'E', "S1"}, {3, "02", 'E', "S1"}, {4, "01", 'C', "S1"}, {5, "01", 'E', "S2"}};
        for (Object[] row : rows) {
            execute("INSERT INTO ENQINVIN (REC_KEY, ORG_ID, STATUS_FLG, STK_ID, DOC_ID, DOC_DATE) VALUES (?, ?, ?, ?, 'IN1', CURRENT_DATE)", row);
        }
    }

    @Test
    public void searchListsTheEnteredLinesOfTheOrgForTheStock() throws Exception {
        final Container view = open("ENQINVIN").getApplicationView();
        type(view, "stkId", "S1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
