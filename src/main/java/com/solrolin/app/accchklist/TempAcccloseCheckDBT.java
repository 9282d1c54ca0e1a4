/*
 * Loads TempAcccloseCheck rows for the block by building a prepared SQL statement and its
 * parameters in setup. The WHERE clause comes only from the organisation and site criteria that
 * ACCCHKLIST supplies through the block's value contexts. When no ACCCHKLIST is among those
 * contexts, no mandatory clause is added.
 */
package com.solrolin.app.accchklist;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class TempAcccloseCheckDBT extends DatabaseBufferingThread {
    
    /**Creates new instance*/
    public TempAcccloseCheckDBT(Block block) {
        super(block);
    }
    
    @Override public void setup() {
        //Setup where clause:
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        // A null list arises when no ACCCHKLIST is among the value contexts; the SQL is then built
        // with a null clause and an empty parameter array.
        if(mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()){
            mandatoryClause = null;
        }else{
            // feedBackParameters is passed in empty and later becomes the statement parameters, so
            // whatever this call adds to it is what gets bound to the clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        //Build SQL:
        this.local = false;
        // With no order items set, results fall back to ordering by recKey.
        this.preparedStatementSQL = SQLUtility.toSQL(getEffectiveTemplateClass(), null, mandatoryClause) + (this.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}):SQLUtility.toOrderBy(this.getOrderItems()) );
        this.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = getValueContexts();
        for(ValueContext valueContext : valueContexts){
            if(valueContext instanceof ACCCHKLIST){
                return ((ACCCHKLIST)valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    
}
