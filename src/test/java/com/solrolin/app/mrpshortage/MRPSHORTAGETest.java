/*
 * Seeds shortage rows, one alternate item, stock masters and store quantities once for the class
 * and starts the application server. The tests then drive the MRPSHORTAGE view through search,
 * multiple selection with generation, the goto into the detail enquiry, and both stock quantity
 * lookups. Each test opens its own view and searches first. A view opened from it is returned by
 * clickAndOpen, or, for the alternate's action, is picked off the application desktop as the frame
 * that was not there before the click.
 */
package com.solrolin.app.mrpshortage;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.clickAction;
import static com.bririren.start.ApplicationTestSupport.clickAndOpen;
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

import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Container;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The MRP shortage report opened as the start opens it: Search lists the prepared shortage rows of
 * the session's org and site only; Generate records the checked shortages for generation; the goto
 * opens the MRP detail (MRPDTL) on the stock item of the selected row; Stock Quantity opens the
 * stock quantity enquiry (STKQTYX) on the item of the shortage, and on the alternate item of an
 * alternate row.
 */
public class MRPSHORTAGETest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("mrpshortage");
        startApplicationServer();
        // Columns are REC_KEY, STK_ID, ORG_ID, SITE_NUM: row 3 is in org 02 and row 4 is on site
        // 2, so only rows 1 (ITEM1) and 2 (ITEM2) belong to the session.
        Object[][] rows = {{1, "ITEM1", "01", 1}, {2, "ITEM2", "01", 1}, {3, "ITEM1", "02", 1}, {4, "ITEM1", "01", 2}};
        for (Object[] row : rows) {
            execute("INSERT INTO MRPMAS_SHORTAGE (REC_KEY, STK_ID, ORG_ID, SITE_NUM, NET_QTY) VALUES (?, ?, ?, ?, 5)", row);
        }
        // The alternate ALT1 belongs to shortage row 1, ITEM1. Both items have a stock master in
        // org 01 and stock in store ST1, 3 of ITEM1 and 9 of ALT1, so the two lookups can be told
        // apart by quantity.
        execute("INSERT INTO MRP_ALT (REC_KEY, MAS_REC_KEY, STK_ID, STK_ID_ALT, NAME) VALUES (11, 1, 'ITEM1', 'ALT1', 'Alternate 1')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, ORG_ID) VALUES (21, 'ITEM1', '01')");
        execute("INSERT INTO STKMAS (REC_KEY, STK_ID, ORG_ID) VALUES (22, 'ALT1', '01')");
        execute("INSERT INTO STOREMAS (REC_KEY, STORE_ID, ORG_ID) VALUES (1, 'ST1', '01')");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID, STK_QTY) VALUES (1, 'ST1', 'ITEM1', 3)");
        execute("INSERT INTO INV_STORE_ATTR (REC_KEY, STORE_ID, STK_ID, STK_QTY) VALUES (2, 'ST1', 'ALT1', 9)");
    }

    @Test
    public void searchListsTheShortagesOfTheOrgAndSite() throws Exception {
        final Container view = open("MRPSHORTAGE").getApplicationView();
        click(view, "Search");
        // Compared as sets, so the order of the listed rows is not part of the check.
        assertEquals(new TreeSet<String>(Arrays.asList("ITEM1", "ITEM2")), new TreeSet<String>(column(view, "stkId", 2)));
    }

    @Test
    public void generateRecordsTheSelectedShortages() throws Exception {
        final Container view = open("MRPSHORTAGE").getApplicationView();
        click(view, "Search");
        // The returned list is not checked; the call stands between the search and the menu
        // actions that act on the listed rows.
        column(view, "stkId", 2);
        clickAction(view, "Multiple Selection");
        clickAction(view, "Check All");
        click(view, "Generate");
        // Both rows of the session are checked, so two generation rows are expected, keyed 1 and 2
        // like the shortages they came from, each on site 1.
        assertEquals(Arrays.asList(Arrays.asList("1", "ITEM1", "1"), Arrays.asList("2", "ITEM2", "1")),
                query("SELECT REC_KEY, STK_ID, SITE_NUM FROM MRPMAS_SHORTAGE_GEN ORDER BY REC_KEY"));
    }

    @Test
    public void gotoOpensTheMrpDetailOfTheSelectedStockItem() throws Exception {
        final Container view = open("MRPSHORTAGE").getApplicationView();
        click(view, "Search");
        column(view, "stkId", 2);
        select(view, "stkId", "ITEM1");
        final Container detailView = clickAndOpen(view, "Go to Enquiry");
        assertEquals(Collections.singletonList("1"), column(detailView, "recKey", 1));
    }

    @Test
    public void stockQuantityOpensTheStockOfTheShortageAndOfTheAlternateItem() throws Exception {
        final Container view = open("MRPSHORTAGE").getApplicationView();
        click(view, "Search");
        column(view, "stkId", 2);
        select(view, "stkId", "ITEM1");
        // the shortage's alternates show below it
        assertEquals(Arrays.asList("ALT1"), column(view, "stkIdAlt", 1));
        // Store ST1 holds 3 of ITEM1 and 9 of ALT1, so 3 shows that the plain Stock Quantity
        // lookup used the shortage's own item.
        assertEquals(Arrays.asList("3"), column(clickAndOpen(view, "Stock Quantity"), "stkQty", 1));

        // the alternates' own Stock Quantity, on the alternate row clicked
        select(view, "stkIdAlt", "ALT1");
        // Snapshot of the desktop's frames before the click, so the frame the alternate's action
        // opens can be found as the one missing from this list.
        final List<JInternalFrame> before = Arrays.asList(EpbSharedObjects.getApplicationDesktop().getAllFrames());
        // Every button in the view whose action is a CustomizeStockQuantityAction is clicked, each
        // one on the event thread as Swing requires.
        for (final AbstractButton button : components(view, AbstractButton.class)) {
            if (button.getAction() instanceof CustomizeStockQuantityAction) {
                onEventThread(new Runnable() {
                    @Override
                    public void run() {
                        button.doClick();
                    }
                });
            }
        }
        Container stockView = null;
        for (JInternalFrame frame : EpbSharedObjects.getApplicationDesktop().getAllFrames()) {
            // Keeps the content pane of the last frame that was not open before the click; frames
            // already open leave the value unchanged.
            stockView = before.contains(frame) ? stockView : frame.getContentPane();
        }
        stockView.setSize(1200, 800);
        // 9 is ALT1's quantity in ST1, which shows that the lookup followed the selected alternate
        // row rather than ITEM1.
        assertEquals(Arrays.asList("9"), column(stockView, "stkQty", 1));
    }
}
