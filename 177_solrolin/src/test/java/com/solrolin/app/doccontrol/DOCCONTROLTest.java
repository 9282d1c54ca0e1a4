package com.solrolin.app.doccontrol;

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
 * The document check-outs searched by document number: only those of the home location come back.
 */
public class DOCCONTROLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("doccontrol");
        Object[][] rows = {{1, "01", "INV001"}, {2, "02", "INV002"}, {3, "01", "PO003"}, {4, "01", "INV004"}};
        for (Object[] row : rows) {
            execute("INSERT INTO DOC_CHECKOUT (REC_KEY, LOC_ID, DOC_ID, APP_CODE) VALUES (?, ?, ?, 'INVN')", row);
        }
    }

    @Test
    public void searchListsTheCheckoutsOfTheLocation() throws Exception {
        final Container view = open("DOCCONTROL").getApplicationView();
        type(view, "docId", "INV%");
        click(view, "Search");
        assertEquals(Arrays.asList("1", "4"), column(view, "recKey", 2));
    }
}
