/*
 * Builds the SQL for loading Invshrinkage rows. setup asks the INVSHRINKAGE found among the
 * thread's value contexts for its mandatory criteria, joins them with AND into a clause whose
 * bound values collect in a parameter list, and appends an ORDER BY.
 */
package com.solrolin.app.invshrinkage;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class InvshrinkageDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList();
        //extract mandatory criteria items from the value contexts
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        // With no INVSHRINKAGE context, or an empty list, no mandatory clause is passed to toSQL.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        super.local = false;
        // Falls back to ordering by recKey ascending when no order items are set.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, mandatoryClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        // The first INVSHRINKAGE context found is used; null is returned if none is present.
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof INVSHRINKAGE) {//extract mandatory criteria items from the INVSHRINKAGE object if present
                return ((INVSHRINKAGE) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    
    public InvshrinkageDBT(Block block) {
        super(block);
    }
}
