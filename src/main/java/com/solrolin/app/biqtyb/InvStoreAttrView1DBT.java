/*
 * Fills the block with rows by preparing one SQL statement in setup(). It ANDs two clauses: the
 * mandatory access clause taken from the BIQTYB instance among the value contexts, and the
 * criteria the user entered, which are joined with ORs in generic mode and ANDs otherwise. Results
 * are ordered by recKey ascending unless order items are set. All bind values are collected in one
 * list, in the same order as the placeholders in the combined clause.
 */
package com.solrolin.app.biqtyb;

import com.bririren.beans.InvStoreAttrView1;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class InvStoreAttrView1DBT extends DatabaseBufferingThread {
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    /**
     * This is the default sort column, used when the user has set no order items.
     */
    private static final String REC_KEY = "recKey";
    
    public InvStoreAttrView1DBT(Block block) {
        super(block);
    }

    public void setup() {                    
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters
            );
            
            // The list is newly built by BIQTYB on each call, so clearing it affects nothing
            // shared.
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause;
        // A null genericMode counts as false. Even in generic mode, the mandatory clause is still
        // ANDed on top, so ORed criteria cannot widen access.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);            
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // mandatoryClause stays null when no BIQTYB context exists or its list is empty.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
            mandatoryClause, 
            preloadedClause
        });
        
        super.local = false;
        // Example: with no order items, the SELECT ends with an order by recKey ascending.
        // Otherwise the user's order items are used.
        super.preparedStatementSQL = SQLUtility.toSQL(InvStoreAttrView1.class, null, combinedClause) + (
                super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true}) :
                    SQLUtility.toOrderBy(super.getOrderItems())
                );
        super.preparedStatementParameters = feedBackParameters.toArray();        
        feedBackParameters.clear();
    }
    
    /**
     * Returns the mandatory items from the first BIQTYB among the value contexts, or null if there
     * is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof BIQTYB) {
                return ((BIQTYB)valueContext).getMandatoryCriteriaItems();
            }
        }
        
        return null;
    }
}
