/*
 * Checks the WHDTL search and the pick list of its location criterion against rows of
 * WHPOSTLINEVIEW. The search test types only the stock id and leaves the day and status the view
 * preloads, so each preloaded row besides keys 1 and 2 differs from the criteria in exactly one
 * column. The pick-list test works on the Swing event thread, finds the criteria table, opens the
 * editor of the location value, fires its F9 action, and lets the second lambda of pick read and
 * cancel the window that opens.
 */
package com.solrolin.app.whdtl;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The warehouse posting detail opened as the start opens it, headless: a stock id typed over the
 * preloaded day and status, then Search lists the enabled rows of the session's org. The pick
 * list of the location criterion offers the locations.
 */
public class WHDTLTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("whdtl");
        // key, org, status, stock, days before today
        Object[][] rows = {{1, "01", "E", "S1", 0}, {2, "01", "E", "S1", 0}, {3, "02", "E", "S1", 0}, {4, "01", "D", "S1", 0}, {5, "01", "E", "S2", 0}, {6, "01", "E", "S1", 1}};
        for (Object[] row : rows) {
            // The last value counts days back from today, 0 for today and 1 for yesterday; the
            // cast gives the bound count an integer type for the date subtraction.
            execute("INSERT INTO WHPOSTLINEVIEW (REC_KEY, ORG_ID, STATUS_FLG, STK_ID, DOC_DATE) VALUES (?, ?, ?, ?, CURRENT_DATE - CAST(? AS INTEGER))", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheCriteriaAndOrg() throws Exception {
        final Container view = open("WHDTL").getApplicationView();
        type(view, "stkId", "S1");
        click(view, "Search");
        // Tracing the rows: 3 is org 02, 4 has status D, 5 is stock S2 and 6 is a day old, leaving
        // 1 and 2; the TreeSets compare the keys regardless of their listed order.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void locationCriterionListOffersTheLocations() throws Exception {
        final Container view = open("WHDTL").getApplicationView();
        final List<String> offered = new ArrayList<String>();
        // F9 in the value of the location criterion opens its list
        pick(() -> onEventThread(() -> {
            // The criteria table is taken as the first JTable whose model has at least three
            // columns; column 0 of it holds the criterion name and column 2 its value.
            final JTable criteria = components(view, JTable.class).stream().filter(table -> table.getModel().getColumnCount() >= 3).findFirst().get();
            for (int row = 0; row < criteria.getModel().getRowCount(); row++) {
                if ("locId".equals(String.valueOf(criteria.getModel().getValueAt(row, 0)))) {
                    // Model indices are converted to view indices because editCellAt works in view
                    // order, which can differ from the model's when rows or columns are sorted or
                    // moved.
                    criteria.editCellAt(criteria.convertRowIndexToView(row), criteria.convertColumnIndexToView(2));
                    final JTextField editor = (JTextField) criteria.getEditorComponent();
                    // The action bound to F9 in the editor's focused input map is fired directly,
                    // with a null event, rather than through a simulated key press.
                    editor.getActionMap().get(editor.getInputMap(JComponent.WHEN_FOCUSED).get(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0))).actionPerformed(null);
                    // Cancelling ends the edit of the value cell without committing anything to
                    // the location criterion.
                    criteria.getCellEditor().cancelCellEditing();
                }
            }
        }), picker -> {
            // The picker's locId column is read with an expected count of one, and Cancel then
            // closes it without choosing a location.
            offered.addAll(column(picker, "locId", 1));
            click(picker, "Cancel");
        });
        assertEquals(Arrays.asList("01"), offered);
    }
}
