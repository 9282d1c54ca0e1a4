/*
 * Lays out a stock item's quantities as a read-only grid under a title made of the item's id and
 * name. setupAttributeMatrix collects the distinct first and second attributes in one pass, then
 * adds each quantity into its cell in a second pass. It then replaces the table's model, so each
 * call rebuilds the whole grid.
 */
package com.solrolin.epbrui;

import com.bririren.pst.entity.Stkmas;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Shows the quantities of a stock item by its attributes: a row for each first attribute, a column
 * for each second attribute (further attributes are added up into the same cell).
 */
public class AttributeMatrixPanel extends JPanel {

    private final JLabel titleLabel = new JLabel();
    private final JTable matrixTable = new JTable();

    public AttributeMatrixPanel() {
        super(new BorderLayout());
        add(titleLabel, BorderLayout.NORTH);
        add(new JScrollPane(matrixTable), BorderLayout.CENTER);
    }

    /**
     * One quantity of the stock item for a combination of attributes.
     */
    public static class AttributeMatrixBean {

        private String stkattr1;
        private String stkattr2;
        private String stkattr3;
        private String stkattr4;
        private String stkattr5;
        private Integer quantity;

        public String getStkattr1() {
            return stkattr1;
        }

        public void setStkattr1(String stkattr1) {
            this.stkattr1 = stkattr1;
        }

        public String getStkattr2() {
            return stkattr2;
        }

        public void setStkattr2(String stkattr2) {
            this.stkattr2 = stkattr2;
        }

        public String getStkattr3() {
            return stkattr3;
        }

        public void setStkattr3(String stkattr3) {
            this.stkattr3 = stkattr3;
        }

        public String getStkattr4() {
            return stkattr4;
        }

        public void setStkattr4(String stkattr4) {
            this.stkattr4 = stkattr4;
        }

        public String getStkattr5() {
            return stkattr5;
        }

        public void setStkattr5(String stkattr5) {
            this.stkattr5 = stkattr5;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }
    }

    /**
     * Shows the quantities of the stock item; an empty quantity is left blank.
     */
    public void setupAttributeMatrix(Stkmas stkmas, List<AttributeMatrixBean> attributeMatrixBeans) {
        // A null stock item gives an empty title, and a missing name leaves just the id.
        titleLabel.setText(stkmas == null ? "" : stkmas.getStkId() + (stkmas.getName() == null ? "" : " " + stkmas.getName()));
        final List<String> rowKeys = new ArrayList<String>();
        final List<String> columnKeys = new ArrayList<String>();
        for (AttributeMatrixBean bean : attributeMatrixBeans) {
            // A null attribute is keyed as the empty string, so null and "" share one row or
            // column; keys keep the order in which they first appear.
            final String rowKey = bean.getStkattr1() == null ? "" : bean.getStkattr1();
            final String columnKey = bean.getStkattr2() == null ? "" : bean.getStkattr2();
            if (!rowKeys.contains(rowKey)) {
                rowKeys.add(rowKey);
            }
            if (!columnKeys.contains(columnKey)) {
                columnKeys.add(columnKey);
            }
        }
        // Column 0 holds the row labels under an empty heading, so attribute columns start at
        // index 1.
        final Object[] columnNames = new Object[columnKeys.size() + 1];
        columnNames[0] = "";
        for (int i = 0; i < columnKeys.size(); i++) {
            columnNames[i + 1] = columnKeys.get(i);
        }
        final Object[][] cells = new Object[rowKeys.size()][columnKeys.size() + 1];
        for (int i = 0; i < rowKeys.size(); i++) {
            cells[i][0] = rowKeys.get(i);
        }
        for (AttributeMatrixBean bean : attributeMatrixBeans) {
            // A bean without a quantity has already added its keys in the first pass, so its row
            // and column still appear, but it leaves no number in the cell.
            if (bean.getQuantity() == null) {
                continue;
            }
            final int row = rowKeys.indexOf(bean.getStkattr1() == null ? "" : bean.getStkattr1());
            final int column = columnKeys.indexOf(bean.getStkattr2() == null ? "" : bean.getStkattr2()) + 1;
            // Cells start null, and each further quantity for the same first and second attribute
            // is added: (S, Red, 2), (S, Red, 3) and (M, Blue, 1) give rows S and M and columns
            // Red and Blue, with S/Red 5, M/Blue 1 and S/Blue blank.
            cells[row][column] = cells[row][column] == null ? bean.getQuantity() : (Integer) cells[row][column] + bean.getQuantity();
        }
        // A new read-only model is set on each call, replacing the earlier rows and columns.
        matrixTable.setModel(new DefaultTableModel(cells, columnNames) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
    }
}
