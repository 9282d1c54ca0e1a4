/*
 * Seeds suppliers once for the class, then checks the MYPROCUREMENT view's supplier search and the
 * background colours of its tables, which follow the flags of procurement rows that each test
 * inserts for itself. Colours are read by backgrounds, which asks each JTable on the event thread
 * for a cell's prepared renderer component, the way painting prepares it.
 */
package com.solrolin.app.myprocurement;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.dialogMessages;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.select;
import static com.bririren.start.ApplicationTestSupport.tab;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The procurement overview opened as the start opens it, headless: Search lists the suppliers whose
 * id matches the typed pattern, and the procurement rows of the selected supplier show red below
 * their minimum stock and amber to reorder.
 */
public class MYPROCUREMENTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("myprocurement");
        // Three suppliers of org 01: pattern S1% matches S1 and S12 but not T1.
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

    @Test
    public void procurementRowsShowTheirMinimumStockAndReorderColours() throws Exception {
        // Columns are REC_KEY, STK_ID, MIN_STK_FLG, REORDER_FLG for supplier T1: STKA is flagged
        // below minimum, STKB is flagged to reorder, and STKC has neither flag.
        Object[][] rows = {{11, "STKA", "Y", "N"}, {12, "STKB", "N", "Y"}, {13, "STKC", "N", "N"}};
        for (Object[] row : rows) {
            execute("INSERT INTO PROCUREMENT (REC_KEY, SUPP_ID, ORG_ID, STK_ID, MIN_STK_FLG, REORDER_FLG) VALUES (?, 'T1', '01', ?, ?, ?)", row);
        }
        final Container view = open("MYPROCUREMENT").getApplicationView();
        type(view, "suppId", "T1");
        click(view, "Search");
        assertEquals(Arrays.asList("T1"), column(view, "suppId", 1));
        tab(view, "Procurement");
        select(view, "suppId", "T1");
        assertEquals(Arrays.asList("STKA", "STKB", "STKC"), column(view, "stkId", 3));
        // Expected colours by row: red for STKA's minimum stock flag, amber (red FF, green C9,
        // blue 0E) for STKB's reorder flag, and white for STKC with neither flag.
        assertEquals(Arrays.asList(Color.RED, new Color(0xFF, 0xC9, 0x0E), Color.WHITE), backgrounds(view, "stkId"));
    }

    @Test
    public void suppliersShowTheColoursOfTheirProcurementRowsAndAPatternOfNoneListsNone() throws Exception {
        // R1, R2 and R3 each get one procurement row on STKA, flagged below minimum, to reorder
        // and neither respectively; R4 gets no procurement row.
        Object[][] rows = {{21, "R1", "Y", "N"}, {22, "R2", "N", "Y"}, {23, "R3", "N", "N"}};
        for (Object[] row : rows) {
            // The supplier insert takes only REC_KEY and SUPP_ID from the row, while the
            // procurement insert takes all four values.
            execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, ORG_ID) VALUES (?, ?, '01')", row[0], row[1]);
            execute("INSERT INTO PROCUREMENT (REC_KEY, SUPP_ID, ORG_ID, STK_ID, MIN_STK_FLG, REORDER_FLG) VALUES (?, ?, '01', 'STKA', ?, ?)", row);
        }
        execute("INSERT INTO SUPPLIER (REC_KEY, SUPP_ID, ORG_ID) VALUES (24, 'R4', '01')");
        final Container view = open("MYPROCUREMENT").getApplicationView();
        type(view, "suppId", "R%");
        click(view, "Search");
        assertEquals(Arrays.asList("R1", "R2", "R3", "R4"), column(view, "suppId", 4));
        // A supplier takes the colour of its procurement rows: R1 red, R2 amber, R3 white, and R4,
        // which has no procurement rows, white as well.
        assertEquals(Arrays.asList(Color.RED, new Color(0xFF, 0xC9, 0x0E), Color.WHITE, Color.WHITE), backgrounds(view, "suppId"));
        // The returned list is discarded here; the check at the end expects no messages after the
        // search for a pattern that matches no supplier.
        dialogMessages();
        type(view, "suppId", "NOSUCH%");
        click(view, "Search");
        // Reads the column again, up to 50 times and with no pause, until it comes back empty.
        for (int i = 0; i < 50 && !column(view, "suppId", 0).isEmpty(); i++) {
        }
        assertEquals(Arrays.asList(), column(view, "suppId", 0));
        assertEquals(Arrays.asList(), dialogMessages());
    }

    /**
     * The backgrounds of the cells of the columns with the header, row by row, as painted.
     */
    private static List<Color> backgrounds(final Container view, final String header) throws Exception {
        final List<Color> backgrounds = new ArrayList<Color>();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Tables are walked in component order, and every column whose header value equals
                // the header is taken, so cells from several matching columns are appended one
                // after another.
                for (JTable table : components(view, JTable.class)) {
                    for (int column = 0; column < table.getColumnCount(); column++) {
                        if (header.equals(table.getColumnModel().getColumn(column).getHeaderValue())) {
                            for (int row = 0; row < table.getRowCount(); row++) {
                                // prepareRenderer returns the component configured for that cell,
                                // including selection state and any custom renderer, so its
                                // background is the colour the cell would be painted with.
                                backgrounds.add(table.prepareRenderer(table.getCellRenderer(row, column), row, column).getBackground());
                            }
                        }
                    }
                }
            }
        });
        return backgrounds;
    }
}
