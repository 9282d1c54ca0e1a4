/*
 * Headless UI tests of the ACCCHKLIST application, run against a database that setUpDatabase fills
 * once for the whole class. Each test then opens its own view. One test types criteria and clicks
 * Search, then compares the record keys that come back. The other opens the editor of the fyear
 * criterion on the Swing event thread and collects the keywords its combo box offers. The two
 * tests share nothing but the seeded rows.
 */
package com.solrolin.app.accchklist;

import static com.bririren.start.ApplicationTestSupport.click;
import static com.bririren.start.ApplicationTestSupport.column;
import static com.bririren.start.ApplicationTestSupport.components;
import static com.bririren.start.ApplicationTestSupport.execute;
import static com.bririren.start.ApplicationTestSupport.onEventThread;
import static com.bririren.start.ApplicationTestSupport.open;
import static com.bririren.start.ApplicationTestSupport.openDatabase;
import static com.bririren.start.ApplicationTestSupport.type;
import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The account close checklist opened as the start opens it, headless, searched as a user searches
 * it: a year and a period typed into the criteria table, then Search.
 */
public class ACCCHKLISTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        // The database is opened first so that the inserts below go into the "accchklist"
        // database.
        openDatabase("accchklist");
        // Each row is REC_KEY, ORG_ID, SITE_NUM. Rows 3 and 4 differ from rows 1 and 2 only in org
        // or site, so they are the rows the search must leave out.
        Object[][] rows = {{1, "01", 1}, {2, "01", 1}, {3, "02", 1}, {4, "01", 2}};
        for (Object[] row : rows) {
            // Every row gets year 2026 and period 3, the same values the search test types. The
            // year and period criteria therefore exclude nothing, and only org and site decide the
            // result.
            execute("INSERT INTO TEMP_ACCCLOSE_CHECK (REC_KEY, ORG_ID, SITE_NUM, FYEAR, FPERIOD, SRC_CODE, USER_ID) VALUES (?, ?, ?, 2026, 3, 'GLN', 'ADMIN')", row);
        }
    }

    @Test
    public void searchListsTheRowsOfTheOrgAndSite() throws Exception {
        final Container view = open("ACCCHKLIST").getApplicationView();
        type(view, "fyear", "2026");
        type(view, "fperiod", "3");
        click(view, "Search");
        // The keys are compared as sets, so the order in which the rows are listed does not
        // matter.
        assertEquals(new TreeSet<String>(Arrays.asList("1", "2")), new TreeSet<String>(column(view, "recKey", 2)));
    }

    @Test
    public void yearTakesOnlyTheEqualsKeyword() throws Exception {
        final Container view = open("ACCCHKLIST").getApplicationView();
        final List<String> keyWords = new ArrayList<String>();
        onEventThread(new Runnable() {
            @Override
            public void run() {
                // Only the first two tables are searched for the criteria row. If fewer than two
                // tables are found, subList throws.
                for (JTable table : components(view, JTable.class).subList(0, 2)) {
                    TableModel model = table.getModel();
                    for (int row = 0; row < model.getRowCount(); row++) {
                        // Column 0 holds the field name. editCellAt must succeed before column 1
                        // has an editor component to search inside.
                        if ("fyear".equals(String.valueOf(model.getValueAt(row, 0))) && table.editCellAt(row, 1)) {
                            // The combo box is looked up under the editor's parent, and get(0)
                            // takes the first one found there.
                            JComboBox comboBox = components(table.getEditorComponent().getParent(), JComboBox.class).get(0);
                            for (int i = 0; i < comboBox.getItemCount(); i++) {
                                // Each item is trimmed, so padding around a keyword label does not
                                // change the comparison.
                                keyWords.add(String.valueOf(comboBox.getItemAt(i)).trim());
                            }
                        }
                    }
                }
            }
        });
        // The expected list has exactly one element. A second keyword, or the fyear row being
        // edited in both tables, makes it fail.
        assertEquals(Arrays.asList("="), keyWords);
    }
}
