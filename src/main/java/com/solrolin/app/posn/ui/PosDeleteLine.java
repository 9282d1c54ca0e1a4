package com.solrolin.app.posn.ui;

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
        layOutWithOkAndExit(fieldPanel);
    }

    @Override
    public boolean doCheckForOK() {
        // success is set on every OK, so Exit is the only way to cancel. The checkbox is read as
        // it stands.
        applyAll = applyAllCheckBox.isSelected();
        success = true;
        return true;
    }
}
