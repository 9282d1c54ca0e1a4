/*
 * Loads rows for the BOMOPTLIST block. setup builds one prepared SQL statement for the block's
 * template class. Org and site criteria taken from the BOMOPTLIST value context are joined with
 * AND, and the values gathered while building that clause become the statement parameters. Rows
 * are ordered by the block's order items, or by recKey when the block has none.
 */
package com.solrolin.app.bomoptlist;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqbomoptDBT extends DatabaseBufferingThread {

    public EnqbomoptDBT(Block block) {
        super(block);
    }

    public void setup() {
        // Collects the bound values while the clause is built; they become
        // preparedStatementParameters in the same order.
        List<Object> feedBackParameters = new ArrayList<Object>();

        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        // With no BOMOPTLIST context or an empty list, mandatoryClause stays null and the query
        // carries no org or site restriction.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        local = false;
        // An empty getOrderItems() array falls back to ordering by recKey alone.
        preparedStatementSQL = SQLUtility.toSQL(
                getEffectiveTemplateClass(), null, mandatoryClause)
                + (this.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                        new String[]{"recKey"}, new boolean[]{true})
                : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // The first BOMOPTLIST found among the value contexts supplies the criteria; null is
        // returned when none is present.
        ValueContext[] valueContexts = getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof BOMOPTLIST) {
                return ((BOMOPTLIST) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
