/*
 * Seeds three send tasks and three send records once, then opens SYSTRANS, searches with no
 * criteria, and checks both the task list and the detail list that follows a selected task. The
 * two tables are linked by TASK_KEY, so selecting a task in the first list is what fills the
 * second.
 */
package com.solrolin.app.systrans;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The send tasks by site and task, and the records of the selected task.
 */
public class SYSTRANSTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("systrans");
        // Tasks 10 and 30 sit at site 1 and task 20 at site 2, so a list ordered by site and then
        // by task reads 10, 30, 20, which is neither key order nor task order alone.
        execute("INSERT INTO SYS_TRANS_SEND_TASK_BUF (REC_KEY, SITE_NUM, TASK_KEY) VALUES (1, 1, 10)");
        execute("INSERT INTO SYS_TRANS_SEND_TASK_BUF (REC_KEY, SITE_NUM, TASK_KEY) VALUES (2, 2, 20)");
        execute("INSERT INTO SYS_TRANS_SEND_TASK_BUF (REC_KEY, SITE_NUM, TASK_KEY) VALUES (3, 1, 30)");
        // Records T1 and T3 belong to task 10 and T2 to task 20, so the detail of task 10 must
        // hold exactly two records.
        execute("INSERT INTO SYS_TRANS_SEND_RECORD_BUF (REC_KEY, TASK_KEY, TASK_ID) VALUES (1, 10, 'T1')");
        execute("INSERT INTO SYS_TRANS_SEND_RECORD_BUF (REC_KEY, TASK_KEY, TASK_ID) VALUES (2, 20, 'T2')");
        execute("INSERT INTO SYS_TRANS_SEND_RECORD_BUF (REC_KEY, TASK_KEY, TASK_ID) VALUES (3, 10, 'T3')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("SYSTRANS").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("10", "30", "20"), column(view, "taskKey", 3));
        // Selecting task 10 must swap the detail list to that task's records, leaving out T2 of
        // task 20.
        select(view, "taskKey", "10");
        assertEquals(Arrays.asList("T1", "T3"), column(view, "taskId", 2));
    }
}
