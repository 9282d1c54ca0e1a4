/*
 * Builds the SQL for the master block from two sources: mandatory criteria supplied by a MATLOG
 * value context, and the block's own criteria. The block's own criteria are ANDed together, or
 * ORed in generic mode. The two clauses are joined with AND, and their bound values are gathered
 * into one list in the same order as their placeholders. The statement and the values are then
 * stored in inherited fields.
 */
package com.solrolin.app.matlog;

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

    public GendocmasDBT(com.bririren.framework.Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // A null result and false both lead to the AND form below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Mandatory values go into the list first because the mandatory clause comes first in
            // the combined string; swapping either order would bind values to the wrong
            // placeholders. Clearing is harmless because MATLOG builds a new list on each call.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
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
        // With no order items set, sorting is by recKey with the flag false, the opposite of the
        // line block's default.
        super.preparedStatementSQL = SQLUtility.toSQL(Gendocmas.class,
                null,
                combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            REC_KEY
        }, new boolean[]{
            false
        }) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private static final String REC_KEY = "recKey";

    /**
     * Returns null when no MATLOG is among the value contexts, which leaves the mandatory clause
     * null and only the block criteria in effect.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof MATLOG) {
                return ((MATLOG) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
