/*
 * The constructor queries the held sales of the station's shop once and fills a read-only,
 * single-select table with them. The base dialog runs doCheckForOK on OK or Enter; the check
 * copies the chosen row's document id and lets the dialog close. success and docId then hold the
 * result.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Picks a held sale of the station's shop (POSMAS_HOLD) to take up again; success and docId are
 * set when OK closes it on a chosen sale.
 */
public class PosHoldDialog extends PosDialog {

    public DefaultTableModel holdTableModel = new DefaultTableModel(new Object[]{"Doc ID", "Doc Date", "VIP", "Grand Total"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    public JTable holdTable = new JTable(holdTableModel);
    public boolean success = false;
    public String docId;

    public PosHoldDialog() {
        super("Held Documents");
        holdTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Each result row is a Vector whose values follow the SELECT order, which matches the four
        // table columns, so rows are added unchanged.
        final List<Vector> holdRows = EpbApplicationUtility.getResultList(
            "SELECT DOC_ID, DOC_DATE, VIP_ID, GRANT_TOTAL FROM POSMAS_HOLD WHERE SHOP_ID = ? ORDER BY DOC_ID",
                Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId}));
        // A null result is treated as no held sales and leaves the table empty.
        if (holdRows != null) {
            for (Vector holdRow : holdRows) {
                holdTableModel.addRow(holdRow);
            }
        }
        layOutWithOkAndExit(new JScrollPane(holdTable));
    }

    @Override
    public boolean doCheckForOK() {
        final int row = holdTable.getSelectedRow();
        if (row < 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosHoldDialog.class.getSimpleName(), "MSG_ID_1", "Please choose a held document!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // String.valueOf turns whatever type the DOC_ID cell holds into text.
        docId = String.valueOf(holdTableModel.getValueAt(row, 0));
        success = true;
        return true;
    }
}
