/*
 * Builds the price change form, and the base dialog runs doCheckForOK on OK or Enter, closing only
 * when it returns true. The check parses and bounds the amount first, and only then copies the
 * type and applyAll choices into the public fields. The PLU and name fields are read-only and are
 * left empty here. After the modal dialog returns, success, amount, type and applyAll hold the
 * result.
 */
package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.GridLayout;
import java.math.BigDecimal;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Asks for the new price of a sale line (its item shown): the unit net price or the line's total
 * (type TYPE_NET_PRICE or TYPE_LINE_TOTAL), and whether it goes on all lines (applyAll); success
 * and amount (a number not below zero) are set when OK closes it.
 */
public class PosChangePriceDialog extends PosDialog {

    /**
     * The code stored in type on OK: P means the amount is a unit net price, T means it is the
     * whole line's total.
     */
    public static final String TYPE_NET_PRICE = "P";
    public static final String TYPE_LINE_TOTAL = "T";

    public JTextField pluIdTextField = new JTextField(15);
    public JTextField nameTextField = new JTextField(20);
    public JRadioButton netPriceRadioButton = new JRadioButton("Net Price");
    public JRadioButton lineTotalRadioButton = new JRadioButton("Line Total");
    public JTextField amountTextField = new JTextField(12);
    public JCheckBox applyAllCheckBox = new JCheckBox("All Lines");
    public boolean success = false;
    public boolean applyAll = false;
    public String type;
    public BigDecimal amount;

    public PosChangePriceDialog() {
        super("Change Price");
        pluIdTextField.setEditable(false);
        nameTextField.setEditable(false);
        // The group makes the two buttons exclusive, and net price is selected from the start, so
        // a type exists even if the user never touches them.
        final ButtonGroup typeButtonGroup = new ButtonGroup();
        typeButtonGroup.add(netPriceRadioButton);
        typeButtonGroup.add(lineTotalRadioButton);
        netPriceRadioButton.setSelected(true);
        final JPanel fieldPanel = new JPanel(new GridLayout(5, 2));
        fieldPanel.add(new JLabel("PLU"));
        fieldPanel.add(pluIdTextField);
        fieldPanel.add(new JLabel("Name"));
        fieldPanel.add(nameTextField);
        fieldPanel.add(netPriceRadioButton);
        fieldPanel.add(lineTotalRadioButton);
        fieldPanel.add(new JLabel("Amount"));
        fieldPanel.add(amountTextField);
        fieldPanel.add(new JLabel());
        fieldPanel.add(applyAllCheckBox);
        layOutWithOkAndExit(fieldPanel);
    }

    @Override
    public boolean doCheckForOK() {
        try {
            // The trimmed text is parsed, so "12.50" gives 12.50. Text such as "abc", or an empty
            // field, throws, and amount is cleared so the check below refuses it.
            amount = new BigDecimal(amountTextField.getText().trim());
        } catch (NumberFormatException ex) {
            amount = null;
        }
        // Zero passes but a negative does not: "0" is accepted, while "-1" shows the message and
        // keeps the dialog open.
        if (amount == null || amount.signum() < 0) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosChangePriceDialog.class.getSimpleName(), "MSG_ID_1", "Please input a price!", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        // Type and applyAll are read only after the amount has passed, so a refused try leaves
        // them as they were.
        type = lineTotalRadioButton.isSelected() ? TYPE_LINE_TOTAL : TYPE_NET_PRICE;
        applyAll = applyAllCheckBox.isSelected();
        success = true;
        return true;
    }
}
