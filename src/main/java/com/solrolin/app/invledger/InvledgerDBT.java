package com.solrolin.app.invledger;

import com.bririren.beans.Invledger;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the SQL and parameters for Invledger queries. It joins INVLEDGER's mandatory criteria
 * with the user's search criteria.
 */
public class InvledgerDBT extends DatabaseBufferingThread {

    public void setup() {
        // Missing genericMode is read as false, so the search criteria are joined with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // A fresh parameter list on each call; mandatory values go in before the user's.
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        {
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
            // With no INVLEDGER context, or no items, the query runs with no mandatory restriction.
            if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = null;
            } else {
                // Mandatory parameters go into feedBackParameters first. Their order must match
                // the clause order passed to connectClausesWithAnds below.
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                // Clears the list that INVLEDGER built; INVLEDGER makes a new one on each call.
                mandatoryCriteriaItems.clear();
            }
        }
        String preloadedClause;
        {
            if ((genericMode == null) || (!genericMode.booleanValue())) {
                preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            } else {
                // In generic mode, user criteria are combined with OR. The mandatory clause is
                // still joined with AND.
                preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
            }
        }
        // Example: with one mandatory item and user criteria a and b, the parameters come out as
        // [mandatory value, a value, b value], matching the clause order.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;
        // When the user has chosen no ordering, rows come in recKey order.
        super.preparedStatementSQL = SQLUtility.toSQL(Invledger.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Copies the parameters out before the working list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns null when no INVLEDGER is among the value contexts.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        // The first INVLEDGER among the contexts supplies the items and later ones are ignored; an
        // empty array returns null.
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof INVLEDGER) {
                return ((INVLEDGER) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public InvledgerDBT(Block block) {
        super(block);
    }
}
