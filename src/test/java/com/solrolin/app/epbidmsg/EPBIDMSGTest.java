/*
 * Checks the EPBIDMSG enquiry's two filters together, a LIKE pattern on the message and a
 * this-month window on CREATE_TIME, over four TRANS_MESSAGE rows seeded once for the class.
 */
package com.solrolin.app.epbidmsg;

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
 * The transfer message enquiry opened as the start opens it, headless: this month's messages
 * like the text typed.
 */
public class EPBIDMSGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("epbidmsg");
        execute("INSERT INTO TRANS_MESSAGE (REC_KEY, CREATE_TIME, MSG) VALUES (1, CURRENT_DATE, 'upload failed')");
        execute("INSERT INTO TRANS_MESSAGE (REC_KEY, CREATE_TIME, MSG) VALUES (2, CURRENT_DATE, 'download failed')");
        // Same text as row 1 but 400 days back, outside this month whatever the current date, so
        // only the date filter excludes it.
        execute("INSERT INTO TRANS_MESSAGE (REC_KEY, CREATE_TIME, MSG) VALUES (3, CURRENT_DATE - 400, 'upload failed')");
        execute("INSERT INTO TRANS_MESSAGE (REC_KEY, CREATE_TIME, MSG) VALUES (4, CURRENT_DATE, 'upload done')");
    }

    @Test
    public void searchListsThisMonthsMessagesLikeTheText() throws Exception {
        final Container view = open("EPBIDMSG").getApplicationView();
        type(view, "msg", "%failed");
        click(view, "Search");
        // '%failed' matches rows 1, 2 and 3 but not 'upload done'; dropping row 3 by date leaves 1
        // and 2, compared as sets so row order does not matter.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }
}
