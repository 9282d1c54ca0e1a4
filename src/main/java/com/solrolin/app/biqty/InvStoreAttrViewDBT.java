/*
 * Builds the prepared SQL and parameter array that query InvStoreAttrView rows for a block. setup
 * joins mandatory criteria, fetched from a BIQTY found among the value contexts, with the block's
 * own criteria, then appends an order-by. Parameters are collected in the order of the clauses.
 */
package com.solrolin.app.biqty;

import com.bririren.beans.InvStoreAttrView;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class InvStoreAttrViewDBT extends DatabaseBufferingThread {

    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        // A null result is treated like false below.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        final String mandatoryClause;
        {
            // Null when no BIQTY context is found or it returns an empty list. The combined clause
            // then holds only the block's criteria.
            if ((mandatoryCriteriaItems == null) || mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = null;
            } else {
                // Fills feedBackParameters before the preloaded clause does, matching the clause
                // order at 306. Reversing the two would misalign the placeholder values.
                mandatoryClause
                        = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}),
                                                      feedBackParameters);
                mandatoryCriteriaItems.clear();
            }
        }
        final String preloadedClause;
        {
            // Generic mode joins the block's criteria with OR instead of AND. The mandatory clause
            // is still ANDed with the result.
            if ((genericMode != null) && genericMode) {
                preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
            } else {
                preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            }
        }
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // With no order items, rows are sorted by recKey.
        super.preparedStatementSQL
                = SQLUtility.toSQL(InvStoreAttrView.class, null, combinedClause)
                + ((super.getOrderItems().length == 0)
                   ? (SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true}))
                   : (SQLUtility.toOrderBy(super.getOrderItems())));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Returns the criteria from the first BIQTY context, or null when there is none.
        final ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof BIQTY) {
                return ((BIQTY) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public InvStoreAttrViewDBT(Block source) {
        super(source);
    }
}
