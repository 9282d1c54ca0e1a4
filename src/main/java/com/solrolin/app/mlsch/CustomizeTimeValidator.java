/*
 * Reads one named property of a row bean with PropertyUtils and accepts it when
 * BusinessUtility.getTimeFormatValue returns non-null for it; otherwise it builds a level-2
 * Validation naming the field. The field name set at construction is the only state, and
 * initialize and cleanup do nothing, so one instance can check any number of rows.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks that one string time property of a row holds a time that
 * BusinessUtility.getTimeFormatValue can read; an empty value passes.
 */
class CustomizeTimeValidator implements Validator {

    public CustomizeTimeValidator(String timeFieldName) {
        this.timeFieldName = timeFieldName;
    }

    public String[] getAssociatedFieldNames() {
        return new String[] {
                timeFieldName
            };
    }

    public String getDescription() {
        return timeFieldName;
    }

    public int getPriority() {
        return 0;
    }

    /**
     * A failure here does not ask the framework to suspend the other validators.
     */
    public boolean suspendOthersWhenFail() {
        return false;
    }

    public void initialize(ValueContext[] valueContexts) {

    }

    public Validation validate(Object targetObject, ValueContext[] valueContexts) {
        try {
            // A property that is not a String throws ClassCastException, which the catch below
            // logs and turns into a pass like any other error.
            String time = (String) PropertyUtils.getProperty(targetObject, timeFieldName);
            if (time == null || time.length() == 0) {
                return null;
            }
            if (BusinessUtility.getTimeFormatValue(time) != null) {
                return null;
            }
            // Reached only when the time cannot be read; for example, field "startTime" gives the
            // description "Invalid time: startTime".
            Validation validation = new Validation();
            validation.setResultLevel(2);
            validation.setResultDescription(errorDescription + timeFieldName);
            return validation;
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable);
            return null;
        }
    }

    public void cleanup() {

    }
    private static final Log LOG = LogFactory.getLog(CustomizeTimeValidator.class);
    private final String errorDescription = "Invalid time: ";
    private final String timeFieldName;
}
