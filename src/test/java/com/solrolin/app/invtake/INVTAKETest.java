package com.solrolin.app.invtake;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.editCell;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock take opened as the start opens it, headless: Search lists the lines of the session's
 * org; a counted quantity entered in the line's unit is saved with its quantity in stock units.
 */
public class INVTAKETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("invtake");
        Object[][] rows = {{1, "ITEM1", "01"}, {2, "ITEM2", "01"}, {3, "ITEM1", "02"}};
        for (Object[] row : rows) {
            execute("INSERT INTO INVTAKELINE (REC_KEY, STK_ID, ORG_ID, LOC_ID, UOM_ID, UOM_RATIO) VALUES (?, ?, ?, '01', 'BOX', 12)", row);
        }
    }

    @Test
    public void countedQuantityIsSavedInStockUnits() throws Exception {
        final Container view = open("INVTAKE").getApplicationView();
        click(view, "Search");
        assertEquals(Arrays.asList("1", "2"), column(view, "recKey", 2));
        editCell(view, "actUomQty", 0, "3");
        click(view, "Save");
        // The 3 boxes typed are kept as the line's quantity, and 3 × 12 = 36 is saved as its stock
        // quantity.
        assertEquals(Collections.singletonList(Arrays.asList("3", "36")), query("SELECT ACT_UOM_QTY, ACT_STK_QTY FROM INVTAKELINE WHERE REC_KEY = 1"));
    }
}
