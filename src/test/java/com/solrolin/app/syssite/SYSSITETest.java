/*
 * Seeds three SITE_MONITOR rows once for the class, opens SYSSITE, types a last-login day into the
 * lastLogin field and runs Search, then checks which record keys come back and in what order. The
 * typed value is what narrows the result: two of the three rows share that login day and one does
 * not.
 */
package com.solrolin.app.syssite;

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
 * The site monitor searched by last login.
 */
public class SYSSITETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("syssite");
        // Rows 1 and 3 share the searched login day and site 1 and differ only in MAC_KEY, 20
        // against 10; row 2 has the next day, so the filter must drop it.
        execute("INSERT INTO SITE_MONITOR (REC_KEY, SITE_NUM, MAC_KEY, LAST_LOGIN) VALUES (1, 1, 20, '2026-01-01')");
        execute("INSERT INTO SITE_MONITOR (REC_KEY, SITE_NUM, MAC_KEY, LAST_LOGIN) VALUES (2, 2, 10, '2026-01-02')");
        execute("INSERT INTO SITE_MONITOR (REC_KEY, SITE_NUM, MAC_KEY, LAST_LOGIN) VALUES (3, 1, 10, '2026-01-01')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("SYSSITE").getApplicationView();
        type(view, "lastLogin", "2026-01-01");
        click(view, "Search");
        // Only keys 3 and 1 match, and 3 is listed before 1 although it was inserted later, so the
        // assertion also pins the ordering Search applies to the two matching rows.
        assertEquals(Arrays.asList("3", "1"), column(view, "recKey", 2));
    }
}
