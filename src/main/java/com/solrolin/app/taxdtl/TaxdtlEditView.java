/*
 * Builds a modal-style form of labelled fields in a two-column grid, with OK and Cancel buttons
 * also bound to Enter and Escape. The constructor lays out the components and then fills them from
 * the caller's map. Text fields are read back through getters that return the raw text, the first
 * non-blank character, or a BigDecimal with commas removed. Only doOK clears the cancelled flag,
 * and only after all six numeric fields parse. Both paths close the view through the container
 * disposal.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Edit form for one tax detail: references, remark, cancel flag, tax, rate, amounts, currency,
 * tax sign, invoice number, location, return and dates. The caller reads the result through the
 * getters once the view closes, after checking isCancelled(). A number field holding text that is
 * not a number (commas aside) is answered with a message and the view stays open.
 */
public class TaxdtlEditView extends View {

    private final ResourceBundle bundle = ResourceBundle.getBundle("taxdtl", BundleControl.getAppBundleControl());
    /**
     * Starts true, so isCancelled reports false only after doOK succeeds.
     */
    private boolean cancelled = true;
    private final JTextField descriptionTextField = new JTextField();
    private final JTextField taxRefTextField = new JTextField();
    private final JTextField taxRef1TextField = new JTextField();
    private final JTextField taxRef2TextField = new JTextField();
    private final JTextField taxRef3TextField = new JTextField();
    private final JTextField taxRef4TextField = new JTextField();
    private final JTextField remarkTextField = new JTextField();
    private final JTextField cancelFlgTextField = new JTextField();
    private final JTextField taxIdTextField = new JTextField();
    private final JTextField taxRateTextField = new JTextField();
    private final JTextField srcCurrAmtTextField = new JTextField();
    private final JTextField srcAmtTextField = new JTextField();
    private final JTextField currAmtTextField = new JTextField();
    private final JTextField amtTextField = new JTextField();
    private final JTextField taxSignTextField = new JTextField();
    private final JTextField currIdTextField = new JTextField();
    private final JTextField currRateTextField = new JTextField();
    private final JTextField taxInvNoTextField = new JTextField();
    private final JTextField locIdTextField = new JTextField();
    private final JTextField returnIdTextField = new JTextField();
    private final JXDatePicker cancelDatePicker = new JXDatePicker();
    private final JXDatePicker refDatePicker = new JXDatePicker();

    /**
     * applicationHome is not read. The map must not be null, since defValue calls get on it.
     */
    public TaxdtlEditView(ApplicationHome applicationHome, Map<String, Object> parametersMap) {
        initComponents();
        defValue(parametersMap);
    }

