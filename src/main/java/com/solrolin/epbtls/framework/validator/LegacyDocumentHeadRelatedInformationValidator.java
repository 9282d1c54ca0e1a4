/*
 * Validates one header property chosen at construction, in one of two ways. When relatedType is
 * "O" or "C", the value is looked up in the same column of the target's own table, leaving out the
 * target's own row by recKey when it has one, and a match gives a warning. Otherwise the property
 * name picks a master table from MASTER_TABLES, and a missing row gives an error; a property not
 * in that map is not checked. Exceptions become a Validation at Integer.MIN_VALUE.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks a document header field against the information it refers to. A customer, supplier or
 * vessel id must exist in its master table. A reference checked as "O" (our reference) or "C"
 * (customer reference) is reported when another document of the same table already carries it.
 * Empty values pass.
 */
public final class LegacyDocumentHeadRelatedInformationValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(LegacyDocumentHeadRelatedInformationValidator.class);
    private static final String TYPE_OUR_REF = "O"; // NOI18N
    private static final String TYPE_CUST_REF = "C"; // NOI18N
    private static final String PROPERTY_REC_KEY = "recKey"; // NOI18N
    private static final String MESSAGE_NOT_FOUND = "Not found: "; // NOI18N
    private static final String MESSAGE_DUPLICATE_REFERENCE = "Reference already used: "; // NOI18N
    private static final int RESULT_LEVEL_ERROR = 2;
    private static final int RESULT_LEVEL_WARNING = 1;
    /** field name -> master table and key column */
    private static final Map<String, String[]> MASTER_TABLES = new HashMap<String, String[]>();

    static {
        // Each entry's two strings are the table and then the key column, and both are written
        // into the lookup SQL.
        MASTER_TABLES.put("custId", new String[]{"CUSTOMER", "CUST_ID"}); // NOI18N
        MASTER_TABLES.put("suppId", new String[]{"SUPPLIER", "SUPP_ID"}); // NOI18N
        MASTER_TABLES.put("vslId", new String[]{"MLVESSEL", "VSL_ID"}); // NOI18N
    }

    private final String fieldName;
    private final String relatedType;
    private final String relatedParameter;

    public LegacyDocumentHeadRelatedInformationValidator(String fieldName, String relatedType) {
        // The two-argument form leaves relatedParameter null.
        this(fieldName, relatedType, null);
    }

    public LegacyDocumentHeadRelatedInformationValidator(String fieldName, String relatedType, String relatedParameter) {
        this.fieldName = fieldName;
        this.relatedType = relatedType;
        this.relatedParameter = relatedParameter;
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
            if (target == null || !PropertyUtils.isReadable(target, fieldName)) {
                return null;
            }
            Object value = PropertyUtils.getProperty(target, fieldName);
            if (value == null || value.toString().isEmpty()) {
                return null;
            }
            // The reference check comes before the master lookup and returns, so an "O" or "C"
            // validator on custId never checks the customer table.
            if (TYPE_OUR_REF.equals(relatedType) || TYPE_CUST_REF.equals(relatedType)) {
                String tableName = LocalPersistence.getTableName(target.getClass());
                String columnName = LocalPersistence.getColumnName(target.getClass(), fieldName);
                // A target with no readable recKey, or a null one, is treated as new, so any row
                // with the value counts as reused; with a recKey, REC_KEY <> ? keeps the row from
                // matching itself.
                Object recKey = PropertyUtils.isReadable(target, PROPERTY_REC_KEY) ? PropertyUtils.getProperty(target, PROPERTY_REC_KEY) : null;
                boolean used = recKey == null
                        ? DatabaseCheck.exists("SELECT 1 FROM " + tableName + " WHERE " + columnName + " = ?", value) // NOI18N
                        : DatabaseCheck.exists("SELECT 1 FROM " + tableName + " WHERE " + columnName + " = ? AND REC_KEY <> ?", value, recKey); // NOI18N
                // A reused reference only warns at level 1, while a missing master row below is an
                // error at level 2.
                return used ? DatabaseCheck.createValidation(RESULT_LEVEL_WARNING, MESSAGE_DUPLICATE_REFERENCE + value) : null;
            }
            String[] masterTable = MASTER_TABLES.get(fieldName);
            if (masterTable == null) {
                return null;
            }
            // Example: custId "C001" runs SELECT 1 FROM CUSTOMER WHERE CUST_ID = ? with "C001"
            // bound, and no row gives "Not found: C001".
            boolean found = DatabaseCheck.exists("SELECT 1 FROM " + masterTable[0] + " WHERE " + masterTable[1] + " = ?", value); // NOI18N
            return found ? null : DatabaseCheck.createValidation(RESULT_LEVEL_ERROR, MESSAGE_NOT_FOUND + value);
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable); // NOI18N
            // Any failure in the lookups or property reads is reported at Integer.MIN_VALUE with
            // the exception's message.
            return DatabaseCheck.createValidation(Integer.MIN_VALUE, throwable.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }
}
