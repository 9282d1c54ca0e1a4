/*
 * Renders cells of an EpbTableModel by asking the model for the RenderingConvertor registered
 * under the cell's model column name. When one exists, the convertor's text, built from the value,
 * the row's column-to-value map and the model parameters, is handed to the default renderer.
 * Without a convertor, or if conversion throws, the raw value is shown and the error is logged.
 * Alignment is set per cell from the type of the original value.
 */
package com.solrolin.epbdtm.view;

import com.solrolin.epbdtm.controller.EpbTableModel;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows a cell of an EpbTableModel through the rendering convertor registered for its column;
 * numbers are right aligned.
 */
public class EpbTableCellRenderer extends DefaultTableCellRenderer {

    private static final Log LOG = LogFactory.getLog(EpbTableCellRenderer.class);

    private final EpbTableModel epbTableModel;

    public EpbTableCellRenderer(EpbTableModel epbTableModel) {
        this.epbTableModel = epbTableModel;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Object shownValue = value;
        try {
            // View indexes differ from model indexes once columns are moved or rows sorted, so
            // both are converted before asking the model.
            final int modelColumn = table.convertColumnIndexToModel(column);
            final String columnName = epbTableModel.getColumnName(modelColumn);
            final RenderingConvertor renderingConvertor = epbTableModel.getRenderingConvertor(columnName);
            // The row check keeps a negative index away from convertRowIndexToModel.
            if (renderingConvertor != null && row >= 0) {
                final int modelRow = table.convertRowIndexToModel(row);
                shownValue = renderingConvertor.getConvertedValueString(columnName, value, epbTableModel.getColumnToValueMapping(modelRow), epbTableModel.getParameterMap());
            }
        } catch (Throwable throwable) {
            LOG.error("error rendering", throwable);
        }
        final Component component = super.getTableCellRendererComponent(table, shownValue, isSelected, hasFocus, row, column);
        if (component instanceof JLabel) {
            ((JLabel) component).setHorizontalAlignment(value instanceof Number ? SwingConstants.TRAILING : SwingConstants.LEADING);
        }
        return component;
    }
}
