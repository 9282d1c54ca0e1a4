package com.bririren.persistence;

import com.bririren.framework.CriteriaItem;
import com.bririren.framework.OrderItem;

import java.util.List;

/**
 * Builds SELECT statements from a bean class and criteria items. Field names become columns by
 * the naming convention (recKey to REC_KEY); every value goes in as a "?" whose value is appended,
 * in order, to the feedback list the caller binds afterwards.
 */
public final class SQLUtility {

    private static final String AND = " AND ";
    private static final String OR = " OR ";

    /**
     * SELECT of the bean's table: the given select list (all columns when null), with the clause
     * as WHERE when there is one.
     */
    public static String toSQL(Class templateClass, String selectList, String clause) {
        // selectList and clause go into the text as written; only values passed through the
        // feedback list are bound as parameters.
        final StringBuilder sb = new StringBuilder("SELECT ").append(selectList == null ? "*" : selectList)
                .append(" FROM ").append(LocalPersistence.getTableName(templateClass));
        // A null or blank clause omits WHERE, so every row is selected.
        if (clause != null && clause.trim().length() != 0) {
            sb.append(" WHERE ").append(clause);
        }
        return sb.toString();
    }

    public static String toSQLWithAnds(Class templateClass, String selectList, CriteriaItem[] criteriaItems, List<Object> feedbackParameters) {
        return toSQL(templateClass, selectList, toClauseWithAnds(criteriaItems, feedbackParameters));
    }

    public static String toSQLWithOrs(Class templateClass, String selectList, CriteriaItem[] criteriaItems, List<Object> feedbackParameters) {
        return toSQL(templateClass, selectList, toClauseWithOrs(criteriaItems, feedbackParameters));
    }

    /**
     * The items joined with AND in brackets; null when no item gives a condition.
     */
    public static String toClauseWithAnds(CriteriaItem[] criteriaItems, List<Object> feedbackParameters) {
        return toClause(criteriaItems, feedbackParameters, AND);
    }

    public static String toClauseWithOrs(CriteriaItem[] criteriaItems, List<Object> feedbackParameters) {
        return toClause(criteriaItems, feedbackParameters, OR);
    }

    /**
     * The non-empty clauses, each in brackets, joined with AND; null when there is none.
     */
    public static String connectClausesWithAnds(String[] clauses) {
        return connectClauses(clauses, AND);
    }

    public static String connectClausesWithOrs(String[] clauses) {
        return connectClauses(clauses, OR);
    }

    /**
     * " ORDER BY ..." from the order items, or "" when there are none.
     */
    public static String toOrderBy(OrderItem[] orderItems) {
        // The leading space lets the result be appended directly to toSQL output. Column names
        // cannot be bound parameters, so they are inserted as text.
        if (orderItems == null || orderItems.length == 0) return "";
        final StringBuilder sb = new StringBuilder(" ORDER BY ");
        for (int i = 0; i < orderItems.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(StyleConvertor.toDatabaseStyle(orderItems[i].getFieldName())).append(orderItems[i].isAscending() ? " ASC" : " DESC");
        }
        return sb.toString();
    }

    public static String toOrderBy(String[] fieldNames) {
        // An empty array makes every field ascending.
        return toOrderBy(fieldNames, new boolean[0]);
    }

    /**
     * " ORDER BY ..." of the fields; ascendings[i] gives the direction of field i, and a field
     * without an entry is ascending.
     */
    public static String toOrderBy(String[] fieldNames, boolean[] ascendings) {
        if (fieldNames == null || fieldNames.length == 0) return "";
        final StringBuilder sb = new StringBuilder(" ORDER BY ");
        for (int i = 0; i < fieldNames.length; i++) {
            if (i > 0) sb.append(", ");
            final boolean ascending = ascendings == null || i >= ascendings.length || ascendings[i];
            sb.append(StyleConvertor.toDatabaseStyle(fieldNames[i])).append(ascending ? " ASC" : " DESC");
        }
        return sb.toString();
    }

