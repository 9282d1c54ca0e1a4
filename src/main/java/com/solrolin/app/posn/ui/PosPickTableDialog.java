package com.solrolin.app.posn.ui;

import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Picks the table a held sale is served at: the tables of the home shop (POS_SHOP_TABLE) are
 * listed by zone, the given table chosen first. selectedTableId is set when OK closes it with a
 * row chosen; isCancelled is true when it closes otherwise.
 */
public class PosPickTableDialog extends PosDialog {

    public JTable tableTable = new JTable();
    public String selectedTableId;
    private boolean cancelled = true;

    public PosPickTableDialog(String tableId) {
        super("Table");
        final List<Vector> rows = EpbApplicationUtility.getResultList("SELECT ZONE_ID, TABLE_ID, NAME FROM POS_SHOP_TABLE WHERE SHOP_ID = ? ORDER BY ZONE_ID, TABLE_ID", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId}));
        // A null result gives an empty table, so OK can never succeed.
        tableTable.setModel(new DefaultTableModel(rows == null ? new Vector<Vector>() : new Vector<Vector>(rows), new Vector<String>(Arrays.asList("Zone", "Table", "Name"))) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        tableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Preselects the row whose TABLE_ID equals tableId. If none matches, or tableId is null,
        // nothing is selected and the user must pick.
        for (int i = 0; i < tableTable.getRowCount(); i++) {
            if (tableTable.getValueAt(i, 1).equals(tableId)) {
                tableTable.setRowSelectionInterval(i, i);
            }
        }
        layOutWithOkAndExit(new JScrollPane(tableTable));
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean doCheckForOK() {
        final int row = tableTable.getSelectedRow();
        // With no row chosen, OK is refused, the dialog stays open and cancelled stays true.
        if (row < 0) {
            return false;
        }
        // Column 1 is TABLE_ID in the SELECT order.
        selectedTableId = (String) tableTable.getValueAt(row, 1);
        cancelled = false;
        return true;
    }
}
