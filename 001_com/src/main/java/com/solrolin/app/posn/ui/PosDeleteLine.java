package com.solrolin.app.posn.ui;

import java.awt.BorderLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Asks to confirm deleting the sale line, or all lines (applyAll); success is set when OK closes
 * it.
 */
public class PosDeleteLine extends PosDialog {

    public JCheckBox applyAllCheckBox = new JCheckBox("All Lines");
    public boolean success = false;
    public boolean applyAll = false;

    public PosDeleteLine() {
        super("Delete Line");
        final JPanel fieldPanel = new JPanel();
        fieldPanel.add(new JLabel("Delete the line?"));
        fieldPanel.add(applyAllCheckBox);
        final JButton okButton = new JButton("OK");
        final JButton exitButton = new JButton("Exit");
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(exitButton);
        getContentPane().add(fieldPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setupTriggersForOkButton(okButton);
        setupTriggersForExitButton(exitButton);
        pack();
        setLocationRelativeTo(null);
    }

    @Override
    public boolean doCheckForOK() {
        applyAll = applyAllCheckBox.isSelected();
        success = true;
        return true;
    }
}
