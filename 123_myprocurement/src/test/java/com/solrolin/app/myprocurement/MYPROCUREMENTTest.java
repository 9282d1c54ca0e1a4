package com.solrolin.app.myprocurement;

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
 * The procurement overview opened as the start opens it, headless: Search lists the suppliers whose
 * id matches the typed pattern.
 */
public class MYPROCUREMENTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("myprocurement");
        Object[][] rows = {{1, "S1"}, {2, "S12"}, {3, "T1"}};
        for (Object[] row : rows) {
            execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, ORG_ID) VALUES (?, ?, '01')", row);
        }
    }

    @Test
    public void searchListsTheSuppliersOfThePattern() throws Exception {
        final Container view = open("MYPROCUREMENT").getApplicationView();
        type(view, "suppId", "S1%");
        click(view, "Search");
        assertEquals(new TreeSet<String>(Arrays.asList("S1", "S12")), new TreeSet<String>(column(view, "suppId", 2)));
    }
}
