package com.solrolin.app.son;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sales order opened for edit as its enquiry opens it, and its actions done by the
 * application server: Batch update disc (in the header's functions) gives every line the order's
 * discount with its net price and totals worked out again; Complete marks the selected line
 * complete.
 */
public class SONServerActionTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("sonserveraction");
        startApplicationServer();
        execute("INSERT INTO SOMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG, DISC_CHR, DISC_NUM) VALUES (1, 'SO-1', '01', '01', 'A', '90', 90)");
        // key, item, list price, quantity, tax rate
        Object[][] lines = {{11, "ITEM1", 10, 3, 5}, {12, "ITEM2", 4, 2, 0}};
        for (Object[] line : lines) {
            execute("INSERT INTO SOLINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, STK_ID, LIST_PRICE, UOM_QTY, STK_QTY, TAX_RATE, DISC_CHR, DISC_NUM, NET_PRICE, COMPLETE_FLG)"
                    + " VALUES (?, 1, 1, ?, ?, ?, ?, ?, '100', 100, ?, 'N')", line[0], line[1], line[2], line[3], line[3], line[4], line[2]);
        }
    }

    @Test
    public void batchUpdateDiscGivesEveryLineTheOrdersDiscountWithItsTotals() throws Exception {
        final Container view = opened();
        select(view, "docId", "SO-1");
        clickFunction(view, "Batch update disc");
        // discount, net price, total, after discount, net, tax, with tax
        assertEquals(Arrays.asList(Arrays.asList("90", "90", "9", "30", "27", "27", "1.35", "28.35"), Arrays.asList("90", "90", "3.6", "8", "7.2", "7.2", "0", "7.2")),
                decimals(query("SELECT DISC_CHR, DISC_NUM, NET_PRICE, LINE_TOTAL, LINE_TOTAL_AFTDISC, LINE_TOTAL_NET, LINE_TAX, LINE_TOTAL_WITH_TAX FROM SOLINE ORDER BY REC_KEY")));
    }

    @Test
    public void completeMarksTheSelectedLineComplete() throws Exception {
        final Container view = opened();
        select(view, "docId", "SO-1");
        column(view, "stkId", 2);
        select(view, "stkId", "ITEM2");
        clickLineComplete(view);
        assertEquals(Arrays.asList(Arrays.asList("ITEM1", "N"), Arrays.asList("ITEM2", "Y")), query("SELECT STK_ID, COMPLETE_FLG FROM SOLINE ORDER BY REC_KEY"));
    }

    /**
     * Shows the view in a window, opens the header's function menu (its button "Functions") and
     * clicks its item of the text, as a user picks it from the menu shown.
     */
    private static void clickFunction(final Container view, String text) throws Exception {
        final JFrame[] frame = new JFrame[1];
        onEventThread(new Runnable() {
            @Override
            public void run() {
                frame[0] = new JFrame();
                frame[0].getContentPane().add(view);
                frame[0].setSize(1200, 800);
                frame[0].setVisible(true);
            }
        });
        try {
            click(view, "Functions");
            click(frame[0], text);
        } finally {
            onEventThread(new Runnable() {
                @Override
                public void run() {
                    frame[0].dispose();
                }
            });
        }
    }

    /**
     * Clicks the button of the line action (not the document's transition of the same name).
     */
    private static void clickLineComplete(final Container view) throws Exception {
        for (final AbstractButton button : components(view, AbstractButton.class)) {
            if (button.getAction() instanceof SolineCompleteAction) {
                onEventThread(new Runnable() {
                    @Override
                    public void run() {
                        button.doClick();
                    }
                });
                return;
            }
        }
        throw new AssertionError("no line action Complete");
    }

    private static Container opened() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "SON", "1", true);
        return open("SON", parameters).getApplicationView();
    }

    /**
     * The values, numbers written plainly without trailing zeros.
     */
    private static List<List<String>> decimals(List<List<String>> rows) {
        final List<List<String>> result = new ArrayList<List<String>>();
        for (List<String> row : rows) {
            final List<String> values = new ArrayList<String>();
            for (String value : row) {
                values.add(value == null || !value.matches("-?[0-9.]+") ? value : new BigDecimal(value).stripTrailingZeros().toPlainString());
            }
            result.add(values);
        }
        return result;
    }
}
