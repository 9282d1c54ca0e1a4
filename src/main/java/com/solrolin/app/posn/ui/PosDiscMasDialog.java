package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscMas;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.List;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * Picks the discount reason of a price or discount change (type "D", the one the sale screen
 * asks for; the reasons are the same for any type) from the reasons of the station's
 * organisation, its master organisation or of none (POS_DISC_MAS); success, discId and discName
 * are set when OK closes it on a chosen reason.
 */
public class PosDiscMasDialog extends PosDialog {

    public DefaultTableModel discMasTableModel = new DefaultTableModel(new Object[]{"Disc ID", "Name"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    public JTable discMasTable = new JTable(discMasTableModel);
    public boolean success = false;
    public String discId;
    public String discName;

    public PosDiscMasDialog(String type) {
        super("Discount Reason");
        discMasTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        final String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
        // Offers reasons with no org (NULL or empty), the station's org, or the master org EP_ORG
        // gives for it. The same orgId is bound to both places.
        final List<PosDiscMas> posDiscMasList = EpbApplicationUtility.getEntityBeanResultList(PosDiscMas.class,
            "SELECT * FROM POS_DISC_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ORDER BY DISC_ID",
                Arrays.asList(new Object[]{orgId, orgId}));
        for (PosDiscMas posDiscMas : posDiscMasList) {
            discMasTableModel.addRow(new Object[]{posDiscMas.getDiscId(), posDiscMas.getDiscName()});
        }
        layOutWithOkAndExit(new JScrollPane(discMasTable));
    }

    @Override
    public boolean doCheckForOK() {
        // Nothing selected shows the message and keeps the dialog open.
        final int row = discMasTable.getSelectedRow();
        if (row < 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosDiscMasDialog.class.getSimpleName(), "MSG_ID_1", "Please choose a discount reason!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // row is a view index. The table has no sorter, so it equals the model row.
        discId = (String) discMasTableModel.getValueAt(row, 0);
        discName = (String) discMasTableModel.getValueAt(row, 1);
        success = true;
        return true;
    }
}
