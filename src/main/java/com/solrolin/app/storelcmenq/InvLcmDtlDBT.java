/*
 * Builds the SQL query and bind values that load InvLcmDtl rows for a block when the buffering
 * thread is set up. setup looks for the STORELCMENQ value context among the thread's contexts and
 * takes its mandatory criteria, which are joined with ANDs. It joins the user's criteria with ORs
 * in generic mode and with ANDs otherwise, then joins the two clauses with AND. Both clause
 * builders append bind values to one shared list, so the parameters follow the same order as the
 * clauses.
 */
package com.solrolin.app.storelcmenq;

import com.bririren.beans.InvLcmDtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class InvLcmDtlDBT extends DatabaseBufferingThread{
    
    public InvLcmDtlDBT(Block block){
        super(block);
    }
    
    @Override
    public void setup(){
        // A null result is treated the same as false when the clause style is chosen below.
        Boolean genericMode = (Boolean) findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if(mandatoryCriteriaItems==null||mandatoryCriteriaItems.isEmpty()){
            mandatoryClause = null;
        }else{
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                    feedBackParameters);
            // STORELCMENQ builds a new list on each call, so clearing it here affects no other
            // caller.
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        if(genericMode!= null&&genericMode){
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }else{
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String totalClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause,preloadedClause});
        super.local = false;
        // With no user order items, rows are sorted by organisation, store, stock and record key.
        super.preparedStatementSQL = SQLUtility.toSQL(InvLcmDtl.class, null, totalClause) +(super.getOrderItems().length==0?
                SQLUtility.toOrderBy(new String[]{"orgId","storeId","stkId","recKey"}, new boolean[]{true}):
                SQLUtility.toOrderBy(super.getOrderItems()));
        // JDBC binds parameters by position, so the values collected for the mandatory clause come
        // before those of the preloaded clause, matching the clause order above.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns null when no STORELCMENQ context is registered, and setup then builds no mandatory
     * clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(){
        ValueContext[] valueContexts = super.getValueContexts();
        for(ValueContext valueContext : valueContexts){
            if(valueContext instanceof STORELCMENQ){
                return ((STORELCMENQ) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
