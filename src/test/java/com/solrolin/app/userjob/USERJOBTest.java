/*
 * Seeds three USER_JOBS rows once, opens USERJOB, types a job into the job field and runs Search,
 * expecting only the row with that job. Two rows share the other job, so the filter has to exclude
 * both.
 */
package com.solrolin.app.userjob;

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
 * The user jobs searched by job.
 */
public class USERJOBTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("userjob");
        // Rows 1 and 3 are CLERK and row 2 BUYER, so a BUYER search must return exactly one key.
        execute("INSERT INTO USER_JOBS (REC_KEY, JOB) VALUES (1, 'CLERK')");
        execute("INSERT INTO USER_JOBS (REC_KEY, JOB) VALUES (2, 'BUYER')");
        execute("INSERT INTO USER_JOBS (REC_KEY, JOB) VALUES (3, 'CLERK')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("USERJOB").getApplicationView();
        type(view, "job", "BUYER");
        click(view, "Search");
        // One value is read because only key 2 matches.
        assertEquals(Arrays.asList("2"), column(view, "recKey", 1));
    }
}
