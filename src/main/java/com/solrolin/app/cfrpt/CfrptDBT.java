/*
 * Builds the prepared SELECT that fills the report block. setup turns the CFRPT screen's mandatory
 * criteria into an AND-joined where clause and collects their bound values as the statement
 * parameters. It then appends the requested ordering, or recKey when none is given.
 */
package com.solrolin.app.cfrpt;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class CfrptDBT extends DatabaseBufferingThread{
    
    public CfrptDBT(Block block){
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        String effectiveWhereClause;

        //prepare mandatory criteria
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();    
        // Both a null result (no CFRPT context found) and an empty list fall through to a null
        // where clause, so the query is then unfiltered.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()){
            effectiveWhereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            effectiveWhereClause = null;
        }
        
        local = false;
        
        // default ordering by recKey when no order items are given
        preparedStatementSQL = SQLUtility.toSQL(getEffectiveTemplateClass(), null, effectiveWhereClause) 
                + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
        
        // List.toArray returns a new array, so clearing the list next leaves the statement
        // parameters intact.
        preparedStatementParameters = feedBackParameters.toArray();
        
        feedBackParameters.clear();
    }
    
    /**
     * Returns the criteria of the first CFRPT among the value contexts, or null when none is
     * registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(){
        for (ValueContext valueContext : getValueContexts()){
            if (valueContext instanceof CFRPT){
                CFRPT cfartn = (CFRPT) valueContext;                
                return cfartn.getMandatoryCriteriaItems();
            }
        }
        return null;
    }


}
