/*
 * Small dialog panel that asks for a plan quantity through a spinner with OK and Cancel. The
 * caller builds it with a starting value, shows it, then reads isCancelled and getPlanQty. OK
 * first commits the spinner's typed text, then marks the view as not cancelled and disposes its
 * container; Cancel, Escape or closing it any other way leaves cancelled true. Enter and Escape
 * are bound to the same actions as the buttons.
 */
package com.solrolin.app.sotrace;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PlanQtyView extends View {

    public PlanQtyView(int initialPlanQty) {
        // The range is 0 to Integer.MAX_VALUE in steps of 1; SpinnerNumberModel rejects a starting
        // value outside that range with IllegalArgumentException.
        spinnerNumberModel = new SpinnerNumberModel(initialPlanQty, 0, Integer.MAX_VALUE, 1);
        // The actions are built before initComponents so postInit can attach them; bundle is ready
        // here because field initializers run before the constructor body.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // Components must exist before postInit wires the model, actions and key bindings to them.
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public int getPlanQty() {
        // Reads the model, so only text already committed is seen; typing 25 and pressing OK
        // yields 25.
        return spinnerNumberModel.getNumber().intValue();
    }

    private void postInit() {
        // Setting the actions replaces the generated button texts with the localized action names,
        // just as the label text below replaces its generated default.
        planQtySpinner.setModel(spinnerNumberModel);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter and Escape reach the OK and Cancel actions through the view's own input and action
        // maps.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        specifyPlanQtyLabel.setText(bundle.getString("LABEL_SPECIFY_PLAN_QTY"));
    }

    private void doOK() {
        try {
            // commitEdit pushes the editor's typed text into the model; text that fails to parse
            // throws ParseException, which is logged and keeps the dialog open with cancelled
            // unchanged.
            planQtySpinner.commitEdit();
        } catch (ParseException ex) {
            LOG.error("error committing edit", ex);
            return;
        }
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(PlanQtyView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("sotrace", BundleControl.getAppBundleControl());
    private final SpinnerNumberModel spinnerNumberModel;
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true so that any close other than OK reads as a cancel.
     */
    private boolean cancelled = true;

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dummyLabel1 = new JLabel();
        specifyPlanQtyLabel = new JLabel();
        planQtySpinner = new JSpinner();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        specifyPlanQtyLabel.setText("Please specify plan quantity");

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally the two spacer labels stretch full width, while the label, spinner and
        // button row sit between container gaps, with OK on the left and Cancel pushed right by a
        // stretchable gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                    .addComponent(planQtySpinner)
                    .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(specifyPlanQtyLabel)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // OK and Cancel share a width; further down they also share a height with the spinner.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically: top spacer, 18 px, label, an unrelated gap, spinner, 18 px, both buttons
        // centered on one row, 18 px, bottom spacer.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addComponent(specifyPlanQtyLabel)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(planQtySpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton, planQtySpinner});

    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    /**
     * The two dummy labels have no text and only pad the layout above and below the content.
     */
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    private JSpinner planQtySpinner;
    private JLabel specifyPlanQtyLabel;
    // End of variables declaration//GEN-END:variables
}
