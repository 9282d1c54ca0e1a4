/*
 * Checks that the EPBSMSSETLOG enquiry filters by setting id, with two EP_SMS_SETTING_LOG rows
 * seeded once for the class and 'S2' typed into setId before Search.
 */
package com.solrolin.app.epbsmssetlog;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The SMS setting log searched by setting: only its rows come back.
 */
public class EPBSMSSETLOGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("epbsmssetlog");
        execute("INSERT INTO EP_SMS_SETTING_LOG (REC_KEY, SET_ID) VALUES (1, 'S1')");
        execute("INSERT INTO EP_SMS_SETTING_LOG (REC_KEY, SET_ID) VALUES (2, 'S2')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("EPBSMSSETLOG").getApplicationView();
        type(view, "setId", "S2");
        click(view, "Search");
        // Only row 2 carries 'S2', so the column holds the single key '2'; row 1, with 'S1', shows
        // that the filter drops ids that do not match.
        assertEquals(Arrays.asList("2"), column(view, "recKey", 1));
    }
}
