/*
 * Validates one analysis code property of a bean against the table mapped to templateClass. The
 * constructor derives both the property name and the SQL from glanaId. validate reads that
 * property, skips a null or empty code, and asks DatabaseCheck.exists whether a row matches
 * glanaId, the code and orgId. A missing row yields a Validation at resultLevel, and any exception
 * yields one at Integer.MIN_VALUE carrying the exception's message.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks an analysis code field (anaId1 for GLANAID01 ... anaId10 for GLANAID10) against the
 * analysis code table: a code must exist for its GLANA_ID with no org or the given org. An empty
 * code passes.
 */
public final class AnalysisCodeDatabaseValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(AnalysisCodeDatabaseValidator.class);
    private static final String PROPERTY_PREFIX = "anaId"; // NOI18N
    private static final String GLANA_ID_PREFIX = "GLANAID"; // NOI18N
    private static final String MESSAGE_INVALID = "Invalid analysis code: "; // NOI18N

    private final Class templateClass;
    private final int resultLevel;
    private final String glanaId;
    private final String orgId;
    private final String fieldName;
    private final String sql;

    public AnalysisCodeDatabaseValidator(Class templateClass, int resultLevel, String glanaId, String orgId) {
        this.templateClass = templateClass;
        this.resultLevel = resultLevel;
        this.glanaId = glanaId;
        this.orgId = orgId;
        // The text after the seven-character prefix is parsed as an int, so GLANAID01 gives anaId1
        // and GLANAID10 gives anaId10; a suffix that is not a number makes the constructor throw
        // NumberFormatException.
        this.fieldName = PROPERTY_PREFIX + Integer.parseInt(glanaId.substring(GLANA_ID_PREFIX.length()));
        // A row with a null or empty ORG_ID matches any orgId. The values are bound in the order
        // glanaId, code, orgId.
        this.sql = "SELECT 1 FROM " + LocalPersistence.getTableName(templateClass) + " WHERE GLANA_ID = ? AND CODE = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)"; // NOI18N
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
            // A target without this property, such as a bean of another type, is not checked.
            if (!PropertyUtils.isReadable(target, fieldName)) {
                return null;
            }
            Object code = PropertyUtils.getProperty(target, fieldName);
            // A code of only spaces is not treated as empty here and goes to the lookup.
            if (code == null || code.toString().isEmpty()) {
                return null;
            }
            if (DatabaseCheck.exists(sql, glanaId, code.toString(), orgId)) {
                return null;
            }
            return DatabaseCheck.createValidation(resultLevel, MESSAGE_INVALID + code);
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable); // NOI18N
            // Failures, including SQL errors, are reported as a Validation at Integer.MIN_VALUE
            // with the exception's message, which may be null.
            return DatabaseCheck.createValidation(Integer.MIN_VALUE, throwable.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }
}
