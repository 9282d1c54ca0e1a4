/*
 * The constructor fills in the given doc id and reads that receipt's current invoice number for
 * display. The doc id field stays editable, so OK re-validates whatever it holds. Two lookups must
 * both pass before the two updates run: first the invoice line is tied to the doc id, then the
 * receipt header takes the new number.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.GridLayout;
import java.util.Arrays;
import java.util.Vector;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Gives a receipt of this station a new tax invoice number (under invoice control, in place of a
 * reprint): the receipt's doc id starts as the latest one, its invoice number is shown; OK takes a
 * registered invoice number of the shop not yet used (POS_TAXINV_LINE without a doc id), puts it on
 * the receipt (POSMAS.TAX_INV_NO) and marks it used by the receipt.
 */
public class PosTaxInvResetDialog extends PosDialog {

    public JTextField docIdTextField = new JTextField(20);
    public JTextField taxInvNoTextField = new JTextField(20);
    public JTextField newTaxInvNoTextField = new JTextField(20);

    public PosTaxInvResetDialog(String docId) {
        super("Tax Invoice Reset");
        docIdTextField.setText(docId);
        taxInvNoTextField.setEditable(false);
        // The lookup is filtered by POS number too, so a doc id of another station shows an empty
        // invoice number; a null column also shows as empty.
        final Vector posmas = EpbApplicationUtility.getSingleResult("SELECT TAX_INV_NO FROM POSMAS WHERE DOC_ID = ? AND POS_NO = ?", Arrays.asList(new Object[]{docId, EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
        taxInvNoTextField.setText(posmas == null || posmas.get(0) == null ? "" : posmas.get(0).toString());
        final JPanel fieldPanel = new JPanel(new GridLayout(3, 2));
        fieldPanel.add(new JLabel("Doc ID"));
        fieldPanel.add(docIdTextField);
        fieldPanel.add(new JLabel("Tax Invoice No"));
        fieldPanel.add(taxInvNoTextField);
        fieldPanel.add(new JLabel("New Tax Invoice No"));
        fieldPanel.add(newTaxInvNoTextField);
        layOutWithOkAndExit(fieldPanel);
    }

    @Override
    public boolean doCheckForOK() {
        final String docId = docIdTextField.getText().trim();
        final String newTaxInvNo = newTaxInvNoTextField.getText().trim();
        // The doc id is checked again here because the user may have changed the field after the
        // dialog opened.
        if (EpbApplicationUtility.getSingleResult("SELECT DOC_ID FROM POSMAS WHERE DOC_ID = ? AND POS_NO = ?", Arrays.asList(new Object[]{docId, EpbPosGloabl.epbPoslogic.epbPosSetting.posNo})) == null) {
            EpbSimpleMessenger.showSimpleMessage(EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosTaxInvResetDialog.class.getSimpleName(), "MSG_ID_1", "Invalid doc id!"));
            return false;
        }
        // Only a number of this shop whose DOC_ID is still null passes, so a number already tied
        // to a receipt is rejected.
        if (EpbApplicationUtility.getSingleResult("SELECT INV_NO FROM POS_TAXINV_LINE WHERE SHOP_ID = ? AND INV_NO = ? AND DOC_ID IS NULL", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, newTaxInvNo})) == null) {
            EpbSimpleMessenger.showSimpleMessage(EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosTaxInvResetDialog.class.getSimpleName(), "MSG_ID_2", "Invalid tax invoice no!"));
            return false;
        }
        // The line update matches by shop and number only, the lookup above having shown its
        // DOC_ID is null. The line of the receipt's previous invoice number is not changed here.
        EpbApplicationUtility.execute("UPDATE POS_TAXINV_LINE SET DOC_ID = ? WHERE SHOP_ID = ? AND INV_NO = ?", Arrays.asList(new Object[]{docId, EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, newTaxInvNo}));
        EpbApplicationUtility.execute("UPDATE POSMAS SET TAX_INV_NO = ? WHERE DOC_ID = ? AND POS_NO = ?", Arrays.asList(new Object[]{newTaxInvNo, docId, EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
        return true;
    }
}
