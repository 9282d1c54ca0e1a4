package com.solrolin.app.enqwip;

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
 * The work in progress searched by store: only the rows of the home organisation come back.
 */
public class ENQWIPTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("enqwip");
        execute("INSERT INTO ENQWIP (REC_KEY, ORG_ID, STORE_ID, STK_ID) VALUES (1, '01', 'S1', 'A')");
        execute("INSERT INTO ENQWIP (REC_KEY, ORG_ID, STORE_ID, STK_ID) VALUES (2, '02', 'S1', 'A')");
        execute("INSERT INTO ENQWIP (REC_KEY, ORG_ID, STORE_ID, STK_ID) VALUES (3, '01', 'S2', 'A')");
    }

    @Test
    public void searchListsTheMatchingRows() throws Exception {
        final Container view = open("ENQWIP").getApplicationView();
        type(view, "storeId", "S1");
        click(view, "Search");
        assertEquals(Arrays.asList("1"), column(view, "recKey", 1));
    }
}
