/*
 * Builds the query for Gendocmas master documents. setup joins two groups of conditions with AND:
 * fixed items taken from the PDLYLOG value context, and the block's own criteria. The block's
 * criteria are ORed together when the enquiry's genericMode value is true and ANDed otherwise.
 * Bound values go into one shared list in the same order the clauses are joined, mandatory items
 * first, and become the prepared-statement parameters.
 */
package com.solrolin.app.pdlylog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocmas;

import java.util.ArrayList;
import java.util.List;

public class GendocmasDBT extends DatabaseBufferingThread{
    
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        // The null check below treats a null result the same as false.
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause = null;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem [0]), feedBackParameters);
            // PDLYLOG builds a fresh list on every call, so clearing this one does not affect
            // later queries.
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause = null;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String [] {mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQL(Gendocmas.class, null, combinedClause) +
                (super.getOrderItems().length == 0 ?
                    SQLUtility.toOrderBy(new String [] {REC_KEY}, new boolean [] {false}) :
                    SQLUtility.toOrderBy(super.getOrderItems())
                );
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Returns the items of the first PDLYLOG among the value contexts. It returns null when there
     * is none, and then setup adds no mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof PDLYLOG) {
                return ((PDLYLOG)valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public GendocmasDBT(Block block) {
        super(block);
    }    

}
