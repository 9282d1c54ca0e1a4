package com.bririren.persistence.validator;

import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks that the values of a bean's fields name an existing row of another table (a foreign
 * key): foreignFieldNames[i] of the foreign bean's table must equal fieldNames[i] of the bean,
 * and the row must meet the additional clause when one is given. A key with an empty field passes.
 */
public class ForeignDatabaseValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(ForeignDatabaseValidator.class);

    private final Class foreignClass;
    /**
     * Paired by index with fieldNames and of the same length. foreignFieldNames[i] is a property
     * of foreignClass, not a column name.
     */
    private final String[] foreignFieldNames;
    private final String[] fieldNames;
    private final String additionalClause;
    private final int level;

    public ForeignDatabaseValidator(Class foreignClass, String fieldName, int level) {
        this(foreignClass, new String[]{fieldName}, new String[]{fieldName}, null, level);
    }

    public ForeignDatabaseValidator(Class foreignClass, String[] fieldNames, int level) {
        this(foreignClass, fieldNames, fieldNames, null, level);
    }

    public ForeignDatabaseValidator(Class foreignClass, String foreignFieldName, String fieldName, int level) {
        this(foreignClass, new String[]{foreignFieldName}, new String[]{fieldName}, null, level);
    }

    public ForeignDatabaseValidator(Class foreignClass, String[] fieldNames, String additionalClause, int level) {
        this(foreignClass, fieldNames, fieldNames, additionalClause, level);
    }

    public ForeignDatabaseValidator(Class foreignClass, String foreignFieldName, String fieldName, String additionalClause, int level) {
        this(foreignClass, new String[]{foreignFieldName}, new String[]{fieldName}, additionalClause, level);
    }

    public ForeignDatabaseValidator(Class foreignClass, String[] foreignFieldNames, String[] fieldNames, int level) {
        this(foreignClass, foreignFieldNames, fieldNames, null, level);
    }

    public ForeignDatabaseValidator(Class foreignClass, String[] foreignFieldNames, String[] fieldNames, String additionalClause, int level) {
        this.foreignClass = foreignClass;
        this.foreignFieldNames = foreignFieldNames;
        this.fieldNames = fieldNames;
        this.additionalClause = additionalClause;
        this.level = level;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        // Only the first field is reported, so a failure shows against it even when another part
        // of the key is at fault.
        return new String[]{fieldNames[0]};
    }

    @Override
    public String getDescription() {
        return fieldNames[0];
    }

    @Override
    public int getPriority() {
        return level;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        // Other validators of the field still run after this one fails.
        return false;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // nothing to prepare
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            final Object value = getFieldValue(bean, fieldNames[0], valueContexts);
            // An empty first field passes; whether it must be filled is left to other validators.
            if (value == null || value.toString().length() == 0) {
                return null;
            }
            // A key with a further part left empty is not checked either (the fields that must be
            // filled have their NotNullValidator): a document without a control account, or an
            // item without attributes, is valid.
            for (int i = 1; i < fieldNames.length; i++) {
                final Object part = getFieldValue(bean, fieldNames[i], valueContexts);
                if (part == null || part.toString().length() == 0) {
                    return null;
                }
            }
            final StringBuilder sql = new StringBuilder("SELECT 1 FROM ").append(LocalPersistence.getTableName(foreignClass)).append(" WHERE ");
            final List<Object> parameters = new ArrayList<Object>();
            for (int i = 0; i < fieldNames.length; i++) {
                final Object fieldValue = getFieldValue(bean, fieldNames[i], valueContexts);
                if (i > 0) sql.append(" AND ");
                sql.append(LocalPersistence.getColumnName(foreignClass, foreignFieldNames[i]));
                if (fieldValue == null) {
                    sql.append(" IS NULL");
                } else {
                    sql.append(" = ?");
                    // A Character is bound as a String so it compares as text. Any java.util.Date
                    // is bound as a Timestamp, which keeps the time of day down to the
                    // millisecond.
                    parameters.add(fieldValue instanceof Character ? fieldValue.toString()
                            : fieldValue instanceof java.util.Date ? new Timestamp(((java.util.Date) fieldValue).getTime()) : fieldValue);
                }
            }
            if (additionalClause != null && additionalClause.trim().length() != 0) {
                // Parenthesised so an OR inside the clause cannot escape the key conditions. For
                // example, "A OR B" becomes "... AND (A OR B)".
                sql.append(" AND (").append(additionalClause).append(')');
            }
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sql.toString());
            for (int i = 0; i < parameters.size(); i++) {
                preparedStatement.setObject(i + 1, parameters.get(i));
            }
            resultSet = preparedStatement.executeQuery();
            // One matching row is enough; SELECT 1 reads no columns.
            if (resultSet.next()) {
                return null;
            }
            // every field of the key with its value: in a key paired with orgId the field at fault
            // may be the second (a tax code of another type than the clause asks)
            final StringBuilder description = new StringBuilder();
            for (int i = 0; i < fieldNames.length; i++) {
                description.append(i == 0 ? "" : ", ").append(fieldNames[i]).append(": ").append(getFieldValue(bean, fieldNames[i], valueContexts));
            }
            final Validation validation = new Validation();
            validation.setResultDescription(description.toString());
            validation.setResultLevel(level);
            return validation;
        } catch (final Throwable th) {
            LOG.error("error validating " + fieldNames[0], th);
            final Validation validation = new Validation();
            validation.setResultDescription(th.getMessage());
            // A failed check, as opposed to a missing row, is reported at Integer.MIN_VALUE with
            // the error's message as its description. That message may be null.
            validation.setResultLevel(Integer.MIN_VALUE);
            return validation;
        } finally {
            // Released in reverse order of opening; any of them may still be null if the try
            // failed before it was opened.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * The field's value on the bean; a field the bean does not have (the orgId of a document's
     * line) is read from the contexts, as the session's or the header's.
     */
    private static Object getFieldValue(Object bean, String fieldName, ValueContext[] valueContexts) throws Exception {
        // isReadable is also false for a property without a getter, which is then looked for in
        // the contexts.
        return PropertyUtils.isReadable(bean, fieldName) ? PropertyUtils.getProperty(bean, fieldName) : ValueContextUtility.findValue(valueContexts, fieldName);
    }

    @Override
    public void cleanup() {
        // nothing to release
    }
}
