package com.solrolin.app.accchklist;

import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The account close checklist opened as the start opens it, headless, searched as a user searches
 * it: a year and a period typed into the criteria table, then Search.
 */
public class ACCCHKLISTTest {

    @BeforeClass
    public static void setUpDatabase() throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("db.url", "jdbc:h2:mem:accchklist;MODE=Oracle;DB_CLOSE_DELAY=-1");
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("ADMIN");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("SOLROLIN");
        Connection connection = LocalPersistence.getSharedConnection();
        PreparedStatement statement = connection.prepareStatement("INSERT INTO TEMP_ACCCLOSE_CHECK (REC_KEY, ORG_ID, SITE_NUM, FYEAR, FPERIOD, SRC_CODE, USER_ID) VALUES (?, ?, ?, 2026, 3, 'GLN', 'ADMIN')");
        Object[][] rows = {{1, "01", 1}, {2, "01", 1}, {3, "02", 1}, {4, "01", 2}};
        for (Object[] row : rows) {
            statement.setObject(1, row[0]);
            statement.setObject(2, row[1]);
            statement.setObject(3, row[2]);
            statement.executeUpdate();
        }
        statement.close();
        if (!connection.getAutoCommit()) {
            connection.commit();
        }
    }

    @Test
    public void searchListsTheRowsOfTheOrgAndSite() throws Exception {
        final Container view = open();
        final List<JTable> tables = components(view, JTable.class);
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                type(tables, "fyear", "2026");
                type(tables, "fperiod", "3");
                button(view, "Search").doClick();
            }
        });
        assertEquals(new TreeSet<String>(java.util.Arrays.asList("1", "2")), waitForRecKeys(view, tables));
    }

    @Test
    public void yearTakesOnlyTheEqualsKeyword() throws Exception {
        final Container view = open();
        final List<JTable> tables = components(view, JTable.class);
        final List<String> keyWords = new ArrayList<String>();
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                for (JTable table : tables.subList(0, 2)) {
                    TableModel model = table.getModel();
                    for (int row = 0; row < model.getRowCount(); row++) {
                        if ("fyear".equals(String.valueOf(model.getValueAt(row, 0))) && table.editCellAt(row, 1)) {
                            List<JComboBox> comboBoxes = components((Container) table.getEditorComponent().getParent(), JComboBox.class);
                            JComboBox comboBox = comboBoxes.get(0);
                            for (int i = 0; i < comboBox.getItemCount(); i++) {
                                keyWords.add(String.valueOf(comboBox.getItemAt(i)).trim());
                            }
                        }
                    }
                }
            }
        });
        assertEquals(java.util.Arrays.asList("="), keyWords);
    }

    private static Container open() throws Exception {
        final EpbApplication[] application = new EpbApplication[1];
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                application[0] = EpbApplicationUtility.callEpbApplication("ACCCHKLIST", new HashMap<String, Object>(), null);
            }
        });
        final Container view = application[0].getApplicationView();
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                view.setSize(1200, 800);
                layOut(view);
            }
        });
        return view;
    }

    /**
     * Lays the view out as a shown window would be, so that the result table reads the rows that
     * fall into its visible part.
     */
    private static void layOut(Container container) {
        container.doLayout();
        for (Component component : container.getComponents()) {
            if (component instanceof Container) {
                layOut((Container) component);
            }
        }
    }

    private static void type(List<JTable> tables, String fieldName, String value) {
        for (JTable table : tables.subList(0, 2)) {
            TableModel model = table.getModel();
            for (int row = 0; row < model.getRowCount(); row++) {
                if (fieldName.equals(String.valueOf(model.getValueAt(row, 0)))) {
                    model.setValueAt(value, row, 2);
                }
            }
        }
    }

    /**
     * The recKey column of the result table, once the search has filled it and its rows are read.
     */
    private static Set<String> waitForRecKeys(final Container view, final List<JTable> tables) throws Exception {
        final Set<String> recKeys = new TreeSet<String>();
        for (int i = 0; i < 100 && (recKeys.isEmpty() || recKeys.contains("null")); i++) {
            Thread.sleep(100);
            recKeys.clear();
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    layOut(view);
                    for (JTable table : tables) {
                        for (int column = 0; column < table.getColumnCount(); column++) {
                            if ("recKey".equals(table.getColumnModel().getColumn(column).getHeaderValue())) {
                                for (int row = 0; row < table.getRowCount(); row++) {
                                    recKeys.add(String.valueOf(table.getValueAt(row, column)));
                                }
                            }
                        }
                    }
                }
            });
        }
        return recKeys;
    }

    private static AbstractButton button(Container container, String text) {
        for (AbstractButton button : components(container, AbstractButton.class)) {
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static <T> List<T> components(Container container, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(components((Container) component, type));
            }
        }
        return found;
    }
}
