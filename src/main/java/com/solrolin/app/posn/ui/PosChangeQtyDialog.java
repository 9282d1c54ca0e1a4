/*
 * Builds the quantity form. The base dialog runs doCheckForOK on OK or Enter and closes only when
 * it returns true; success, qty and applyAll then hold the result.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.GridLayout;
import java.math.BigDecimal;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the new quantity of a sale line, and whether it goes on all lines (applyAll); success
 * and qty (a number other than zero) are set when OK closes it.
 */
public class PosChangeQtyDialog extends PosDialog {

    public JTextField qtyTextField = new JTextField(12);
    public JCheckBox applyAllCheckBox = new JCheckBox("All Lines");
    public boolean success = false;
    public boolean applyAll = false;
    public BigDecimal qty;

    public PosChangeQtyDialog() {
        super("Change Quantity");
        final JPanel fieldPanel = new JPanel(new GridLayout(2, 2));
        fieldPanel.add(new JLabel("Quantity"));
        fieldPanel.add(qtyTextField);
        fieldPanel.add(new JLabel());
        fieldPanel.add(applyAllCheckBox);
        layOutWithOkAndExit(fieldPanel);
    }

    @Override
    public boolean doCheckForOK() {
        try {
            // Text such as " 3 " parses to 3. Text that is not a number leaves qty null for the
            // check below.
            qty = new BigDecimal(qtyTextField.getText().trim());
        } catch (NumberFormatException ex) {
            qty = null;
        }
        // Only zero and unparsable input are refused. "0.00" has signum 0 and is refused, while a
        // negative such as "-2" passes.
        if (qty == null || qty.signum() == 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosChangeQtyDialog.class.getSimpleName(), "MSG_ID_1", "Please input a quantity!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // If a caller disables the box, applyAll comes out false even when the box was ticked.
        applyAll = applyAllCheckBox.isEnabled() && applyAllCheckBox.isSelected();
        success = true;
        return true;
    }
}
