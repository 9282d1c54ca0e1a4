package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpUser;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.GridLayout;
import java.util.Arrays;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Takes the user who closes the station's day (the station's user to begin with), a user of the
 * program (EP_USER); when OK closes it, success is set and the user is the day close user of the
 * settings (dayCloseUserId, dayCloseUserName).
 */
public class PosDayEndUserDialog extends PosDialog {

    public JTextField userIdTextField = new JTextField(15);
    public boolean success = false;

    public PosDayEndUserDialog() {
        super("Day End");
        // Starts with the station's user, so pressing OK alone closes the day as that user.
        userIdTextField.setText(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
        final JPanel fieldPanel = new JPanel(new GridLayout(1, 2));
        fieldPanel.add(new JLabel("User"));
        fieldPanel.add(userIdTextField);
        layOutWithOkAndExit(fieldPanel);
    }

    @Override
    public boolean doCheckForOK() {
        // The trimmed id must match an EP_USER row. A blank id finds none and gets the message.
        final EpUser epUser = EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class,
            "SELECT * FROM EP_USER WHERE USER_ID = ?",
                Arrays.asList(new Object[]{userIdTextField.getText().trim()}));
        if (epUser == null) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosDayEndUserDialog.class.getSimpleName(), "MSG_ID_1", "Invalid user!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // Set before dayEnd runs. They are not undone when dayEnd returns false; the dialog then
        // stays open and success stays false.
        EpbPosGloabl.epbPoslogic.epbPosSetting.dayCloseUserId = epUser.getUserId();
        EpbPosGloabl.epbPoslogic.epbPosSetting.dayCloseUserName = epUser.getName();
        // the station's day close for the day close user
        if (!EpbPosLogicEx.dayEnd()) {
            return false;
        }
        success = true;
        return true;
    }
}
