/*
 * Seeds two rows in org 01 and checks that Search lists both keys once the report is prepared.
 */
package com.solrolin.app.storevalioa;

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
 * The store value in/out analysis opened as the start opens it, headless: Search has the report
 * prepared and lists its rows.
 */
public class STOREVALIOATest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("storevalioa");
        // key, org
        Object[][] rows = {{1, "01"}, {2, "01"}};
        for (Object[] row : rows) {
            // Both rows share org 01, the only column given besides the key.
            execute("INSERT INTO STOREVALIO (REC_KEY, ORG_ID) VALUES (?, ?)", row);
        }
    }

    @Test
    public void searchListsThePreparedRows() throws Exception {
        final Container view = open("STOREVALIOA").getApplicationView();
        click(view, "Search");
        // The comparison uses sets, so the order in which the prepared rows come back does not
        // matter.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
