/*
 * Builds the SQL and parameters that load BiposStkview rows for the enquiry. setup takes the org
 * and shop restrictions from the BISHOPSTK value context and ANDs them with the user's criteria,
 * which are joined by OR in generic mode and by AND otherwise. It then appends an ordering, using
 * docDate when the user set none.
 */
package com.solrolin.app.bishopstk;

import com.bririren.beans.BiposStkview;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class BiposStkviewDBT extends DatabaseBufferingThread {

    private static final String DOC_DATE = "docDate";
    
    @Override
    public void setup() {
        // A null result is handled below as non-generic, the same as false.
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        // One shared list collects parameters in clause order, mandatory first and then the
        // criteria, matching their order in the combined clause.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // mandatoryClause stays null when there are no mandatory items, for example for an admin
        // with CROSSORG "Y".
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause,preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(BiposStkview.class, null, combinedClause);
        // With no order items the query falls back to docDate with the flag false; any user
        // ordering replaces this default entirely.
        super.preparedStatementSQL += super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[] {DOC_DATE}, new boolean[] {false})
                : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();  
    }
    
    /**
     * Returns null when no BISHOPSTK context is registered; setup treats that like an empty list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext:valueContexts) {
            if (valueContext instanceof BISHOPSTK) {
                return ((BISHOPSTK)valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;    
    }
    
    public BiposStkviewDBT(Block block) {
        super(block);
    }
}
