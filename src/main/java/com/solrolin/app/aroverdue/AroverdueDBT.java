/*
 * Builds the SQL statement and bound parameters for each Aroverdue query. Mandatory filters from
 * the AROVERDUE value context become one clause joined with AND. The user's criteria become a
 * second clause, joined with OR in generic mode and with AND otherwise. Both clauses are ANDed
 * together and an ORDER BY is appended. One shared list collects parameters in clause order, so
 * placeholders and values line up.
 */
package com.solrolin.app.aroverdue;

import com.bririren.beans.Aroverdue;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class AroverdueDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // genericMode is read from the enquiry context, defaulting to false; null is treated as
        // false below.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        String optionalClause;

        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // The mandatory clause is built first so its parameters precede those of the optional
            // clause in feedBackParameters.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        if (genericMode == null || !genericMode) {
            optionalClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        } else {
            optionalClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }

        super.local = false;
        // When the user chose no sort order, results are sorted by docDate and then docId.
        super.preparedStatementSQL = SQLUtility.toSQL(Aroverdue.class, null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, optionalClause}))
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "docId"}, new boolean[]{false, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Returns null when no AROVERDUE context is registered, and setup then builds the query
        // without a mandatory clause.
        final ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof AROVERDUE) {
                return ((AROVERDUE) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public AroverdueDBT(final Block block) {
        super(block);
    }
}
