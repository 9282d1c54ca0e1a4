/*
 * Builds the float form. The base dialog runs doCheckForOK on OK or Enter, and the check reads the
 * verify flag and the expected float from the shared station settings. The dialog closes only when
 * the check returns true.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.GridLayout;
import java.math.BigDecimal;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Takes the float counted in the drawer at day end; where the shop verifies its float
 * (POS_SHOP_MAS.VERIFY_FLOAT_FLG "Y") it must be the shop's float amount. success is set when OK
 * closes it.
 */
public class PosDayEndVerifyFloatDialog extends PosDialog {

    public JTextField floatAmtTextField = new JTextField(12);
    public boolean success = false;

    public PosDayEndVerifyFloatDialog() {
        super("Verify Float");
        final JPanel fieldPanel = new JPanel(new GridLayout(1, 2));
        fieldPanel.add(new JLabel("Float"));
        fieldPanel.add(floatAmtTextField);
        layOutWithOkAndExit(fieldPanel);
    }

    @Override
    public boolean doCheckForOK() {
        BigDecimal floatAmt;
        try {
            floatAmt = new BigDecimal(floatAmtTextField.getText().trim());
        } catch (NumberFormatException ex) {
            floatAmt = null;
        }
        // Without the flag "Y", any number passes. With it, the amount must equal the settings'
        // floatAmt under compareTo, which ignores scale, so "100" matches 100.00 but "99.99" is
        // refused.
        if (floatAmt == null
                || ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.verifyFloatFlg) && floatAmt.compareTo(EpbPosGloabl.epbPoslogic.epbPosSetting.floatAmt) != 0)) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosDayEndVerifyFloatDialog.class.getSimpleName(), "MSG_ID_1", "The float is not right!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // success is set only here, so closing with Exit, Escape or the window leaves it false.
        success = true;
        return true;
    }
}