    private static String toClause(CriteriaItem[] criteriaItems, List<Object> feedbackParameters, String connector) {
        if (criteriaItems == null) return null;
        final StringBuilder sb = new StringBuilder();
        // Parameters are appended in the same pass that writes each "?", so the list order matches
        // the placeholder order. A skipped item adds no parameter.
        for (final CriteriaItem criteriaItem : criteriaItems) {
            final String condition = toCondition(criteriaItem, feedbackParameters);
            if (condition == null) continue;
            if (sb.length() != 0) sb.append(connector);
            sb.append(condition);
        }
        // A null or empty array, or one whose items all give null, returns null, which toSQL
        // treats as no WHERE.
        return sb.length() == 0 ? null : "(" + sb + ")";
    }

    private static String connectClauses(String[] clauses, String connector) {
        if (clauses == null) return null;
        final StringBuilder sb = new StringBuilder();
        for (final String clause : clauses) {
            if (clause == null || clause.trim().length() == 0) continue;
            if (sb.length() != 0) sb.append(connector);
            // The brackets keep an OR inside one clause from binding across the connector.
            sb.append('(').append(clause).append(')');
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    /**
     * One condition for one item, its values appended to the feedback list. A composed item is its
     * own SQL with its values; a field item is COLUMN keyword ?. A LIKE value without "%" matches
     * anywhere in the column. An item that cannot give a condition (no value) gives null.
     */
    private static String toCondition(CriteriaItem criteriaItem, List<Object> feedbackParameters) {
        if (criteriaItem == null) return null;
        if (criteriaItem.isComposed()) {
            final String composedSQL = criteriaItem.getFieldName();
            // A composed item carries its SQL in fieldName. Its values must match that SQL's "?"
            // marks in count and order.
            if (composedSQL == null || composedSQL.trim().length() == 0) return null;
            for (final Object value : criteriaItem.getValuesCopy()) {
                feedbackParameters.add(value);
            }
            return "(" + composedSQL + ")";
        }
        final String column = StyleConvertor.toDatabaseStyle(criteriaItem.getFieldName());
        // A null keyword means "="; trimming and upper-casing let " like " match LIKE. Any other
        // keyword is inserted as given.
        final String keyWord = criteriaItem.getKeyWord() == null ? "=" : criteriaItem.getKeyWord().trim().toUpperCase();
        if ("IS NULL".equals(keyWord) || "IS NOT NULL".equals(keyWord)) {
            return column + " " + keyWord;
        }
        if ("BETWEEN".equals(keyWord) || "NOT BETWEEN".equals(keyWord)) {
            final Object[] values = criteriaItem.getValuesCopy();
            // Only the first two values are used; extra values are ignored.
            if (values.length < 2) return null;
            feedbackParameters.add(values[0]);
            feedbackParameters.add(values[1]);
            return column + " " + keyWord + " ? AND ?";
        }
        if ("IN".equals(keyWord) || "NOT IN".equals(keyWord)) {
            final Object[] values = criteriaItem.getValuesCopy();
            if (values.length == 0) return null;
            // Three values give COL IN (?, ?, ?). An empty list is dropped because "IN ()" is not
            // valid SQL.
            final StringBuilder sb = new StringBuilder(column).append(' ').append(keyWord).append(" (");
            for (int i = 0; i < values.length; i++) {
                if (i > 0) sb.append(", ");
                sb.append('?');
                feedbackParameters.add(values[i]);
            }
            return sb.append(')').toString();
        }
        final Object value = criteriaItem.getValue();
        if (value == null) {
            // "= ?" with null never matches in SQL, so equality with null becomes IS NULL.
            if ("=".equals(keyWord)) return column + " IS NULL";
            if ("!=".equals(keyWord) || "<>".equals(keyWord)) return column + " IS NOT NULL";
            // With a null value, any other keyword drops the item.
            return null;
        }
        if ("LIKE".equals(keyWord) || "NOT LIKE".equals(keyWord)) {
            final String string = value.toString();
            // "abc" is bound as "%abc%", while "ab%" is bound unchanged. An underscore alone does
            // not stop the wrapping.
            feedbackParameters.add(string.indexOf('%') < 0 ? "%" + string + "%" : string);
            return column + " " + keyWord + " ?";
        }
        feedbackParameters.add(value);
        return column + " " + keyWord + " ?";
    }

    private SQLUtility() {
    }
}
