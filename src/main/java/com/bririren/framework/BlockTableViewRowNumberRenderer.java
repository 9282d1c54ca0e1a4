/*
 * Draws the row-number cell of a block table. The text is the row value with a state mark in
 * front, and the background is the selection colour or the table-header colour. The block's
 * indication switch may override that background and supply a tooltip hint. On each call the block
 * is asked for the row's state and for the value contexts and transform supports handed to the
 * switch.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the row number column: the number looks like a header cell and takes the colour and
 * hint of the block's indication switch; inserted, removed and locked rows get a mark.
 */
class BlockTableViewRowNumberRenderer extends DefaultTableCellRenderer {

    private static final String MARK_INSERTED = "+ ";
    private static final String MARK_REMOVED = "x ";
    private static final String MARK_LOCKED = "* ";

    private final Block block;

    BlockTableViewRowNumberRenderer(final Block block) {
        this.block = block;
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {
        // Focus is passed as false so the focused number cell gets no focus border and looks like
        // a header cell.
        super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
        String mark = "";
        // Only one mark is shown, checked in this order, so a row that is both inserted and locked
        // shows "+ ".
        if (block.isInsertedRow(row)) {
            mark = MARK_INSERTED;
        } else if (block.isRemovedRow(row)) {
            mark = MARK_REMOVED;
        } else if (block.isLockedRow(row)) {
            mark = MARK_LOCKED;
        }
        // A null value leaves only the mark; an inserted row whose value is 7 reads "+ 7".
        setText(mark + (value == null ? "" : value.toString()));
        Color background = isSelected ? table.getSelectionBackground() : UIManager.getColor("TableHeader.background");
        String hint = null;
        final IndicationSwitch indicationSwitch = block.getIndicationSwitch();
        // Column -1 goes to the table model unchanged, and whatever it returns is the row object
        // given to the indication switch; a null result skips indication entirely.
        final Object rowObject = table.getValueAt(row, -1);
        if (indicationSwitch != null && rowObject != null) {
            final ValueContext[] valueContexts = block.getValueContexts();
            final TransformSupport[] transformSupports = block.getTransformSupports();
            final Color indicationColor = indicationSwitch.getIndicationColor(rowObject, valueContexts,
                    transformSupports);
            // The hint is fetched only when the switch gives a colour; otherwise the hint stays
            // null.
            if (indicationColor != null) {
                background = indicationColor;
                hint = indicationSwitch.getIndicationHint(rowObject, valueContexts, transformSupports);
            }
            Arrays.fill(valueContexts, null);
            Arrays.fill(transformSupports, null);
        }
        setBackground(background);
        // This one component is reused for every row, so the background and tooltip are set on
        // every call; a null hint clears the previous row's tooltip.
        setToolTipText(hint);
        return this;
    }
}
