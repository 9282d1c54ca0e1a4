/*
 * Lists the values of the EP_SYS_CONSTANT rows for one table and column, sorted by value, and
 * shows each with its name. The names come from the base table and are then replaced by the names
 * for the charset, when one is set. Each of the four setters stores its field and calls reload.
 * Reload returns early until both table and column are non-empty; then it rebuilds the shared
 * mapping and the items, and tries to keep the previous selection.
 */
package com.solrolin.epbsct.ui;

import com.bririren.persistence.LocalPersistence;

import java.awt.Component;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A combo box of the system constants of a table and column (EP_SYS_CONSTANT, names in the charset
 * from EP_SYS_CONSTANT_LANG): the items are the values, shown with their names. It is filled when
 * both the table and the column are set.
 */
public class GeneralSystemConstantComboBox extends JComboBox {

    private static final Log LOG = LogFactory.getLog(GeneralSystemConstantComboBox.class);

    private String specifiedTableName;
    private String specifiedColName;
    private String charset;
    private boolean allowNullValue;
    /**
     * Insertion order keeps the keys in the order of ORDER BY VALUE. Reload clears and refills
     * this same instance, which the getter returns, so holders of it see each reload.
     */
    private final Map<String, String> valueToValueNameMapping = new LinkedHashMap<String, String>();

    public GeneralSystemConstantComboBox() {
        setRenderer(new DefaultListCellRenderer() {
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // A null value is the empty item that reload adds when allowNullValue is set.
                final String valueName = value == null ? null : valueToValueNameMapping.get(value.toString());
                // Example: value "A" with name "Active" shows "A - Active", a value whose name is
                // null shows "A", and the null item shows a single space.
                return super.getListCellRendererComponent(list, value == null ? " " : valueName == null ? value : value + " - " + valueName, index, isSelected, cellHasFocus);
            }
        });
    }

    public void setSpecifiedTableName(String specifiedTableName) {
        this.specifiedTableName = specifiedTableName;
        reload();
    }

    public void setSpecifiedColName(String specifiedColName) {
        this.specifiedColName = specifiedColName;
        reload();
    }

    public void setCharset(String charset) {
        this.charset = charset;
        reload();
    }

    /**
     * Whether an empty item comes first.
     */
    public void setAllowNullValue(boolean allowNullValue) {
        this.allowNullValue = allowNullValue;
        reload();
    }

    /**
     * The constants' values and names, in the order of the items.
     */
    public Map<String, String> getValueToValueNameMapping() {
        return valueToValueNameMapping;
    }

    private void reload() {
        if (specifiedTableName == null || specifiedTableName.length() == 0 || specifiedColName == null || specifiedColName.length() == 0) {
            return;
        }
        // Taken before removeAllItems, which drops the selection.
        final Object selectedItem = getSelectedItem();
        valueToValueNameMapping.clear();
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT VALUE, VALUE_NAME FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE");
            preparedStatement.setObject(1, specifiedTableName);
            preparedStatement.setObject(2, specifiedColName);
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                // A repeated VALUE overwrites the earlier name but keeps its first position in the
                // map.
                valueToValueNameMapping.put(resultSet.getString(1), resultSet.getString(2));
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            // Nulled so the finally block does not close them again, and so it closes the second
            // statement instead when the charset query runs.
            resultSet = null;
            preparedStatement = null;
            if (charset != null) {
                preparedStatement = connection.prepareStatement("SELECT VALUE, VALUE_NAME FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND CHARSET = ?");
                preparedStatement.setObject(1, specifiedTableName);
                preparedStatement.setObject(2, specifiedColName);
                preparedStatement.setObject(3, charset);
                resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    // Only values already read from EP_SYS_CONSTANT take a language name, and a
                    // null name keeps the base one, so the language table never adds items.
                    if (valueToValueNameMapping.containsKey(resultSet.getString(1)) && resultSet.getString(2) != null) {
                        valueToValueNameMapping.put(resultSet.getString(1), resultSet.getString(2));
                    }
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error reading system constants of " + specifiedTableName + "." + specifiedColName, throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        // This runs even after a failed read, building the items from whatever the mapping holds
        // then, possibly nothing.
        removeAllItems();
        if (allowNullValue) {
            addItem(null);
        }
        for (String value : valueToValueNameMapping.keySet()) {
            addItem(value);
        }
        // If the old value is no longer listed, a non-editable box leaves its selection as it is.
        if (selectedItem != null) {
            setSelectedItem(selectedItem);
        }
    }
}
