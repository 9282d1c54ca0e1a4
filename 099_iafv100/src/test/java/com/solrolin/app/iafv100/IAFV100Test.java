package com.solrolin.app.iafv100;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The IAFV100 file enquiry opened as the start opens it, headless: the files of IAFV100N in the
 * home
 * org and location.
 */
public class IAFV100Test {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("iafv100");
        Object[][] rows = {{1, "IAFV100N", "01", "01"}, {2, "IAFV100N", "01", "01"}, {3, "GAFV100N", "01", "01"}, {4, "IAFV100N", "02", "01"}, {5, "IAFV100N", "01", "02"}};
        for (Object[] row : rows) {
            execute("INSERT INTO IAFMAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, DOC_ID, DOC_DATE) VALUES (?, ?, ?, ?, 'F1', CURRENT_DATE)", row);
        }
    }

    @Test
    public void searchListsTheFilesOfTheAppInTheOrgAndLocation() throws Exception {
        final Container view = open("IAFV100").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
