/*
 * Shows a small dialog in which the operator picks a target site number with a spinner. OK and
 * Cancel, or the Enter and Escape keys, set the cancelled flag and close the container. The caller
 * reads isCancelled and getSiteNum after the dialog closes. initComponents builds the widgets and
 * layout, and postInit then binds the model, the actions and the bundle text to them.
 */
package com.solrolin.app.oinvenq;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class governs the function of the window requesting operator to specify the site number of the target site.
 */
public class SynTaxinvView extends View {

    private final static Log LOG = LogFactory.getLog(SynTaxinvView.class);
    private final ResourceBundle bundle;
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    private JSpinner siteNumSpinner;
    private JLabel specifySiteNumLabel;
    /**
     * Holds the chosen site number; getSiteNum reads it directly.
     */
    private final SpinnerNumberModel spinnerNumberModel;

    public SynTaxinvView(int siteNum) {
        bundle = ResourceBundle.getBundle("oinvenq", BundleControl.getAppBundleControl());
        // Allows whole numbers from 0 upward in steps of 1. A negative starting siteNum makes this
        // constructor throw IllegalArgumentException.
        this.spinnerNumberModel = new SpinnerNumberModel(siteNum, 0, Integer.MAX_VALUE, 1);
        // Both actions must exist before postInit runs, because postInit binds them to the buttons
        // and keys.
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // Must run first: postInit uses the components created here.
        initComponents();
        postInit();
    }
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true, so a dialog closed by any route other than OK reports itself as cancelled.
     */
    private boolean cancelled = true;

    public boolean isCancelled() {
        return cancelled;
    }

    private void postInit() {
        // Replaces the spinner's default model with the bounded one that getSiteNum reads.
        siteNumSpinner.setModel(spinnerNumberModel);
        // setAction also replaces the button text set in initComponents with the bundle's action
        // names.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter confirms and Escape cancels, through the same actions as the buttons.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        // Overrides the placeholder label text set in initComponents.
        specifySiteNumLabel.setText(bundle.getString("LABEL_SPECIFY_SITE_NUM"));
    }

    private void doOK() {
        try {
            // Pushes any typed but uncommitted text into the model. Without this step, typing 12
            // and pressing Enter could leave the old value in the model.
            siteNumSpinner.commitEdit();
        } catch (ParseException ex) {
            LOG.error("error committing edit", ex);
            // On text that does not parse, the dialog stays open and cancelled keeps its current
            // value.
            return;
        }
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Valid only after OK, since the spinner edit is committed only in doOK.
     */
    public int getSiteNum() {
        return spinnerNumberModel.getNumber().intValue();
    }

    @Override
    public void cleanup() {
        // no additional clean-up needed
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        dummyLabel1 = new JLabel();
        specifySiteNumLabel = new JLabel();
        siteNumSpinner = new JSpinner();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        specifySiteNumLabel.setText("Please specify site num");

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The two dummy labels stretch across the full width at the top and bottom. The buttons
        // sit at the two edges of the row, with an expanding gap between them.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                .addComponent(siteNumSpinner)
                .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(specifySiteNumLabel)
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
                );

        // Gives OK and Cancel the same width, that of the wider one, instead of their 60 and 78
        // preferred widths.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addComponent(specifySiteNumLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(siteNumSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(cancelButton)
                .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
                );

        // Gives both buttons and the spinner the same height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, okButton, siteNumSpinner});

    }
}
