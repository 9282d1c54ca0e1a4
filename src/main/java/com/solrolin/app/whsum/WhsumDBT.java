/*
 * Builds the prepared query that loads warehouse summary rows, combining mandatory criteria taken
 * from a WHSUM value context with the block's criteria and adding a sort order. setup fills the
 * SQL text and parameter array on the superclass, and getMandatoryCriteriaItems supplies its
 * mandatory part.
 */
package com.solrolin.app.whsum;

import com.bririren.beans.Whsum;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WhsumDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // Generic mode is read from the enquiry context and is false when absent; when it is on,
        // the block's criteria are joined with OR instead of AND.
        final Boolean genericMode = (Boolean) findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> tmp = this.getMandatoryCriteriaItems();
        String mandatoryClause = null;
        if (tmp != null && !tmp.isEmpty()) {
            // Parameters are appended in the same order as the clauses, mandatory first, so the
            // array lines up with the placeholders in the final WHERE.
            mandatoryClause = SQLUtility.toClauseWithAnds(tmp.toArray(new CriteriaItem[]{}), feedBackParameters);
            tmp.clear();
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        final String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQL(Whsum.class, null, whereClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"whId", "stkId", "recKey"}, new boolean[]{true, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] vcs = super.getValueContexts();
        for (ValueContext vc : vcs) {
            if (vc instanceof WHSUM) {
                // Only the first WHSUM context in the array is used.
                return ((WHSUM) vc).getMandatoryCriteriaItems();
            }
        }
        // Null here means no WHSUM context exists, and setup then builds no mandatory clause.
        return null;
    }

    public WhsumDBT(Block block) {
        super(block);
    }
}
