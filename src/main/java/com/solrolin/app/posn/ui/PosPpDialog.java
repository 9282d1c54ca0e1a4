package com.solrolin.app.posn.ui;

import java.awt.GridLayout;
import java.math.BigDecimal;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Pays with a prepay card: shows the total to pay and takes the prepay card no and the amount it pays
 * (the total when left empty); success is set when OK closes it.
 */
public class PosPpDialog extends PosDialog {

    public JTextField totalAmtTextField = new JTextField(12);
    public JTextField ppCardIdTextField = new JTextField(20);
    public JTextField payAmtTextField = new JTextField(12);
    public boolean success = false;

    public PosPpDialog() {
        super("Prepay Card");
        // The total is shown only; getPayAmt falls back to it when the pay field is left empty.
        totalAmtTextField.setEditable(false);
        final JPanel fieldPanel = new JPanel(new GridLayout(3, 2));
        fieldPanel.add(new JLabel("Total"));
        fieldPanel.add(totalAmtTextField);
        fieldPanel.add(new JLabel("Prepay Card No"));
        fieldPanel.add(ppCardIdTextField);
        fieldPanel.add(new JLabel("Pay"));
        fieldPanel.add(payAmtTextField);
        layOutWithOkAndExit(fieldPanel);
    }

    public String getPayAmt() {
        final String payAmt = payAmtTextField.getText().trim();
        // Empty pay means the whole total, e.g. total "120.50" with pay "" gives "120.50"; both
        // are trimmed.
        return payAmt.length() == 0 ? totalAmtTextField.getText().trim() : payAmt;
    }

    public String getPpCardId() {
        return ppCardIdTextField.getText().trim();
    }

    @Override
    public boolean doCheckForOK() {
        if (getPpCardId().length() == 0) {
            return false;
        }
        try {
            // This only checks that the text parses as a decimal, so zero and negative amounts
            // pass.
            new BigDecimal(getPayAmt());
        } catch (NumberFormatException ex) {
            return false;
        }
        // success is set only once both checks pass.
        success = true;
        return true;
    }
}
