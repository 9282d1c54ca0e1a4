/*
 * Builds the summary query from the block's effective template class, with a WHERE part taken from
 * the mandatory criteria of an APSTAT value context. setup fetches that list through
 * getMandatoryCriteriaItems and turns it into an AND clause whose bound values go into
 * feedBackParameters. Those values then become the statement parameters, and rows are ordered by
 * recKey unless order items are given.
 */
package com.solrolin.app.apstat;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SuppStatementSumDBT extends DatabaseBufferingThread {

    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        String mandatoryClause;
        // A null or empty list gives a null clause, so toSQL adds no condition; a non-empty list
        // is cleared once its clause is built.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(
                super.getEffectiveTemplateClass(),
                null,
                mandatoryClause
                ) + (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) :
                    SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Returns the list from the first APSTAT among the value contexts, or null when none is an
        // APSTAT.
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof APSTAT) {
                return ((APSTAT) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public SuppStatementSumDBT(Block block) {
        super(block);
    }

}