    @Override
    public void cleanup() {
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getDescription() {
        return descriptionTextField.getText();
    }

    public String getTaxRef() {
        return taxRefTextField.getText();
    }

    public String getTaxRef1() {
        return taxRef1TextField.getText();
    }

    public String getTaxRef2() {
        return taxRef2TextField.getText();
    }

    public String getTaxRef3() {
        return taxRef3TextField.getText();
    }

    public String getTaxRef4() {
        return taxRef4TextField.getText();
    }

    public String getRemark() {
        return remarkTextField.getText();
    }

    /**
     * Only the first non-blank character counts: "  Yes" gives 'Y', and blank text gives null.
     */
    public Character getCancelFlg() {
        return toCharacter(cancelFlgTextField);
    }

    public String getTaxId() {
        return taxIdTextField.getText();
    }

    /**
     * Blank gives null, and "1,234.50" gives 1234.50. Text that is not a number throws
     * NumberFormatException, which doOK checks before it lets the view close.
     */
    public BigDecimal getTaxRate() {
        return toBigDecimal(taxRateTextField);
    }

    public BigDecimal getSrcCurrAmt() {
        return toBigDecimal(srcCurrAmtTextField);
    }

    public BigDecimal getSrcAmt() {
        return toBigDecimal(srcAmtTextField);
    }

    public BigDecimal getCurrAmt() {
        return toBigDecimal(currAmtTextField);
    }

    public BigDecimal getAmt() {
        return toBigDecimal(amtTextField);
    }

    public Character getTaxSign() {
        return toCharacter(taxSignTextField);
    }

    public String getCurrId() {
        return currIdTextField.getText();
    }

    public BigDecimal getCurrRate() {
        return toBigDecimal(currRateTextField);
    }

    public String getTaxInvNo() {
        return taxInvNoTextField.getText();
    }

    public String getLocId() {
        return locIdTextField.getText();
    }

    public String getReturnId() {
        return returnIdTextField.getText();
    }

    /**
     * Null when the picker holds no date.
     */
    public Date getCancelDate() {
        return cancelDatePicker.getDate();
    }

    public Date getRefDate() {
        return refDatePicker.getDate();
    }

    private void initComponents() {
        // Zero rows lets the grid grow one row per label and component pair, with 4-pixel gaps
        // both ways.
        final JPanel fieldsPanel = new JPanel(new GridLayout(0, 2, 4, 4));
        addField(fieldsPanel, "LABEL_DESCRIPTION", descriptionTextField);
        addField(fieldsPanel, "LABEL_TAX_REF", taxRefTextField);
        addField(fieldsPanel, "LABEL_TAX_REF1", taxRef1TextField);
        addField(fieldsPanel, "LABEL_TAX_REF2", taxRef2TextField);
        addField(fieldsPanel, "LABEL_TAX_REF3", taxRef3TextField);
        addField(fieldsPanel, "LABEL_TAX_REF4", taxRef4TextField);
        addField(fieldsPanel, "LABEL_REMARK", remarkTextField);
        addField(fieldsPanel, "LABEL_CANCEL_FLG", cancelFlgTextField);
        addField(fieldsPanel, "LABEL_TAX_ID", taxIdTextField);
        addField(fieldsPanel, "LABEL_TAX_RATE", taxRateTextField);
        addField(fieldsPanel, "LABEL_SRC_CURR_AMT", srcCurrAmtTextField);
        addField(fieldsPanel, "LABEL_SRC_AMT", srcAmtTextField);
        addField(fieldsPanel, "LABEL_CURR_AMT", currAmtTextField);
        addField(fieldsPanel, "LABEL_AMT", amtTextField);
        addField(fieldsPanel, "LABEL_TAX_SIGN", taxSignTextField);
        addField(fieldsPanel, "LABEL_CURR_ID", currIdTextField);
        addField(fieldsPanel, "LABEL_CURR_RATE", currRateTextField);
        addField(fieldsPanel, "LABEL_TAX_INV_NO", taxInvNoTextField);
        addField(fieldsPanel, "LABEL_LOC_ID", locIdTextField);
        addField(fieldsPanel, "LABEL_RETURN_ID", returnIdTextField);
        addField(fieldsPanel, "LABEL_CANCEL_DATE", cancelDatePicker);
        addField(fieldsPanel, "LABEL_REF_DATE", refDatePicker);
        // One action object each serves both the button and its key binding, so a click and a key
        // press run the same code.
        final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        final Action cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        final JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonsPanel.add(new JButton(okAction));
        buttonsPanel.add(new JButton(cancelAction));
        // Enter confirms and Escape cancels from anywhere in the view.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        setLayout(new BorderLayout());
        add(fieldsPanel, BorderLayout.CENTER);
        add(buttonsPanel, BorderLayout.SOUTH);
    }

    /**
     * A label key missing from the bundle throws MissingResourceException while the view is being
     * built.
     */
    private void addField(JPanel panel, String labelKey, JComponent component) {
        panel.add(new JLabel(bundle.getString(labelKey)));
        panel.add(component);
    }

    /**
     * Copies the caller's values into the fields; absent keys leave fields empty.
     */
    private void defValue(Map<String, Object> parametersMap) {
        // Values are shown through toString, so a BigDecimal 0.10 appears as "0.10". A value under
        // CANCEL_DATE or REF_DATE that is not a Date throws ClassCastException.
        setText(descriptionTextField, parametersMap.get("DESCRIPTION"));
        setText(taxRefTextField, parametersMap.get("TAX_REF"));
        setText(taxRef1TextField, parametersMap.get("TAX_REF1"));
        setText(taxRef2TextField, parametersMap.get("TAX_REF2"));
        setText(taxRef3TextField, parametersMap.get("TAX_REF3"));
        setText(taxRef4TextField, parametersMap.get("TAX_REF4"));
        setText(remarkTextField, parametersMap.get("REMARK"));
        setText(cancelFlgTextField, parametersMap.get("CANCEL_FLG"));
        setText(taxIdTextField, parametersMap.get("TAX_ID"));
        setText(taxRateTextField, parametersMap.get("TAX_RATE"));
        setText(srcCurrAmtTextField, parametersMap.get("SRC_CURR_AMT"));
        setText(srcAmtTextField, parametersMap.get("SRC_AMT"));
        setText(currAmtTextField, parametersMap.get("CURR_AMT"));
        setText(amtTextField, parametersMap.get("AMT"));
        setText(taxSignTextField, parametersMap.get("TAX_SIGN"));
        setText(currIdTextField, parametersMap.get("CURR_ID"));
        setText(currRateTextField, parametersMap.get("CURR_RATE"));
        setText(taxInvNoTextField, parametersMap.get("TAX_INV_NO"));
        setText(locIdTextField, parametersMap.get("LOC_ID"));
        setText(returnIdTextField, parametersMap.get("RETURN_ID"));
        cancelDatePicker.setDate((Date) parametersMap.get("CANCEL_DATE"));
        refDatePicker.setDate((Date) parametersMap.get("REF_DATE"));
    }

    private static void setText(JTextField textField, Object value) {
        // A null value clears the field rather than showing "null".
        textField.setText(value == null ? null : value.toString());
    }

    private static Character toCharacter(JTextField textField) {
        final String text = textField.getText();
        return text == null || text.trim().length() == 0 ? null : Character.valueOf(text.trim().charAt(0));
    }

    private static BigDecimal toBigDecimal(JTextField textField) {
        final String text = textField.getText();
        // Only commas are stripped, so " 1,000.5 " parses to 1000.5, while "1 000" or "12%" throws
        // NumberFormatException.
        return text == null || text.trim().length() == 0 ? null : new BigDecimal(text.trim().replaceAll(",", ""));
    }

    private void doOK() {
        // The six numeric fields are parsed in form order and the results are discarded. The first
        // failure shows a message, moves focus to that field and returns without closing.
        for (JTextField textField : new JTextField[]{taxRateTextField, srcCurrAmtTextField, srcAmtTextField, currAmtTextField, amtTextField, currRateTextField}) {
            try {
                toBigDecimal(textField);
            } catch (NumberFormatException ex) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_NUMBER"), "", JOptionPane.INFORMATION_MESSAGE);
                textField.requestFocusInWindow();
                return;
            }
        }
        // The flag is set before disposal, so a caller checking isCancelled after the view closes
        // sees false.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // Reset to true so that a cancel always reports as cancelled, whatever happened before.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
}
