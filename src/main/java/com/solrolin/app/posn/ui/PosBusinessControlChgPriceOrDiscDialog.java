package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.GridLayout;
import java.util.Arrays;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Allows a change of a sale line's price or discount where the shop controls it (POSN setting
 * CHGPRICECONT "Y").
 * The one who allows it is an employee of the station's organisation (EP_EMP) and, when the shop
 * keeps a control password (POS_SHOP_MAS.LUMPSUM_DISC_PWD with its flag "Y"), gives it; success
 * and the employee (getEmpId) are set when OK closes it.
 */
public class PosBusinessControlChgPriceOrDiscDialog extends PosDialog {

    public JTextField empIdTextField = new JTextField(15);
    public JPasswordField passwordField = new JPasswordField(15);
    /**
     * Stays false when the dialog closes without a good OK.
     */
    public boolean success = false;
    private String empId;

    public PosBusinessControlChgPriceOrDiscDialog() {
        this("Change Price Control");
    }

    /**
     * The same control under another title (the return's); its messages are keyed by the class.
     */
    protected PosBusinessControlChgPriceOrDiscDialog(String title) {
        // Subclasses keep these fields and checks and change only the title.
        super(title);
        final JPanel fieldPanel = new JPanel(new GridLayout(2, 2));
        fieldPanel.add(new JLabel("Employee"));
        fieldPanel.add(empIdTextField);
        fieldPanel.add(new JLabel("Password"));
        fieldPanel.add(passwordField);
        layOutWithOkAndExit(fieldPanel);
    }

    public String getEmpId() {
        return empId;
    }

    @Override
    public boolean doCheckForOK() {
        // The employee id is trimmed and looked up within the station's org only.
        final EpEmp epEmp = EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
            "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?",
                Arrays.asList(new Object[]{empIdTextField.getText().trim(), EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
        if (epEmp == null) {
            // Keyed by the runtime class, so the return control looks its text up under its own
            // class name.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", getClass().getSimpleName(), "MSG_ID_1", "Invalid employee!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // The password is checked only when the flag is "Y"; otherwise any text, or none, passes.
        if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.lSumDiscPwdFlg)
                && !EpbPosGloabl.epbPoslogic.epbPosSetting.lSumDiscPwd.equals(new String(passwordField.getPassword()))) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", getClass().getSimpleName(), "MSG_ID_2", "Invalid password!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // Set only once both checks pass; a failed OK leaves empId and success as they were.
        empId = epEmp.getEmpId();
        success = true;
        return true;
    }
}
