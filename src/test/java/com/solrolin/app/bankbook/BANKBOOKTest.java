/*
 * Inserts two BANKBOOK rows for user ADMIN, then opens BANKBOOK, presses Search and checks the
 * record keys listed, in order.
 */
package com.solrolin.app.bankbook;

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
 * The report rows prepared for the user, pulled by Search as they stand.
 */
public class BANKBOOKTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("bankbook");
        // Only REC_KEY and USER_ID are set, so every other column is left to the table's defaults.
        execute("INSERT INTO BANKBOOK (REC_KEY, USER_ID) VALUES (1, 'ADMIN')");
        execute("INSERT INTO BANKBOOK (REC_KEY, USER_ID) VALUES (2, 'ADMIN')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("BANKBOOK").getApplicationView();
        click(view, "Search");
        // A plain list rather than a set, so the rows must show in key order, 1 then 2.
        assertEquals(Arrays.asList("1", "2"), column(view, "recKey", 2));
    }
}
