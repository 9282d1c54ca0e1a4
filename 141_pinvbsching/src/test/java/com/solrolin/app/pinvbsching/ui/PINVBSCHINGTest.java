package com.solrolin.app.pinvbsching.ui;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.Arrays;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stock balancing between two stores opened as the start opens it, headless, queried for a
 * source and a target store: each stock of the org held in either store comes back once, with its
 * quantity in each, and stock of another store or org does not.
 */
public class PINVBSCHINGTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("pinvbsching");
        Object[][] rows = {{1, "01", "S1", "A", 5}, {2, "01", "S1", "A", 2}, {3, "01", "S2", "A", 4}, {4, "01", "S2", "B", 3},
            {5, "01", "S3", "C", 9}, {6, "02", "S1", "D", 1}};
        for (Object[] row : rows) {
            execute("INSERT INTO STKQTY (REC_KEY, ORG_ID, STORE_ID, STK_ID, STK_QTY) VALUES (?, ?, ?, ?, ?)", row);
        }
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME) VALUES (1, 'A', 'Stock A')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, NAME) VALUES (2, 'B', 'Stock B')");
    }

    @Test
    public void queryListsTheStocksOfBothStoresWithTheirQuantities() throws Exception {
        final Container view = open("PINVBSCHING").getApplicationView();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                for (JTextField textField : components(view, JTextField.class)) {
                    if ("sourceStoreId".equals(textField.getName())) {
                        textField.setText("S1");
                    } else if ("targetStoreId".equals(textField.getName())) {
                        textField.setText("S2");
                    }
                }
            }
        });
        click(view, "Query");
        assertEquals(Arrays.asList("A", "B"), column(view, "STK_ID", 2));
        assertEquals(Arrays.asList("Stock A", "Stock B"), column(view, "NAME", 2));
        assertEquals(Arrays.asList("7", "0"), column(view, "SOURCE_QTY", 2));
        assertEquals(Arrays.asList("4", "3"), column(view, "TARGET_QTY", 2));
    }
}
