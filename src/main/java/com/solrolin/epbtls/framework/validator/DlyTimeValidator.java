/*
 * Validates the dlyTime property of any bean that has one. A null or empty value passes. Otherwise
 * the text is given to BusinessUtility.getTimeFormatValue, and a non-null result means the time is
 * accepted. A rejected value gives a Validation at the fixed level 2 that names the text, and any
 * exception gives one at Integer.MIN_VALUE with its message.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks that dlyTime is a time of day (HH:mm, or a form BusinessUtility.getTimeFormatValue
 * turns into one). An empty value passes.
 */
public final class DlyTimeValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(DlyTimeValidator.class);
    private static final String PROPERTY_DLY_TIME = "dlyTime"; // NOI18N
    private static final String MESSAGE_INVALID = "Invalid delivery time (HH:mm): "; // NOI18N
    /**
     * The same level that the header validator in this package uses for its errors.
     */
    private static final int RESULT_LEVEL = 2;

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{PROPERTY_DLY_TIME};
    }

    @Override
    public String getDescription() {
        return PROPERTY_DLY_TIME;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return false;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public Validation validate(Object target, ValueContext[] valueContexts) {
        try {
            // Beans without a readable dlyTime property are skipped rather than failed.
            if (!PropertyUtils.isReadable(target, PROPERTY_DLY_TIME)) {
                return null;
            }
            Object dlyTime = PropertyUtils.getProperty(target, PROPERTY_DLY_TIME);
            if (dlyTime == null || dlyTime.toString().isEmpty()) {
                return null;
            }
            // Only whether the result is null is checked; the formatted value is not written back
            // to the bean.
            if (BusinessUtility.getTimeFormatValue(dlyTime.toString()) != null) {
                return null;
            }
            return DatabaseCheck.createValidation(RESULT_LEVEL, MESSAGE_INVALID + dlyTime);
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable); // NOI18N
            return DatabaseCheck.createValidation(Integer.MIN_VALUE, throwable.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }
}
