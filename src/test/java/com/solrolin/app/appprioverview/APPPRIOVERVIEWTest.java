/*
 * Seeds two privileges, each held by one user, then searches APPPRIOVERVIEW for application INV.
 * It checks that only that privilege is listed and that selecting it lists only its holder.
 */
package com.solrolin.app.appprioverview;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The privileges of an application searched by its code, and the users, roles and locations that
 * hold the selected privilege.
 */
public class APPPRIOVERVIEWTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("appprioverview");
        // Each privilege is for a different application, so the SO privilege is the one the INV
        // search must not return.
        execute("INSERT INTO EP_APP_PRIVILEGE (REC_KEY, APP_CODE, PRI_ID) VALUES (1, 'INV', 'ISSUE')");
        execute("INSERT INTO EP_APP_PRIVILEGE (REC_KEY, APP_CODE, PRI_ID) VALUES (2, 'SO', 'POST')");
        // U1's right matches INV and ISSUE. U2's right matches the other privilege, so it must not
        // appear as a holder.
        execute("INSERT INTO USER_RIGHT (REC_KEY, APP_CODE, PRI_ID, ROLE_ID, LOC_ID, USER_ID) VALUES (11, 'INV', 'ISSUE', 'R1', '01', 'U1')");
        execute("INSERT INTO USER_RIGHT (REC_KEY, APP_CODE, PRI_ID, ROLE_ID, LOC_ID, USER_ID) VALUES (12, 'SO', 'POST', 'R2', '01', 'U2')");
    }

    @Test
    public void selectedPrivilegeListsItsHolders() throws Exception {
        final Container view = open("APPPRIOVERVIEW").getApplicationView();
        type(view, "appCode", "INV");
        click(view, "Search");
        // Exactly one privilege is expected.
        assertEquals(Arrays.asList("ISSUE"), column(view, "priId", 1));
        select(view, "priId", "ISSUE");
        // Only U1 is expected once ISSUE is selected.
        assertEquals(Arrays.asList("U1"), column(view, "userId", 1));
    }
}
