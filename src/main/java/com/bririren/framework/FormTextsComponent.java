/*
 * Shows one form item's bean property in a borderless text field, tinted green when the block has
 * a list of values for that property, and hands back the trimmed text as the result. F9 and a
 * failed validation both lead to doShowLOV, which opens the list seeded with the current text and
 * writes back a single picked value. setup must run first: until it does, formItem is null, so the
 * list and the validation check both return early and do nothing.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.Format;
import java.util.Arrays;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Text editing component of one form field; F9 opens the field's list of values, and a typed
 * value of such a field is checked by the validators tied to it.
 */
class FormTextsComponent extends JPanel implements FormComponent {

    private static final Log LOG = LogFactory.getLog(FormTextsComponent.class);
    /**
     * Background of fields whose property has a list-of-values bean in the block; other fields get
     * white in setup.
     */
    private static final Color BGC_LOV = new Color(128, 255, 128);
    private static final KeyStroke KEY_STROKE_SHOW_LOV = KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0);
    private static final String ACTION_MAP_KEY_SHOW_LOV = "showLOV";

    private final Block block;
    private final JTextField textField = new JTextField();
    /**
     * Null until setup runs; setup may replace it, so the list and the validation always use the
     * most recently shown item.
     */
    private FormItem formItem;

    FormTextsComponent(final Block block, final ActionListener commitListener) {
        this.block = block;
        setLayout(new BorderLayout());
        add(textField, BorderLayout.CENTER);
        textField.setBorder(null);
        // A JTextField fires its action listeners on Enter, so Enter commits the edit; a null
        // listener leaves Enter with no commit.
        if (commitListener != null) {
            textField.addActionListener(commitListener);
        }
        // Bound only while the text field itself has focus, so F9 elsewhere in the form does not
        // open this field's list.
        textField.getInputMap(JComponent.WHEN_FOCUSED).put(KEY_STROKE_SHOW_LOV, ACTION_MAP_KEY_SHOW_LOV);
        textField.getActionMap().put(ACTION_MAP_KEY_SHOW_LOV, new AbstractAction() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doShowLOV();
            }
        });
    }

    /**
     * Shows the item's current value, formatted when a format is given.
     */
    void setup(final FormItem formItem, final Format format) {
        this.formItem = formItem;
        Object value = null;
        try {
            // Any failure reading the property, such as a property without a getter, is treated
            // like a null value and shows empty text.
            value = PropertyUtils.getProperty(formItem.getValuesBean(), formItem.getPropertyDescriptor().getName());
        } catch (Exception ex) {
            value = null;
        }
        if (value == null) {
            textField.setText("");
        } else if (format != null) {
            textField.setText(format.format(value));
        } else {
            textField.setText(value.toString());
        }
        // Decided on every setup call, since the same component can be set up again for an item of
        // another property.
        final boolean lovAttached = block.getLOVBean(formItem.getPropertyDescriptor().getName()) != null;
        textField.setBackground(lovAttached ? BGC_LOV : Color.WHITE);
        // Selecting everything lets the first typed key replace the shown value.
        textField.selectAll();
    }

    @Override
    public Object getResultValue() {
        // Always a String, for example "  42 " gives "42"; the format used in setup is not applied
        // in reverse here.
        return textField.getText().trim();
    }

    @Override
    public boolean requestFocusInWindow() {
        return textField.requestFocusInWindow();
    }

    /**
     * A changed value of a field with a list of values must pass the validators tied to the
     * field; otherwise the list opens and editing goes on.
     */
    boolean checkValidationForLOVBeanAttachedField() {
        try {
            // A field that was never set up, has no list, holds blank text or has no values bean
            // is accepted without any check.
            if (formItem == null) {
                return true;
            }
            final String fieldName = formItem.getPropertyDescriptor().getName();
            if (block.getLOVBean(fieldName) == null) {
                return true;
            }
            final String trimmedString = textField.getText().trim();
            if (trimmedString.isEmpty() || formItem.getValuesBean() == null) {
                return true;
            }
            final Object oldValue = PropertyUtils.getProperty(formItem.getValuesBean(), fieldName);
            // Text equal to the trimmed old value counts as unchanged and skips the validators;
            // for an old value of 42, typing " 42" returns true.
            if (trimmedString.equals(oldValue == null ? "" : oldValue.toString().trim())) {
                return true;
            }
            // The validators see a fresh copy of the record with the typed text, so the values
            // bean stays untouched; the template class needs a public no-argument constructor.
            final Object tempRecord = block.getTemplateClass().newInstance();
            BeanUtils.copyProperties(tempRecord, formItem.getValuesBean());
            // BeanUtils converts the text to the property's type while setting it, and a failed
            // conversion ends in the catch below.
            BeanUtils.setProperty(tempRecord, fieldName, trimmedString);
            final Validator[] validators = block.getValidators();
            final ValueContext[] valueContexts = block.getValueContexts();
            boolean valid = true;
            // Only validators that list this field among their associated field names are run; all
            // others are skipped.
            for (final Validator validator : validators) {
                boolean associated = false;
                for (final String associatedFieldName : validator.getAssociatedFieldNames()) {
                    if (associatedFieldName.equals(fieldName)) {
                        associated = true;
                        break;
                    }
                }
                if (!associated) {
                    continue;
                }
                // Each validator is initialized, run and cleaned up in turn before the next one
                // starts.
                validator.initialize(valueContexts);
                final Validation validation = validator.validate(tempRecord, valueContexts);
                validator.cleanup();
                // A result level of 2 fails the value and stops the loop; a null validation or any
                // other level lets it go on.
                if (validation != null && validation.getResultLevel() == 2) {
                    valid = false;
                    break;
                }
            }
            Arrays.fill(validators, null);
            Arrays.fill(valueContexts, null);
            if (valid) {
                return true;
            }
            // After a failure the list opens so a valid value can be picked, and false tells the
            // caller to keep editing.
            doShowLOV();
            return false;
        } catch (Exception ex) {
            LOG.error("error checking validation for LOV bean attached field", ex);
            return true;
        }
    }

    private void doShowLOV() {
        if (formItem == null) {
            return;
        }
        final LOVBean lovBean = block.getLOVBean(formItem.getPropertyDescriptor().getName());
        if (lovBean == null) {
            return;
        }
        final ValueContext[] valueContexts = block.getValueContexts();
        // The current text, untrimmed, is passed along with the item's display name and the
        // block's value contexts.
        final Object[] values = LOVViewBuilder.showLOVDialog(formItem.getDisplayName(), lovBean, valueContexts, false,
                textField.getText(), null);
        Arrays.fill(valueContexts, null);
        // Only exactly one non-null picked value is taken; anything else, such as a null result,
        // keeps the typed text and just reselects it.
        if (values == null || values.length != 1 || values[0] == null) {
            textField.selectAll();
            return;
        }
        // The picked value is shown through toString, not through the format used in setup.
        textField.setText(values[0].toString());
        textField.selectAll();
    }
}
