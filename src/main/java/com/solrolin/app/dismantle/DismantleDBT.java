/*
 * Builds the header query for the dismantle enquiry. setup() joins the org filter, taken from the
 * DISMANTLE value context, and the user's criteria into one WHERE clause with positional
 * parameters, then appends an ordering. getMandatoryCriteriaItems is the link back to DISMANTLE;
 * if no such context is registered, no org clause is added.
 */
package com.solrolin.app.dismantle;

import com.bririren.beans.Dismantle;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class DismantleDBT extends DatabaseBufferingThread {

    private static final String STK_ID = "stkId";

    @Override
    public void setup() {
        // Generic mode comes from the enquiry context and defaults to false; a null value is also
        // treated as off.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        String clause;
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final String mandatoryClause;
        // The mandatory clause is built first, so its parameters come first in feedBackParameters,
        // ahead of the user criteria's placeholders.
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Clearing the list is harmless, since DISMANTLE builds a new list for every call.
            mandatoryCriteriaItems.clear();
        }
        // In generic mode the user criteria are ORed: if both name and model are entered, a row
        // matching either one qualifies, and the org clause is still joined to them with AND.
        if (genericMode != null && genericMode) {
            clause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            clause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, clause});
        super.local = false;
        // When the user has set no ordering, rows are ordered by stkId with the flag false.
        super.preparedStatementSQL = SQLUtility.toSQL(Dismantle.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{STK_ID}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Returns the mandatory items of the first DISMANTLE found among the value contexts, or
        // null if there is none.
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof DISMANTLE) {
                return ((DISMANTLE) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public DismantleDBT(final Block block) {
        super(block);
    }
}
