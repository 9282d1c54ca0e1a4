/*
 * Modal dialog that collects one quantity and submits it. The constructor reads two record keys
 * and two quantities from the params map, fixes the upper limit and pre-fills the field with it.
 * OK validates the entry and calls the server function, and Cancel only disposes. Once the modal
 * dialog returns, isCancelled is false only if the server answered positively.
 */
package com.solrolin.app.stkqtyx.ui;

import com.bririren.ap.ReturnValueManager;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks how much of the selected reservation goes to the selected back order (at most the smaller
 * of the two quantities, more than zero), then has the application server move it. It counts as
 * cancelled unless the server confirmed the move.
 */
public class STKQTYXQtyAdjSubmitDialog extends JDialog {

    /**
     * Completed with the limit each time it is shown, e.g. "... not above 5".
     */
    public static final String MSG_ID_1 = "Please enter a quantity above zero and not above ";
    private static final String FUNCTION_NAME = "stkqtyResToBo";

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal resRecKey;
    private final BigDecimal boRecKey;
    private final BigDecimal maxQty;
    private final JTextField adjQtyTextField = new JTextField();
    /**
     * Starts true so that Cancel, the close box or a rejected submission all leave the dialog
     * cancelled; only doOK sets it to false.
     */
    private boolean cancelled = true;

    public STKQTYXQtyAdjSubmitDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> params) {
        // true makes the dialog modal, so setVisible(true) blocks the caller until the dialog is
        // disposed or hidden.
        super(EpbSharedObjects.getShellFrame(), true);
        this.applicationHomeVariable = applicationHomeVariable;
        // A missing key gives null, which is later sent as a null argument; a value of another
        // type throws ClassCastException here.
        resRecKey = (BigDecimal) params.get("RES_REC_KEY");
        boRecKey = (BigDecimal) params.get("BO_REC_KEY");
        // abs drops any sign, so -8 is shown and limited as 8; a missing quantity counts as zero.
        final BigDecimal resQty = params.get("RES_QTY") == null ? BigDecimal.ZERO : ((BigDecimal) params.get("RES_QTY")).abs();
        final BigDecimal boQty = params.get("BO_QTY") == null ? BigDecimal.ZERO : ((BigDecimal) params.get("BO_QTY")).abs();
        // Example: reserved 8 and back order 5 give a limit of 5. If either is zero or missing,
        // the limit is 0 and no entry can pass the check in doOK.
        maxQty = resQty.min(boQty);
        // Pre-filled with the largest allowed quantity, so pressing OK at once submits the full
        // amount.
        adjQtyTextField.setText(maxQty.toPlainString());
        final JPanel fieldsPanel = new JPanel(new GridLayout(0, 2, 4, 4));
        fieldsPanel.add(new JLabel("Reserved Qty"));
        fieldsPanel.add(new JLabel(resQty.toPlainString()));
        fieldsPanel.add(new JLabel("Back Order Qty"));
        fieldsPanel.add(new JLabel(boQty.toPlainString()));
        fieldsPanel.add(new JLabel("Adjust Qty"));
        fieldsPanel.add(adjQtyTextField);
        final JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonsPanel.add(new JButton(new AbstractAction("OK") {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        }));
        buttonsPanel.add(new JButton(new AbstractAction("Cancel") {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        }));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(fieldsPanel, BorderLayout.CENTER);
        getContentPane().add(buttonsPanel, BorderLayout.SOUTH);
        setTitle("Adjust Qty");
        pack();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    private void doOK() {
        final BigDecimal adjQty;
        try {
            // Commas are removed first, so "1,250.5" reads as 1250.5; an empty or non-numeric
            // entry throws NumberFormatException and shows the limit message.
            adjQty = new BigDecimal(adjQtyTextField.getText().trim().replaceAll(",", ""));
        } catch (NumberFormatException ex) {
            EpbSimpleMessenger.showSimpleMessage(MSG_ID_1 + maxQty.toPlainString());
            return;
        }
        // Accepts 0 < qty <= limit: with a limit of 5, both 5 and 5.00 pass, since compareTo
        // ignores scale, while 0 and 5.01 fail.
        if (adjQty.signum() <= 0 || adjQty.compareTo(maxQty) > 0) {
            EpbSimpleMessenger.showSimpleMessage(MSG_ID_1 + maxQty.toPlainString());
            return;
        }
        // Arguments in order: site, reservation key, back order key, quantity, user; the rest are
        // null. A typed "1E+1" is sent as "10".
        final ReturnValueManager rvm = new EpbWebServiceConsumer().consumeCommonWsInterface(applicationHomeVariable.getHomeCharset(), FUNCTION_NAME, EpbSharedObjects.getSiteNum(),
                resRecKey == null ? null : resRecKey.toString(), boRecKey == null ? null : boRecKey.toString(), adjQty.toPlainString(), applicationHomeVariable.getHomeUserId(),
                null, null, null, null, null, null, null, null, null, null, null);
        // The consumer has shown the server's message when there is no answer or a negative one.
        if (!EpbWebServiceConsumer.isResponsive(rvm) || !EpbWebServiceConsumer.isPositiveResponse(rvm)) {
            // The dialog stays open after a failed call, so the user can retry or cancel, and
            // cancelled remains true.
            return;
        }
        // Set before dispose, so the caller sees false as soon as the modal call returns.
        cancelled = false;
        dispose();
    }
}
