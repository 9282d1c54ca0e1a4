/*
 * Builds the prepared query for the Gendocmas block by joining two clauses with AND: mandatory
 * criteria from the PINVASCHINGLOG value context, and the user's preloaded criteria. The preloaded
 * items are joined with OR in generic mode and with AND otherwise. Rows are ordered by the
 * caller's order items, or else by recKey.
 */
package com.solrolin.app.pinvaschinglog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocmas;

import java.util.ArrayList;
import java.util.List;

public class GendocmasDBT extends DatabaseBufferingThread {
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {

        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        List<Object> feedBackParameters = new ArrayList<Object>();

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause = null;
        // The mandatory clause is built first, so its parameters come before the preloaded ones in
        // feedBackParameters, matching the clause order at the connect step.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            // PINVASCHINGLOG builds this list anew on each call, so clearing it affects no other
            // holder.
            mandatoryCriteriaItems.clear();
        }

        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // The default order passes false for recKey, unlike the true used by the line query.
        super.preparedStatementSQL = SQLUtility.toSQL(Gendocmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Returns null when no PINVASCHINGLOG is among the value contexts. In that case setup
        // skips the mandatory clause.
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof PINVASCHINGLOG) {
                return ((PINVASCHINGLOG) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public GendocmasDBT(Block block) {
        super(block);
    }
}
