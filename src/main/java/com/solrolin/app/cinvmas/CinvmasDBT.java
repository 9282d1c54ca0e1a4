/*
 * Builds the query for a buffered load of Cinvmas rows. Mandatory criteria taken from a CINVMAS
 * value context are always ANDed together. The other criteria are joined with ORs in generic mode
 * and with ANDs otherwise, and the two clauses are then joined with AND. One parameter list is
 * passed to each clause builder in turn, so it holds the bound values in the order the clauses
 * were built.
 */
package com.solrolin.app.cinvmas;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Cinvmas;

import java.util.ArrayList;
import java.util.List;

public class CinvmasDBT extends DatabaseBufferingThread {

    /**
     * Fallback sort fields, used only when the block supplies no order items.
     */
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String REC_KEY = "recKey";
    
    @Override
    public void setup() {
        //Preloaded Condition
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Empties the list this method was given once its clause and parameters have been
            // built.
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        // Generic mode matches a row on any one criterion; the mandatory clause still applies
        // either way.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String preloadClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        
        super.local = false;
        super.preparedStatementSQL =
            SQLUtility.toSQL(Cinvmas.class, null, preloadClause)
            + (super.getOrderItems().length == 0 ? 
                SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, REC_KEY}, new boolean[]{false})
            :   SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray gives a separate array, so clearing the list afterwards leaves the statement
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the first CINVMAS context found, or null when there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof CINVMAS) {
                return ((CINVMAS) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    
    public CinvmasDBT(Block block) {
        super(block);
    }

}
