package com.solrolin.app.mlsch;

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
 * The vessel loading schedule master opened as the start opens it, headless: Search lists the
 * schedules of the typed vessel.
 */
public class MLSCHTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("mlsch");
        Object[][] rows = {{1, "V1", "M1"}, {2, "V1", "M2"}, {3, "V2", "M1"}};
        for (Object[] row : rows) {
            execute("INSERT INTO MLSCH (REC_KEY, VSL_ID, MARKING, STATUS_FLG) VALUES (?, ?, ?, 'A')", row);
        }
    }

    @Test
    public void searchListsTheSchedulesOfTheVessel() throws Exception {
        final Container view = open("MLSCH").getApplicationView();
        type(view, "vslId", "V1");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("M1", "M2")), new TreeSet<String>(column(view, "marking", 2)));
    }
}
