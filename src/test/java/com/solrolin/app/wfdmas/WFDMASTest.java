/*
 * Seeds WFD_MAS once for the class, then drives the WFDMAS view through the shared test support.
 * The search test expects only keys 1 and 2, so rows of another org (key 3) or another day (key 4)
 * must stay out of the result. The second test opens the criteria value's list of values on the
 * Swing event thread and reads the picker's rows.
 */
package com.solrolin.app.wfdmas;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The workflow definition enquiry opened as the start opens it, headless: Search over the preloaded
 * day lists the definitions of the session's org only.
 */
public class WFDMASTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        openDatabase("wfdmas");
        // key, org, days before today
        Object[][] rows = {{1, "01", 0}, {2, "01", 0}, {3, "02", 0}, {4, "01", 1}};
        for (Object[] row : rows) {
            // Each row's third value is subtracted from CURRENT_DATE, so key 4 (value 1) is dated
            // yesterday and the other keys are dated today.
            execute("INSERT INTO WFD_MAS (REC_KEY, ORG_ID, DOC_DATE) VALUES (?, ?, CURRENT_DATE - CAST(? AS INTEGER))", row);
        }
    }

    @Test
    public void searchListsTodaysDefinitionsOfTheOrg() throws Exception {
        final Container view = open("WFDMAS").getApplicationView();
        click(view, "Search");
        // Comparing as TreeSets makes the check ignore row order and duplicates.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    /**
     * F9 in the value of the source application code criterion lists the applications (EP_APP),
     * whose names the field's transform shows.
     */
    @Test
    public void sourceApplicationCodeListsTheApplications() throws Exception {
        final Container view = open("WFDMAS").getApplicationView();
        final List<String> appCodes = new ArrayList<String>();
        // The first lambda opens the picker, and the second lambda then works inside the picker
        // that opened.
        pick(() -> onEventThread(() -> {
            for (JTable table : components(view, JTable.class)) {
                // Only tables with exactly three columns are scanned, with column 0 holding the
                // criterion name and column 2 its editable value.
                for (int row = 0; table.getColumnCount() == 3 && row < table.getRowCount(); row++) {
                    if ("srcAppCode".equals(String.valueOf(table.getValueAt(row, 0))) && table.editCellAt(row, 2)) {
                        final JComponent editor = (JComponent) table.getEditorComponent();
                        // The "showLOV" action is invoked directly on the cell editor, standing in
                        // for the F9 key press.
                        editor.getActionMap().get("showLOV").actionPerformed(new ActionEvent(editor, ActionEvent.ACTION_PERFORMED, "showLOV"));
                        return;
                    }
                }
            }
        }), picker -> {
            click(picker, "Search");
            appCodes.addAll(column(picker, "appCode", 1));
            // Cancel closes the picker without choosing an application, so the criterion keeps its
            // value.
            click(picker, "Cancel");
        });
        // On failure, the assertion message lists the application codes that were found.
        assertTrue(appCodes.toString(), appCodes.contains("ACCCHKLIST"));
    }
}
