/*
 * Loads SalesReport rows as a buffering database thread. setup builds the prepared statement from
 * the block's template class, a siteNum clause taken from the SALESRPT value context, and the
 * block's order items or a default recKey order.
 */
package com.solrolin.app.salesrpt;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SalesReportDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List feedBackParameters = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        // Without a SALESRPT value context, or with an empty list, the clause stays null and the
        // query has no mandatory filter.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // The values the clause binds are collected in feedBackParameters and become the
            // statement parameters below.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        super.local = false;
        // When the block supplies no order items, rows are ordered by recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, mandatoryClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray copies into a new array, so clearing the list leaves the parameters intact.
        feedBackParameters.clear();

    }

    /**
     * Returns the criteria of the first SALESRPT among the value contexts, or null if there is
     * none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof SALESRPT) {
                return ((SALESRPT) valueContext).getMandatoryCriteriaItems();
            }
        }

        return null;
    }

    public SalesReportDBT(Block block) {
        super(block);
    }
}
