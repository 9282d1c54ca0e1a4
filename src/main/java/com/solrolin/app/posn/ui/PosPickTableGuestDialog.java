package com.solrolin.app.posn.ui;

import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.BorderLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the number of guests at a table: a whole number above zero. guestsNum holds the number
 * given by setGuestsNo until OK closes it with a new one.
 */
public class PosPickTableGuestDialog extends PosDialog {

    public JTextField guestsNoTextField = new JTextField(6);
    public Integer guestsNum;

    public PosPickTableGuestDialog() {
        super("Number Of Guests");
        final JPanel fieldPanel = new JPanel();
        fieldPanel.add(new JLabel("Guests"));
        fieldPanel.add(guestsNoTextField);
        final JButton okButton = new JButton("OK");
        final JButton exitButton = new JButton("Exit");
        final JPanel buttonPanel = new JPanel();
        buttonPanel.add(okButton);
        buttonPanel.add(exitButton);
        getContentPane().add(fieldPanel, BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setupTriggersForOkButton(okButton);
        setupTriggersForExitButton(exitButton);
        addKeyListenerForAllFocusableComponent();
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * The number of guests already checked in (null or empty for none).
     */
    public void setGuestsNo(String guestsNo) {
        guestsNoTextField.setText(guestsNo);
        // The text is shown untrimmed, but the number is parsed trimmed. A non-numeric value
        // throws NumberFormatException here instead of being checked like OK input.
        guestsNum = guestsNo == null || guestsNo.trim().length() == 0 ? null : Integer.valueOf(guestsNo.trim());
    }

    @Override
    public boolean doCheckForOK() {
        try {
            // Blank, non-numeric or out-of-int-range text throws and reaches the message below.
            // Zero and negatives also fall through, e.g. " 0 " is refused.
            final int guests = Integer.parseInt(guestsNoTextField.getText().trim());
            if (guests > 0) {
                guestsNum = guests;
                return true;
            }
        } catch (NumberFormatException ex) {
        }
        // guestsNum keeps its earlier value whenever OK is refused.
        EpbSimpleMessenger.showSimpleMessage(EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", PosPickTableGuestDialog.class.getSimpleName(), "MSG_ID_1", "Please input number of guests!"));
        return false;
    }
}
