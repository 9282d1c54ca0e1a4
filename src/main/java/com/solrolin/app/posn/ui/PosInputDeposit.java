/*
 * Shows the sale's grand total, taken from the shared sale state, next to a deposit field. It lays
 * out OK and Exit itself, with the same key listeners the base layout adds. doCheckForOK parses
 * the deposit and bounds it by the total field's text, and the base dialog closes on true, leaving
 * success and amount set.
 */
package com.solrolin.app.posn.ui;

import com.solrolin.app.posn.util.EpbPosGloabl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.math.BigDecimal;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Takes the deposit paid now on a deposit sale: an amount not below zero and not above the sale's
 * total (shown when the caller sets it). success and amount are set when OK closes it.
 */
public class PosInputDeposit extends PosDialog {

    public JTextField totalAmtTextField = new JTextField(12);
    public JTextField amountTextField = new JTextField(12);
    public boolean success = false;
    public BigDecimal amount;

    public PosInputDeposit() {
        super("Deposit");
        totalAmtTextField.setEditable(false);
        // the sale's total, which the deposit may not pass
        totalAmtTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.grandTotal.toPlainString());
        final JPanel fieldPanel = new JPanel(new GridLayout(2, 2));
        fieldPanel.add(new JLabel("Total"));
        fieldPanel.add(totalAmtTextField);
        fieldPanel.add(new JLabel("Deposit"));
        fieldPanel.add(amountTextField);
        final JButton okButton = new JButton("OK");
        final JButton exitButton = new JButton("Exit");
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(exitButton);
        getContentPane().add(fieldPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setupTriggersForOkButton(okButton);
        setupTriggersForExitButton(exitButton);
        // This call comes after every field is on the content pane, because it only reaches
        // components present at that point. Enter, Escape, F1 and F2 in the deposit field then act
        // like the buttons.
        addKeyListenerForAllFocusableComponent();
        pack();
        setLocationRelativeTo(null);
    }

    @Override
    public boolean doCheckForOK() {
        final BigDecimal deposit;
        try {
            deposit = new BigDecimal(amountTextField.getText().trim());
        } catch (NumberFormatException ex) {
            EpbSimpleMessenger.showSimpleMessage(EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosInputDeposit.class.getSimpleName(), "MSG_ID_1", "Please input deposit amount!"));
            return false;
        }
        // The upper bound rests on the field's text, so a caller that changes that text changes
        // the limit. An empty field drops the upper bound altogether.
        final String total = totalAmtTextField.getText() == null ? "" : totalAmtTextField.getText().trim();
        // With a total of 100.00, deposits of 0 and 100 pass, because compareTo gives 0 at the
        // total. Deposits of 100.01 or -5 are refused.
        if (deposit.signum() < 0 || (total.length() != 0 && deposit.compareTo(new BigDecimal(total)) > 0)) {
            EpbSimpleMessenger.showSimpleMessage(EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosInputDeposit.class.getSimpleName(), "MSG_ID_2", "Deposit amount must be between 0 and the total!"));
            return false;
        }
        // amount is set only here, so a refused try leaves it as it was.
        amount = deposit;
        success = true;
        return true;
    }
}
