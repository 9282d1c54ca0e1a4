package com.solrolin.app.enqwomat;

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
 * The enquiry of work order materials opened as the start opens it, headless: today's entered
 * work order materials of type M of the home org for the stock typed.
 */
public class ENQWOMATTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqwomat");
        Object[][] rows = {{1, "01", 'E', "K1"}, {2, "01", 'E', "K1"}, {3, "02", 'E', "K1"}, {4, "01", 'F', "K1"}, {5, "01", 'E', "K2"}};
        for (Object[] row : rows) {
            execute("INSERT INTO ENQWOMAT (REC_KEY, ORG_ID, STATUS_FLG, STK_ID, WO_TYPE, DOC_DATE) VALUES (?, ?, ?, ?, 'M', CURRENT_DATE)", row);
        }
    }

    @Test
    public void searchListsTodaysLinesOfTheOrgForTheStock() throws Exception {
        final Container view = open("ENQWOMAT").getApplicationView();
        type(view, "stkId", "K1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
