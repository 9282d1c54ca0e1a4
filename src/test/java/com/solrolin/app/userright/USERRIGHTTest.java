/*
 * Seeds three USER_RIGHT rows once, opens USERRIGHT, types an application code and runs Search,
 * then checks the privileges listed and their order. The rows vary the app code and the privilege
 * while keeping role, location and user equal, so only those two fields decide the result.
 */
package com.solrolin.app.userright;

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
 * The user rights searched by application, by privilege.
 */
public class USERRIGHTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("userright");
        // INV appears with POST and ISSUE, SO only with POST, so the INV search leaves two rows.
        execute("INSERT INTO USER_RIGHT (REC_KEY, APP_CODE, PRI_ID, ROLE_ID, LOC_ID, USER_ID) VALUES (1, 'INV', 'POST', 'R1', '01', 'U1')");
        execute("INSERT INTO USER_RIGHT (REC_KEY, APP_CODE, PRI_ID, ROLE_ID, LOC_ID, USER_ID) VALUES (2, 'SO', 'POST', 'R1', '01', 'U1')");
        execute("INSERT INTO USER_RIGHT (REC_KEY, APP_CODE, PRI_ID, ROLE_ID, LOC_ID, USER_ID) VALUES (3, 'INV', 'ISSUE', 'R1', '01', 'U1')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("USERRIGHT").getApplicationView();
        type(view, "appCode", "INV");
        click(view, "Search");
        // ISSUE is listed before POST although it was inserted later, so the privileges come back
        // in their own order rather than by key.
        assertEquals(Arrays.asList("ISSUE", "POST"), column(view, "priId", 2));
    }
}
