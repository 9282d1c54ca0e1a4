/*
 * Validator that fails a row when one named bean property, read through commons-beanutils, is null
 * or is a String that is blank after trimming. Its priority is its result level, and it never
 * stops other validators.
 */
package com.bririren.framework;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Reports a row whose field is null or an empty (blank) string, at the level given.
 */
public class NotNullValidator implements Validator {

    public NotNullValidator(String fieldName, int resultLevel) {
        this.fieldName = fieldName;
        this.resultLevel = resultLevel;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{fieldName};
    }

    @Override
    public String getDescription() {
        return fieldName;
    }

    @Override
    public int getPriority() {
        return resultLevel;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return false;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            Object value = PropertyUtils.getProperty(bean, fieldName);
            // Blank means whitespace only, so " " fails, while "0" or any non-string value passes.
            if (value != null && !(value instanceof String && ((String) value).trim().isEmpty())) {
                return null;
            }
        } catch (Exception ex) {
            // A property that cannot be read is logged and then reported in the same way as an
            // empty one.
            LOG.error("error validating", ex);
        }
        Validation validation = new Validation();
        validation.setResultLevel(resultLevel);
        // The message is the bundle text followed by the field name.
        validation.setResultDescription(BundleGetter.getBundle().getString("MESSAGE_NOT_NULL") + ": " + fieldName);
        return validation;
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(NotNullValidator.class);
    private final String fieldName;
    private final int resultLevel;
}
