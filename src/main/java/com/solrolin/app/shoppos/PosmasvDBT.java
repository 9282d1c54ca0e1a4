package com.solrolin.app.shoppos;

import com.bririren.beans.Posmasv;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the master query from two clause sets, the access rules supplied by SHOPPOS and the
 * criteria typed or preloaded in the view, joined with AND.
 */
public class PosmasvDBT extends DatabaseBufferingThread{
    
    @Override
    public void setup(){
        // Null when the enquiry context has no genericMode value; the check below treats that as
        // false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList();
        // Null when no SHOPPOS value context is registered with this block.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        // A null or empty list leaves mandatoryClause null, so only the view criteria filter the
        // rows.
        if(mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()){
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Each call to SHOPPOS.getMandatoryCriteriaItems builds a new list, so clearing
            // this one leaves no later query without its rules.
            mandatoryCriteriaItems.clear();
        }else{
            mandatoryClause = null;
        }
        
        String preloadedClause;
        // Generic mode joins the view criteria with OR, but the mandatory clause stays joined by
        // AND, so access rules still apply.
        if(genericMode != null && genericMode){
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }else{
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // mandatoryClause may be null here, when SHOPPOS is absent or supplies no rules.
        String combinedClause = SQLUtility.connectClausesWithAnds(
                new String [] {mandatoryClause, preloadedClause});
        super.local = false;
        // default ordering: newest document date first
        super.preparedStatementSQL = SQLUtility.toSQL(Posmasv.class, null, combinedClause) +
                                     (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate"}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters were added in clause order, mandatory first, matching the placeholders in
        // the SQL.
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values, so clearing the list leaves the stored parameters
        // intact.
        feedBackParameters.clear();
    }
    
    /**
     * Returns the rules of the first SHOPPOS value context, or null when none is registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(){
        // Only the first SHOPPOS value context found is used; any later one is ignored.
        ValueContext[] valueContexts = super.getValueContexts();
        for(ValueContext valueContext : valueContexts){
            if(valueContext instanceof SHOPPOS){
                return ((SHOPPOS) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    
    public PosmasvDBT(Block block){
        super(block);
    }


}
