package com.bririren.persistence.lov;

import com.bririren.framework.Block;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the rows of one list of values. A subclass sets, in initialize(), its fixed filter
 * (mandatoryClause, with its "?" values in parameters) and the fields shown; the criteria typed in
 * the list are matched against any field (OR) and joined to the filter with AND.
 */
public abstract class LOVDatabaseBufferingThread extends DatabaseBufferingThread {

    protected String mandatoryClause;
    protected final List<Object> parameters = new ArrayList<Object>();
    protected String[] selectingFieldNames;

    public LOVDatabaseBufferingThread(Block block) {
        super(block);
    }

    /**
     * Sets mandatoryClause, parameters and selectingFieldNames.
     */
    abstract void initialize();

    /**
     * A distinct list reads only the shown fields, once for each different combination.
     */
    public boolean isDistinctQuery() {
        return false;
    }

    @Override
    public void setup() {
        // Cleared first because subclasses append to parameters, and a repeated setup would
        // otherwise bind earlier values twice.
        mandatoryClause = null;
        parameters.clear();
        initialize();
        // Fixed-filter values come first and criteria values follow, matching the order of the "?"
        // marks in the joined clause.
        final List<Object> feedbackParameters = new ArrayList<Object>(parameters);
        final String criteriaClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedbackParameters);
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, criteriaClause});
        String selectList = null;
        // selectingFieldNames is not reset here, so initialize must set it on every call.
        if (isDistinctQuery() && selectingFieldNames != null) {
            final StringBuilder sb = new StringBuilder("DISTINCT ");
            for (int i = 0; i < selectingFieldNames.length; i++) {
                // Field names are turned into column names because the DISTINCT list is SQL text.
                sb.append(i == 0 ? "" : ", ").append(LocalPersistence.getColumnName(getBeanClass(), selectingFieldNames[i]));
            }
            selectList = sb.toString();
        }
        final String sql = SQLUtility.toSQL(getBeanClass(), selectList, clause);
        super.local = false;
        // With no user order, sorting falls back to the first shown field.
        super.preparedStatementSQL = sql + (super.getOrderItems().length != 0 || selectingFieldNames == null
                ? SQLUtility.toOrderBy(super.getOrderItems())
                : SQLUtility.toOrderBy(new String[]{selectingFieldNames[0]}, new boolean[]{true}));
        // toArray copies the list, so clearing it afterwards leaves the bound values intact.
        super.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }
}
