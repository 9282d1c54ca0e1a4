/*
 * Swing panel holding a whole-number spinner with OK and Cancel buttons. Either button records the
 * choice in cancelled and then closes the container through the inherited
 * cleanUpAndDisposeContainer.
 */
package com.solrolin.app.myprocurement;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Dialog panel that asks for the quantity to confirm; callers read isCancelled() and getPlanQty()
 * after the dialog closes.
 */
class MyprocurementrawQtyView extends View {
    private final ResourceBundle bundle = ResourceBundle.getBundle("myprocurement", BundleControl.getAppBundleControl());
    private final JSpinner planQtySpinner;
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true, so closing the window without pressing OK reads as a cancel.
     */
    private boolean cancelled = true;

    public MyprocurementrawQtyView(int defaultQty) {
        // The range is 0 to Integer.MAX_VALUE in steps of 1. SpinnerNumberModel throws
        // IllegalArgumentException when defaultQty lies outside it, so a default of -5 fails here.
        planQtySpinner = new JSpinner(new SpinnerNumberModel(defaultQty, 0, Integer.MAX_VALUE, 1));
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                // cancelled is set before the container is disposed, so it is already false when a
                // caller checks it after the close.
                cancelled = false;
                cleanUpAndDisposeContainer();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                cancelled = true;
                cleanUpAndDisposeContainer();
            }
        };
        JPanel qtyPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
        qtyPanel.add(new JLabel(bundle.getString("LABEL_PLAN_QTY")));
        qtyPanel.add(planQtySpinner);
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        buttonPanel.add(new JButton(okAction));
        buttonPanel.add(new JButton(cancelAction));
        setLayout(new BorderLayout());
        add(qtyPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
        // WHEN_IN_FOCUSED_WINDOW lets Enter trigger OK and Escape trigger Cancel from any
        // component of the window, not only when this panel has focus.
        getActionMap().put("enter", okAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
    }

    public void cleanup() {
        // do nothing
    }

    public int getPlanQty() {
        // The model holds Integer values, so intValue returns the spinner's number as is. Pressing
        // OK on a default of 10 gives 10.
        return ((Number) planQtySpinner.getValue()).intValue();
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
