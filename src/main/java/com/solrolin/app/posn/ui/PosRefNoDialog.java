/*
 * Collects four free-text values without any checks: three text fields sit in a grid above a
 * scrollable remark area. doCheckForOK copies them into public fields and sets success, so callers
 * should read those fields only after success is true.
 */
package com.solrolin.app.posn.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Asks for the sale's reference number, tax reference number, payment method and remark; success
 * and the four values are set when OK closes it.
 */
public class PosRefNoDialog extends PosDialog {

    public JTextField refNoTextField = new JTextField(20);
    public JTextField taxRefNoTextField = new JTextField(20);
    public JTextField pmIdTextField = new JTextField(20);
    public JTextArea remarkTextArea = new JTextArea(3, 20);
    public boolean success = false;
    public String refNo;
    public String taxRefNo;
    public String remark;
    public String pmId;

    public PosRefNoDialog() {
        super("Ref No");
        // Three rows of two columns, a label and its field in each; the remark gets its own scroll
        // pane in the centre so multi-line text can grow.
        final JPanel fieldPanel = new JPanel(new GridLayout(3, 2));
        fieldPanel.add(new JLabel("Ref No"));
        fieldPanel.add(refNoTextField);
        fieldPanel.add(new JLabel("Tax Ref No"));
        fieldPanel.add(taxRefNoTextField);
        fieldPanel.add(new JLabel("Pay Method"));
        fieldPanel.add(pmIdTextField);
        final JButton okButton = new JButton("OK");
        final JButton exitButton = new JButton("Exit");
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(exitButton);
        getContentPane().add(fieldPanel, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(remarkTextArea), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setupTriggersForOkButton(okButton);
        setupTriggersForExitButton(exitButton);
        pack();
        setLocationRelativeTo(null);
    }

    @Override
    public boolean doCheckForOK() {
        // Text is taken as typed, neither trimmed nor required, and OK never fails, so any
        // validation of these values is left to the caller.
        refNo = refNoTextField.getText();
        taxRefNo = taxRefNoTextField.getText();
        remark = remarkTextArea.getText();
        pmId = pmIdTextField.getText();
        success = true;
        return true;
    }
}
