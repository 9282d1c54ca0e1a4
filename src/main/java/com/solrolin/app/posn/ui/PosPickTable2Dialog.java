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
 * Picks a table of the home shop that has a held sale (POSMAS_HOLD with its table), to take the
 * sale up again. linkZoneId and linkDocId (the held sale's doc id) are set when OK closes it with
 * a row chosen; isCancelled is true when it closes otherwise.
 */
public class PosPickTable2Dialog extends PosDialog {

    public JTable tableTable = new JTable();
    public String linkZoneId;
    public String linkDocId;
    private boolean cancelled = true;

    public PosPickTable2Dialog() {
        super("Table");
        // Only tables of this shop with a held sale are listed, in zone then table order. A table
        // with several held sales shows once per sale.
        final List<Vector> rows = EpbApplicationUtility.getResultList("SELECT T.ZONE_ID, T.TABLE_ID, T.NAME, H.DOC_ID FROM POSMAS_HOLD H, POS_SHOP_TABLE T WHERE H.SHOP_ID = ? AND T.SHOP_ID = H.SHOP_ID AND T.TABLE_ID = H.TABLE_ID ORDER BY T.ZONE_ID, T.TABLE_ID", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId}));
        // A null result gives an empty table, so OK can never succeed.
        tableTable.setModel(new DefaultTableModel(rows == null ? new Vector<Vector>() : new Vector<Vector>(rows), new Vector<String>(Arrays.asList("Zone", "Table", "Name", "Doc ID"))) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        tableTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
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
        // Columns 0 and 3 follow the SELECT order (ZONE_ID, TABLE_ID, NAME, DOC_ID), so reordering
        // the query breaks these reads.
        linkZoneId = (String) tableTable.getValueAt(row, 0);
        linkDocId = (String) tableTable.getValueAt(row, 3);
        cancelled = false;
        return true;
    }
}
