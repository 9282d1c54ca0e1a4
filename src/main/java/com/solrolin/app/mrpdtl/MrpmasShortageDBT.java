/*
 * Prepares the query the buffering thread runs for an MRP block. Mandatory criteria from an MRPDTL
 * value context are combined with the block's own criteria, and the SQL and bound values go into
 * the inherited prepared-statement fields. Both clause builders append to one parameter list, so
 * the values come out in the same order as their placeholders.
 */
package com.solrolin.app.mrpdtl;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the prepared MRP rows: the mandatory organisation and site of MRPDTL ANDed with the
 * criteria (the stock item of a goto).
 */
public class MrpmasShortageDBT extends DatabaseBufferingThread {

    public MrpmasShortageDBT(final Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        // The mandatory clause is built first because it comes first in the joined WHERE text.
        // Swapping the two calls would bind each value to the wrong placeholder.
        final String mandatoryClause = mandatoryCriteriaItems == null ? null
                : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        final String criteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);

        super.local = false;

        // without explicit order items, sort by purchase date and record key
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, criteriaClause}))
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"purDate", "recKey"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values into a new array, so clearing the list does not
        // touch the statement parameters.
        feedBackParameters.clear();
    }

    /**
     * Returns the list of the first MRPDTL context, or null when none of the value contexts is
     * one.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (final ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof MRPDTL) {
                return ((MRPDTL) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
