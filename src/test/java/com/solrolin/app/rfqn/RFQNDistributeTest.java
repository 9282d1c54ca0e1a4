package com.solrolin.app.rfqn;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.query;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.startApplicationServer;
import static org.junit.Assert.assertEquals;

import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.awt.Container;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The RFQN request for quotation opened for edit as its enquiry opens it: Distribute on the
 * selected line, confirmed, spreads that line's quantity over the stores of its distribution
 * lines through the application server, and leaves the other line's as they are.
 */
public class RFQNDistributeTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("rfqndistribute");
        startApplicationServer();
        execute("INSERT INTO RFQMAS (REC_KEY, DOC_ID, ORG_ID, LOC_ID, STATUS_FLG) VALUES (1, 'RFQ-1', '01', '01', 'A')");
        execute("INSERT INTO RFQLINE (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, LINE_NO, STK_ID, STK_QTY) VALUES (11, 1, 1, 1, 'ITEM1', 7), (12, 1, 1, 2, 'ITEM2', 9)");
        execute("INSERT INTO RFQLINE_DIST (REC_KEY, MAS_REC_KEY, MAIN_REC_KEY, STORE_ID, STK_QTY) VALUES (111, 11, 1, 'ST1', 0), (121, 12, 1, 'ST1', 0), (122, 12, 1, 'ST2', 0)");
    }

    @Test
    public void distributeSpreadsTheSelectedLineOverItsStores() throws Exception {
        final Map<String, Object> parameters = new HashMap<String, Object>();
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, "RFQN", "1", true);
        final Container view = open("RFQN", parameters).getApplicationView();
        select(view, "docId", "RFQ-1");
        // Both lines, ITEM1 and ITEM2, are in the line table before one is selected.
        column(view, "stkId", 2);
        select(view, "stkId", "ITEM2");
        // the line's own Distribute, not the header's of the same name
        click(lineBlock(view), "Distribute");
        final List<List<String>> expected = Arrays.asList(Arrays.asList("ST1", "0"), Arrays.asList("ST1", "4"), Arrays.asList("ST2", "5"));
        assertEquals(expected, query("SELECT STORE_ID, STK_QTY FROM RFQLINE_DIST ORDER BY REC_KEY"));
    }

    /**
     * The nearest panel above the line table that holds a Distribute button: the line block's.
     */
    private static Container lineBlock(Container view) {
        // The line table is the one that has a stkId column. A table without that column is
        // skipped.
        for (JTable table : components(view, JTable.class)) {
            try {
                table.getColumnModel().getColumnIndex("stkId");
            } catch (IllegalArgumentException ex) {
                continue; // not the line table
            }
            // The walk goes upward from the table, so the first ancestor holding a Distribute
            // action is the closest one. The header's Distribute sits higher and is not reached
            // first.
            for (Container container = table.getParent(); container != null; container = container.getParent()) {
                for (AbstractButton button : components(container, AbstractButton.class)) {
                    // The button is matched by its action's name, not by its text.
                    if (button.getAction() != null && "Distribute".equals(button.getAction().getValue(Action.NAME))) {
                        return container;
                    }
                }
            }
        }
        // This fails the test when no table has a stkId column, or when no ancestor of one holds
        // Distribute.
        throw new AssertionError("no line block");
    }
}
