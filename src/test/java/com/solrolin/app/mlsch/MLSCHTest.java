package com.solrolin.app.mlsch;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.editCell;
import static com.bririren.start.ApplicationTestSupport.execute;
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
 * The vessel loading schedule master opened as the start opens it, headless: Search lists the
 * schedules (the master has no filter of its own); an arrival time typed as digits is saved in its
 * HH:mm form.
 */
public class MLSCHTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("mlsch");
        Object[][] rows = {{1, "V1", "M1"}, {2, "V2", "M2"}, {3, "V3", "M1"}};
        // No row is set apart by org or location, so Search should list all three.
        for (Object[] row : rows) {
            execute("INSERT INTO MLSCH (REC_KEY, VSL_ID, MARKING, STATUS_FLG) VALUES (?, ?, ?, 'A')", row);
        }
    }

    @Test
    public void searchListsTheSchedulesAndATypedTimeIsSavedInItsForm() throws Exception {
        final Container view = open("MLSCH").getApplicationView();
        click(view, "Search");
        // A list compare: all three schedules in rec-key order, so row 0 below is rec 1.
        assertEquals(Arrays.asList("1", "2", "3"), column(view, "recKey", 3));
        // Three digits, 930, must come back as 09:30: the hour padded to two places and a colon
        // set before the minutes.
        editCell(view, "etaTime", 0, "930");
        click(view, "Save");
        assertEquals(Collections.singletonList(Collections.singletonList("09:30")), query("SELECT ETA_TIME FROM MLSCH WHERE REC_KEY = 1"));
    }
}
