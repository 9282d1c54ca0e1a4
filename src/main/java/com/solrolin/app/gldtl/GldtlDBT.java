/*
 * Builds the prepared SQL and its parameters when the framework asks this loader to set up. It
 * asks the GLDTL context for its mandatory items, turns them into an AND clause, joins that with
 * the user's criteria, and orders by docDate then recKey unless the user chose an order.
 */
package com.solrolin.app.gldtl;

import com.bririren.beans.Gldtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the ledger details matching the mandatory criteria of the GLDTL context (organisation, and
 * the account and periods of the row it was opened on) and the user's criteria.
 */
public class GldtlDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // Parameters are appended as each clause is built, so the mandatory values come before the
        // user's, in the same order as the placeholders in the joined SQL.
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        final String mandatoryClause;
        // With no GLDTL context nothing is read, rather than every organisation's details.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, feedBackParameters);
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        // The null check comes before unboxing, so a missing genericMode value selects the AND
        // form.
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Gldtl.class, null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause}))
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "recKey"}, new boolean[]{true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // The first GLDTL context found is used; with none the result is null, which setup turns
        // into the never-true clause.
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof GLDTL) {
                return ((GLDTL) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public GldtlDBT(Block block) {
        super(block);
    }
}
