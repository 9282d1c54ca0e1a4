package com.solrolin.app.posn.ui;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosShopPayMethod;
import com.solrolin.app.posn.internal.ScaledIdImageGetter;
import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.PosPmIdComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;

/**
 * Payment dialog. Handles the pay method toggle buttons, the numeric keypad input,
 * enabling and disabling of the controls, and the quick-pay and function key dispatch.
 */
public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private final Map<String, JToggleButton> pmIdToToggleButtonMapping = new HashMap<>();
    private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<>();

    private void setupPayHotKey() {
        String actionKeyAltF1 = "theAction";
        KeyStroke strokeAltF1 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.ALT_MASK, false);
        Action actionAltF1 = new MyActionListener("ALT+F1");
        payMethod1ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF1, actionKeyAltF1);
        payMethod1ToggleButton.getActionMap().put(actionKeyAltF1, actionAltF1);
        payMethod1ToggleButton.addActionListener(actionAltF1);

        String actionKeyAltF2 = "theAction";
        KeyStroke strokeAltF2 = KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.ALT_MASK, false);
        Action actionAltF2 = new MyActionListener("ALT+F2");
        payMethod2ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF2, actionKeyAltF2);
        payMethod2ToggleButton.getActionMap().put(actionKeyAltF2, actionAltF2);
        payMethod2ToggleButton.addActionListener(actionAltF2);

        String actionKeyAltF3 = "theAction";
        KeyStroke strokeAltF3 = KeyStroke.getKeyStroke(KeyEvent.VK_F3, InputEvent.ALT_MASK, false);
        Action actionAltF3 = new MyActionListener("ALT+F3");
        payMethod3ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF3, actionKeyAltF3);
        payMethod3ToggleButton.getActionMap().put(actionKeyAltF3, actionAltF3);
        payMethod3ToggleButton.addActionListener(actionAltF3);

        String actionKeyAltF4 = "theAction";
        KeyStroke strokeAltF4 = KeyStroke.getKeyStroke(KeyEvent.VK_F4, InputEvent.ALT_MASK, false);
        Action actionAltF4 = new MyActionListener("ALT+F4");
        payMethod4ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF4, actionKeyAltF4);
        payMethod4ToggleButton.getActionMap().put(actionKeyAltF4, actionAltF4);
        payMethod4ToggleButton.addActionListener(actionAltF4);

        String actionKeyAltF5 = "theAction";
        KeyStroke strokeAltF5 = KeyStroke.getKeyStroke(KeyEvent.VK_F5, InputEvent.ALT_MASK, false);
        Action actionAltF5 = new MyActionListener("ALT+F5");
        payMethod5ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF5, actionKeyAltF5);
        payMethod5ToggleButton.getActionMap().put(actionKeyAltF5, actionAltF5);
        payMethod5ToggleButton.addActionListener(actionAltF5);

        String actionKeyAltF6 = "theAction";
        KeyStroke strokeAltF6 = KeyStroke.getKeyStroke(KeyEvent.VK_F6, InputEvent.ALT_MASK, false);
        Action actionAltF6 = new MyActionListener("ALT+F6");
        payMethod6ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF6, actionKeyAltF6);
        payMethod6ToggleButton.getActionMap().put(actionKeyAltF6, actionAltF6);
        payMethod6ToggleButton.addActionListener(actionAltF6);

        String actionKeyAltF7 = "theAction";
        KeyStroke strokeAltF7 = KeyStroke.getKeyStroke(KeyEvent.VK_F7, InputEvent.ALT_MASK, false);
        Action actionAltF7 = new MyActionListener("ALT+F7");
        payMethod7ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF7, actionKeyAltF7);
        payMethod7ToggleButton.getActionMap().put(actionKeyAltF7, actionAltF7);
        payMethod7ToggleButton.addActionListener(actionAltF7);

        String actionKeyAltF8 = "theAction";
        KeyStroke strokeAltF8 = KeyStroke.getKeyStroke(KeyEvent.VK_F8, InputEvent.ALT_MASK, false);
        Action actionAltF8 = new MyActionListener("ALT+F8");
        payMethod8ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF8, actionKeyAltF8);
        payMethod8ToggleButton.getActionMap().put(actionKeyAltF8, actionAltF8);
        payMethod8ToggleButton.addActionListener(actionAltF8);

        String actionKeyAltF9 = "theAction";
        KeyStroke strokeAltF9 = KeyStroke.getKeyStroke(KeyEvent.VK_F9, InputEvent.ALT_MASK, false);
        Action actionAltF9 = new MyActionListener("ALT+F9");
        payMethod9ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF9, actionKeyAltF9);
        payMethod9ToggleButton.getActionMap().put(actionKeyAltF9, actionAltF9);
        payMethod9ToggleButton.addActionListener(actionAltF9);

        String actionKeyAltF10 = "theAction";
        KeyStroke strokeAltF10 = KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.ALT_MASK, false);
        Action actionAltF10 = new MyActionListener("ALT+F10");
        payMethod10ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF10, actionKeyAltF10);
        payMethod10ToggleButton.getActionMap().put(actionKeyAltF10, actionAltF10);
        payMethod10ToggleButton.addActionListener(actionAltF10);

        String actionKeyAltF11 = "theAction";
        KeyStroke strokeAltF11 = KeyStroke.getKeyStroke(KeyEvent.VK_F11, InputEvent.ALT_MASK, false);
        Action actionAltF11 = new MyActionListener("ALT+F11");
        payMethod11ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF11, actionKeyAltF11);
        payMethod11ToggleButton.getActionMap().put(actionKeyAltF11, actionAltF11);
        payMethod11ToggleButton.addActionListener(actionAltF11);

        String actionKeyAltF12 = "theAction";
        KeyStroke strokeAltF12 = KeyStroke.getKeyStroke(KeyEvent.VK_F12, InputEvent.ALT_MASK, false);
        Action actionAltF12 = new MyActionListener("ALT+F12");
        payMethod12ToggleButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(strokeAltF12, actionKeyAltF12);
        payMethod12ToggleButton.getActionMap().put(actionKeyAltF12, actionAltF12);
        payMethod12ToggleButton.addActionListener(actionAltF12);
    }

    class MyActionListener extends AbstractAction {

        MyActionListener(String actionName) {
            super(actionName);
        }

        @Override
        public void actionPerformed(ActionEvent the) {
            if (getValue(Action.NAME).equals("ALT+F1")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F2")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F3")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F4")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F5")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F6")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F7")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F8")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F9")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F10")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F11")) {
                payMethodToggleButtonActionPerformed(the);
            } else if (getValue(Action.NAME).equals("ALT+F12")) {
                payMethodToggleButtonActionPerformed(the);
            }
        }
    }

    private void linkPayMethods() {
        try {
            payMethod1ToggleButton.setEnabled(false);
            payMethod2ToggleButton.setEnabled(false);
            payMethod3ToggleButton.setEnabled(false);
            payMethod4ToggleButton.setEnabled(false);
            payMethod5ToggleButton.setEnabled(false);
            payMethod6ToggleButton.setEnabled(false);
            payMethod7ToggleButton.setEnabled(false);
            payMethod8ToggleButton.setEnabled(false);
            payMethod9ToggleButton.setEnabled(false);
            payMethod10ToggleButton.setEnabled(false);
            payMethod11ToggleButton.setEnabled(false);
            payMethod12ToggleButton.setEnabled(false);

            List<PosShopPayMethod> posShopPayMethods;

            posShopPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosShopPayMethod.class,
                    "SELECT * FROM POS_SHOP_PAY_METHOD"
                    + " WHERE ORG_ID = ?"
                    + " AND SHOP_ID = ?"
                    + " ORDER BY SORT_NUM",
                    Arrays.asList(
                            new Object[]{
                                EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                EpbPosGloabl.epbPoslogic.epbPosSetting.shopId
                            }));

            if (posShopPayMethods == null || posShopPayMethods.isEmpty()) {
                return;
            }

            for (int i = 0; i < posShopPayMethods.size(); i++) {
                PosShopPayMethod posShopPayMethod = posShopPayMethods.get(i);
                PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                        "SELECT * FROM POS_PAY_METHOD"
                        + " WHERE ORG_ID = ?"
                        + " AND PM_ID = ? ",
                        Arrays.asList(
                                new Object[]{
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                    posShopPayMethod.getPmId()
                                }));
                String pmId = posPayMethod == null ? posShopPayMethod.getPmId() : posPayMethod.getPmId();
                String pmName = posPayMethod == null ? "?"
                        : posPayMethod.getName().length() > 7
                        ? "<html>" + posPayMethod.getName().substring(0, 7) + "<br><center>" + posPayMethod.getName().substring(7) + "</center></html>"
                        : posPayMethod.getName();

                if (i == 0) {
                    link(pmId, pmName, payMethod1ToggleButton);
                } else if (i == 1) {
                    link(pmId, pmName, payMethod2ToggleButton);
                } else if (i == 2) {
                    link(pmId, pmName, payMethod3ToggleButton);
                } else if (i == 3) {
                    link(pmId, pmName, payMethod4ToggleButton);
                } else if (i == 4) {
                    link(pmId, pmName, payMethod5ToggleButton);
                } else if (i == 5) {
                    link(pmId, pmName, payMethod6ToggleButton);
                } else if (i == 6) {
                    link(pmId, pmName, payMethod7ToggleButton);
                } else if (i == 7) {
                    link(pmId, pmName, payMethod8ToggleButton);
                } else if (i == 8) {
                    link(pmId, pmName, payMethod9ToggleButton);
                } else if (i == 9) {
                    link(pmId, pmName, payMethod10ToggleButton);
                } else if (i == 10) {
                    link(pmId, pmName, payMethod11ToggleButton);
                } else if (i == 11) {
                    link(pmId, pmName, payMethod12ToggleButton);
                }
            }

            if (posPmIdComboBox.getSelectedItem() != null) {
                String selPayMethod = posPmIdComboBox.getSelectedItem() == null ? null : posPmIdComboBox.getSelectedItem().toString();
                JToggleButton tabtn = pmIdToToggleButtonMapping.get(selPayMethod);
                if (tabtn != null) {
                    tabtn.setSelected(true);
                    tabtn.setForeground(Color.RED);
                }
            }

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void link(String pmId, String pmName, JToggleButton linkedToggleButton) {
        try {
            JLabel container = new JLabel();
            container.setSize(80, 80);

            Icon idImageIcon = new ScaledIdImageGetter().getIdImage(pmId, container);
            if (idImageIcon != null) {
                linkedToggleButton.setIcon(idImageIcon);
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDefPay.equals("B")) {
                    linkedToggleButton.setToolTipText(pmId);
                } else {
                    linkedToggleButton.setToolTipText(pmName);
                }
            } else {
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDefPay.equals("B")) {
                    linkedToggleButton.setText(pmName);
                    linkedToggleButton.setToolTipText(pmId);
                } else {
                    linkedToggleButton.setText(pmId);
                    linkedToggleButton.setToolTipText(pmName);
                }

            }

            linkedToggleButton.setEnabled(true);
            pmIdToToggleButtonMapping.put(pmId, linkedToggleButton);
            toggleButtonToPmIdMapping.put(linkedToggleButton, pmId);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void numberButtonActionPerformed(ActionEvent evt) {
        try {
            JTextField targetTextField = amountTextField.isFocusOwner() ? amountTextField : refFormattedTextField.isFocusOwner() ? refFormattedTextField : null;
            if (targetTextField == null) {
                amountTextField.requestFocusInWindow();
                amountTextField.setCaretPosition(amountTextField.getText() == null ? 0 : amountTextField.getText().length());
                return;
            }

            String pressedValue = evt.getSource() == oneButton ? "1" : evt.getSource() == twoButton ? "2" : evt.getSource() == threeButton ? "3" : evt.getSource() == fourButton ? "4" : evt.getSource() == fiveButton ? "5" : evt.getSource() == sixButton ? "6" : evt.getSource() == sevenButton ? "7" : evt.getSource() == eightButton ? "8" : evt.getSource() == nineButton ? "9" : evt.getSource() == zeroButton ? "0" : evt.getSource() == pointButton ? "." : evt.getSource() == backSpaceButton ? null : "";
            String exgText = targetTextField.getText() == null ? "" : targetTextField.getSelectionStart() == targetTextField.getSelectionEnd() ? (targetTextField instanceof JFormattedTextField ? (((JFormattedTextField) targetTextField).getFormatterFactory() == null ? targetTextField.getText() : targetTextField.getText().replace("-", "").replace(" ", "")) : targetTextField.getText()) : "";
            if (pressedValue == null) {
                targetTextField.setText(exgText.length() == 0 ? exgText : exgText.substring(0, exgText.length() - 1));
            } else if (pressedValue.equals(".")) {
                if (exgText.contains(".")) {
                    targetTextField.setText(exgText);
                } else if (exgText.length() == 0) {
                    targetTextField.setText("0" + pressedValue);
                } else {
                    targetTextField.setText(exgText + pressedValue);
                }
            } else {
                targetTextField.setText(exgText + pressedValue);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void payMethodToggleButtonActionPerformed(ActionEvent evt) {
        try {
            JToggleButton tempToggleButton = (JToggleButton) evt.getSource();
            if (tempToggleButton != null) {
                tempToggleButton.setForeground(Color.RED);

                for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                    if (toggleButton != tempToggleButton) {
                        toggleButton.setForeground(Color.BLACK);
                    }
                }
            }

            String pmId = toggleButtonToPmIdMapping.get(evt.getSource());
            if (pmId == null) {
                return;
            }
            posPmIdComboBox.setSelectedItem(pmId);
            selectChanged(posPmIdComboBox.getSelectedItem() + "", false);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void freeze() {
        freeze(null);
    }

    private void freeze(String excludedDefPmId) {
        try {
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                if (excludedDefPmId != null && excludedDefPmId.trim().length() != 0 && excludedDefPmId.equals(toggleButtonToPmIdMapping.get(toggleButton) == null ? "" : toggleButtonToPmIdMapping.get(toggleButton))) {
                    toggleButton.setEnabled(true);
                } else {
                    toggleButton.setEnabled(false);
                }
            }

            oneButton.setEnabled(false);
            twoButton.setEnabled(false);
            threeButton.setEnabled(false);
            fourButton.setEnabled(false);
            fiveButton.setEnabled(false);
            sixButton.setEnabled(false);
            sevenButton.setEnabled(false);
            eightButton.setEnabled(false);
            nineButton.setEnabled(false);
            zeroButton.setEnabled(false);
            pointButton.setEnabled(false);
            backSpaceButton.setEnabled(false);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void unfreeze() {
        try {
            for (JToggleButton toggleButton : toggleButtonToPmIdMapping.keySet()) {
                toggleButton.setEnabled(true);
            }

            oneButton.setEnabled(true);
            twoButton.setEnabled(true);
            threeButton.setEnabled(true);
            fourButton.setEnabled(true);
            fiveButton.setEnabled(true);
            sixButton.setEnabled(true);
            sevenButton.setEnabled(true);
            eightButton.setEnabled(true);
            nineButton.setEnabled(true);
            zeroButton.setEnabled(true);
            pointButton.setEnabled(true);
            backSpaceButton.setEnabled(true);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void pay10() {
        if (amountTextField.isEnabled()) {
            amountTextField.setText("10");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    private void pay50() {
        if (amountTextField.isEnabled()) {
            amountTextField.setText("50");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    private void pay100() {
        if (amountTextField.isEnabled()) {
            amountTextField.setText("100");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    @Override
    public void doButtonWithMapString(String inputString) {
        if(!doTriggerLovVerify()){
            return;
        }
        for (String inputString1 : EpbPosGloabl.epbPoslogic.epbPosSetting.inputStringToFunctionKey.keySet()) {
            if (inputString1.equals(inputString)) {
                String functionKey = EpbPosGloabl.epbPoslogic.epbPosSetting.inputStringToFunctionKey.get(inputString1).toString();
                if (functionKey.equals("F25")) {
                    doKeyF1();
                } else if (functionKey.equals("F28")) {
                    pay10();
                } else if (functionKey.equals("F29")) {
                    pay50();
                } else if (functionKey.equals("F30")) {
                    pay100();
                } else if (functionKey.equals("F31")) {
                    payMethod1ToggleButton.doClick();
                } else if (functionKey.equals("F32")) {
                    payMethod2ToggleButton.doClick();
                } else if (functionKey.equals("F33")) {
                    payMethod3ToggleButton.doClick();
                } else if (functionKey.equals("F34")) {
                    payMethod4ToggleButton.doClick();
                } else if (functionKey.equals("F35")) {
                    payMethod5ToggleButton.doClick();
                } else if (functionKey.equals("F36")) {
                    payMethod6ToggleButton.doClick();
                } else if (functionKey.equals("F37")) {
                    posPmIdComboBox.showPopup();
                    posPmIdComboBox.requestFocus();
                }
            }
        }
    }

    public JTextField amountTextField;
    public JButton backSpaceButton;
    public JButton eightButton;
    public JButton fiveButton;
    public JButton fourButton;
    public JButton nineButton;
    public JButton oneButton;
    public JToggleButton payMethod10ToggleButton;
    public JToggleButton payMethod11ToggleButton;
    public JToggleButton payMethod12ToggleButton;
    public JToggleButton payMethod1ToggleButton;
    public JToggleButton payMethod2ToggleButton;
    public JToggleButton payMethod3ToggleButton;
    public JToggleButton payMethod4ToggleButton;
    public JToggleButton payMethod5ToggleButton;
    public JToggleButton payMethod6ToggleButton;
    public JToggleButton payMethod7ToggleButton;
    public JToggleButton payMethod8ToggleButton;
    public JToggleButton payMethod9ToggleButton;
    public JButton pointButton;
    public PosPmIdComboBox posPmIdComboBox;
    public JFormattedTextField refFormattedTextField;
    public JButton sevenButton;
    public JButton sixButton;
    public JButton threeButton;
    public JButton twoButton;
    public JButton zeroButton;
}
