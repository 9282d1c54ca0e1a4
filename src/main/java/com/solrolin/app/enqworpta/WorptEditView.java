/*
 * Shows ten labelled text fields for one work report, filled from the caller's map, with OK and
 * Cancel buttons that Enter and Escape also trigger. The constructor copies the map, creates the
 * two actions, lays out the fields, then in postInit attaches the actions and fills the fields, in
 * that order. OK checks only the two dates, through the same parsing the date getters use; the
 * other fields come back as typed. The cancelled flag starts true and only a successful OK clears
 * it.
 */
package com.solrolin.app.enqworpta;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog for editing one work report. The caller passes the current values in a map (dates and
 * quantity as shown), shows the view, and after it closes reads isCancelled() and the getters.
 */
public class WorptEditView extends View {

    /**
     * Nothing to release.
     */
    @Override
    public void cleanup() {
    }

    public WorptEditView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        // A copy, so later changes to the caller's map do not reach the defaults; a null map fails
        // here.
        this.parametersMap = new HashMap<String, Object>(parametersMap);
        // The actions exist before initComponents and postInit, which place the buttons and attach
        // these actions to them and to the keys.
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
        initComponents();
        postInit();
    }

    /**
     * True unless OK closed the dialog with dates that parse.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    public String getRemark() {
        return remarkTextField.getText();
    }

    public String getDocId() {
        return docIdTextField.getText();
    }

    public String getUserId() {
        return userIdTextField.getText();
    }

    public String getEmpId() {
        return empIdTextField.getText();
    }

    public String getOptNo() {
        return optNoTextField.getText();
    }

    public String getOptId() {
        return optIdTextField.getText();
    }

    /**
     * Null when blank; throws IllegalArgumentException when the text is neither a timestamp nor a
     * date, and doOK relies on that to reject the entry.
     */
    public Date getStartDate() {
        return toDate(startDateTextField.getText());
    }

    /**
     * Same parsing and null rule as getStartDate.
     */
    public Date getStopDate() {
        return toDate(stopDateTextField.getText());
    }

    /**
     * Returned as text; the quantity is not checked.
     */
    public String getQty() {
        return qtyTextField.getText();
    }

    private static Date toDate(String text) {
        // Blank or whitespace-only text counts as no date rather than an error.
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        try {
            // The timestamp format is tried first, so text carrying a time keeps it; only when
            // that fails is the plain date format tried, and a second failure becomes an
            // IllegalArgumentException wrapping the date format's error.
            return (Date) Formatting.getTimestampFormatInstance().parseObject(text.trim());
        } catch (ParseException ex) {
            try {
                return (Date) Formatting.getDateFormatInstance().parseObject(text.trim());
            } catch (ParseException dateEx) {
                throw new IllegalArgumentException(dateEx);
            }
        }
    }

    private void initComponents() {
        // Zero rows lets the grid add a row for each label and field pair, in the order addField
        // is called, two columns wide.
        final JPanel fieldsPanel = new JPanel(new GridLayout(0, 2, 4, 4));
        fieldsPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        addField(fieldsPanel, "LABEL_REC_KEY", recKeyTextField);
        addField(fieldsPanel, "LABEL_DOC_ID", docIdTextField);
        addField(fieldsPanel, "LABEL_OPT_NO", optNoTextField);
        addField(fieldsPanel, "LABEL_OPT_ID", optIdTextField);
        addField(fieldsPanel, "LABEL_EMP_ID", empIdTextField);
        addField(fieldsPanel, "LABEL_USER_ID", userIdTextField);
        addField(fieldsPanel, "LABEL_START_DATE", startDateTextField);
        addField(fieldsPanel, "LABEL_STOP_DATE", stopDateTextField);
        addField(fieldsPanel, "LABEL_QTY", qtyTextField);
        addField(fieldsPanel, "LABEL_REMARK", remarkTextField);
        // Buttons sit right-aligned below the fields.
        final JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonsPanel.add(okButton);
        buttonsPanel.add(cancelButton);
        setLayout(new BorderLayout());
        add(fieldsPanel, BorderLayout.CENTER);
        add(buttonsPanel, BorderLayout.SOUTH);
    }

    private void addField(JPanel panel, String labelKey, JTextField textField) {
        panel.add(new JLabel(bundle.getString(labelKey)));
        panel.add(textField);
    }

    private void postInit() {
        // The record key is shown but cannot be edited, and no getter returns it.
        recKeyTextField.setEditable(false);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // Enter and Escape run the same actions as the OK and Cancel buttons.
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        defValue();
    }

    private void defValue() {
        // A missing key gives null, which leaves the field empty.
        recKeyTextField.setText(toText(parametersMap.get("REC_KEY")));
        docIdTextField.setText(toText(parametersMap.get("DOC_ID")));
        optNoTextField.setText(toText(parametersMap.get("OPT_NO")));
        optIdTextField.setText(toText(parametersMap.get("OPT_ID")));
        empIdTextField.setText(toText(parametersMap.get("EMP_ID")));
        userIdTextField.setText(toText(parametersMap.get("USER_ID")));
        startDateTextField.setText(toText(parametersMap.get("START_DATE")));
        stopDateTextField.setText(toText(parametersMap.get("STOP_DATE")));
        qtyTextField.setText(toText(parametersMap.get("QTY")));
        remarkTextField.setText(toText(parametersMap.get("REMARK")));
    }

    private static String toText(Object value) {
        return value == null ? null : value.toString();
    }

    /**
     * Closes the dialog as done only when both dates parse; otherwise the focus goes to the first
     * that does not and the dialog stays open.
     */
    private void doOK() {
        // The start date is checked first, so when both are bad the focus goes to the start field.
        try {
            getStartDate();
        } catch (IllegalArgumentException ex) {
            startDateTextField.requestFocusInWindow();
            return;
        }
        try {
            getStopDate();
        } catch (IllegalArgumentException ex) {
            stopDateTextField.requestFocusInWindow();
            return;
        }
        // Reached only when both dates parse or are blank.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // Set before closing so the caller reads the dialog as cancelled whatever the fields hold.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    private final ResourceBundle bundle = ResourceBundle.getBundle("enqworpta", BundleControl.getAppBundleControl());
    private final Map<String, Object> parametersMap;
    private final Action okAction;
    private final Action cancelAction;
    /**
     * True until OK succeeds, so closing the dialog any other way reads as cancelled.
     */
    private boolean cancelled = true;
    private final JTextField recKeyTextField = new JTextField();
    private final JTextField docIdTextField = new JTextField();
    private final JTextField optNoTextField = new JTextField();
    private final JTextField optIdTextField = new JTextField();
    private final JTextField empIdTextField = new JTextField();
    private final JTextField userIdTextField = new JTextField();
    /**
     * The date fields are sixteen columns wide; the others take their width from the grid.
     */
    private final JTextField startDateTextField = new JTextField(16);
    private final JTextField stopDateTextField = new JTextField(16);
    private final JTextField qtyTextField = new JTextField();
    private final JTextField remarkTextField = new JTextField();
    private final JButton okButton = new JButton();
    private final JButton cancelButton = new JButton();
}
