package com.bririren.start;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Container;
import java.util.Arrays;
import java.util.Date;
import java.util.TreeSet;

import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The shell's to-do list: Search lists the to-dos of the session user (ADMIN), sent by the user or
 * of a user on leave for whom the user is the agent now, from today; "Any date" adds the older ones.
 */
public class TodoListTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("todo");
        startApplicationServer();
        final Date today = BusinessUtility.today();
        // 40 days back lies outside the default period and also opens the leave period.
        final Date lastMonth = new Date(today.getTime() - 40L * 24 * 3600 * 1000);
        final Date nextWeek = new Date(today.getTime() + 7L * 24 * 3600 * 1000);
        // Row 1 is ADMIN's own, 2 was sent by ADMIN, 3 belongs to USER2 and is never expected, 4
        // is ADMIN's but old, 5 is USER3's and is expected only through the leave.
        Object[][] rows = {{1, "ADMIN", null, today}, {2, null, "ADMIN", today}, {3, "USER2", null, today},
            {4, "ADMIN", null, lastMonth}, {5, "USER3", null, today}};
        for (Object[] row : rows) {
            execute("INSERT INTO EP_TODO (REC_KEY, USER_ID, FROM_USER_ID, TODO_DATE, REMARK) VALUES (?, ?, ?, ?, 'approve')", row);
        }
        // The leave runs from lastMonth 0000 to nextWeek 2359, so it covers today and ADMIN is
        // USER3's agent now.
        execute("INSERT INTO LEAVEDTL (REC_KEY, USER_ID, AGENT_USER_ID, START_DATE, START_TIME, END_DATE, END_TIME) VALUES (1, 'USER3', 'ADMIN', ?, '0000', ?, '2359')", lastMonth, nextWeek);
    }

    @Test
    public void searchListsTheUsersToDosOfThePeriod() throws Exception {
        final Container todoList = Start.createTodoList();
        onEventThread(new Runnable() {

            @Override
            public void run() {
                todoList.setSize(1200, 800);
            }
        });
        click(todoList, "Search");
        // TreeSets make the comparison ignore row order; column is asked for three rows.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2", "5")), new TreeSet<String>(column(todoList, "recKey", 3)));
        onEventThread(new Runnable() {

            @Override
            public void run() {
                // Index 3 of the second combo box is the choice that widens the period, so the
                // next search also returns row 4.
                components(todoList, JComboBox.class).get(1).setSelectedIndex(3);
            }
        });
        click(todoList, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2", "4", "5")), new TreeSet<String>(column(todoList, "recKey", 4)));
    }
}
