package com.solrolin.app.gafv100;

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
 * The GAFV100 file enquiry opened as the start opens it, headless: the files of GAFV100N in the
 * home
 * org and location.
 */
public class GAFV100Test {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("gafv100");
        Object[][] rows = {{1, "GAFV100N", "01", "01"}, {2, "GAFV100N", "01", "01"}, {3, "IAFV100N", "01", "01"}, {4, "GAFV100N", "02", "01"}, {5, "GAFV100N", "01", "02"}};
        for (Object[] row : rows) {
            execute("INSERT INTO IAFMAS (REC_KEY, APP_CODE, ORG_ID, LOC_ID, DOC_ID, DOC_DATE) VALUES (?, ?, ?, ?, 'F1', CURRENT_DATE)", row);
        }
    }

    @Test
    public void searchListsTheFilesOfTheAppInTheOrgAndLocation() throws Exception {
        final Container view = open("GAFV100").getApplicationView();
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
