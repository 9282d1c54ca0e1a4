/*
 * Validates one line property (storeId, pluId or stkId) by looking its value up as the key of the
 * fixed master table for that name. headTemplateClass only shapes the description; validate does
 * not read it. A null target, a name outside the map, a bean without the property, or an empty
 * value all pass. A missing row gives a Validation at level 2, and any exception gives one at
 * Integer.MIN_VALUE.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks a store, PLU or stock id of a document line (whose header is of the given class)
 * against its master table. Empty values pass.
 */
public final class LegacyDocumentLineRelatedInformationValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(LegacyDocumentLineRelatedInformationValidator.class);
    private static final String MESSAGE_NOT_FOUND = "Not found: "; // NOI18N
    private static final int RESULT_LEVEL = 2;
    /** field name -> master table and key column */
    private static final Map<String, String[]> MASTER_TABLES = new HashMap<String, String[]>();

    static {
        // Each entry gives the table and then the key column, and both are written into the lookup
        // SQL.
        MASTER_TABLES.put("storeId", new String[]{"STOREMAS", "STORE_ID"}); // NOI18N
        MASTER_TABLES.put("pluId", new String[]{"PLUMAS", "PLU_ID"}); // NOI18N
        MASTER_TABLES.put("stkId", new String[]{"STKMAS", "STK_ID"}); // NOI18N
    }

    private final Class headTemplateClass;
    private final String fieldName;

    public LegacyDocumentLineRelatedInformationValidator(Class headTemplateClass, String fieldName) {
        this.headTemplateClass = headTemplateClass;
        this.fieldName = fieldName;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{fieldName};
    }

    @Override
    public String getDescription() {
        // For example, a header class named SomeHead and the field stkId give "SomeHead.stkId".
        return headTemplateClass.getSimpleName() + "." + fieldName; // NOI18N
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
            String[] masterTable = MASTER_TABLES.get(fieldName);
            // The map lookup comes first, so an unknown field name returns before the bean is read
            // at all.
            if (target == null || masterTable == null || !PropertyUtils.isReadable(target, fieldName)) {
                return null;
            }
            Object value = PropertyUtils.getProperty(target, fieldName);
            if (value == null || value.toString().isEmpty()) {
                return null;
            }
            // Only the key is matched; nothing about the line's header is part of the query.
            boolean found = DatabaseCheck.exists("SELECT 1 FROM " + masterTable[0] + " WHERE " + masterTable[1] + " = ?", value); // NOI18N
            return found ? null : DatabaseCheck.createValidation(RESULT_LEVEL, MESSAGE_NOT_FOUND + value);
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable); // NOI18N
            return DatabaseCheck.createValidation(Integer.MIN_VALUE, throwable.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }
}
