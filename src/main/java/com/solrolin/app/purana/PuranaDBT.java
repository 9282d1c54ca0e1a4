/*
 * Builds the prepared SQL and bind parameters used to load Purana rows. setup finds the PURANA
 * context among this thread's value contexts, turns its mandatory criteria into an AND clause with
 * bound values, and appends an ORDER BY. It then stores the results in the inherited
 * preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.purana;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PuranaDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // toClauseWithAnds appends one bind value per criterion to this list, in clause order. The
        // list is then copied into preparedStatementParameters, so placeholders and values line
        // up.
        List<Object> feedBackParameters = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems =
                getMandatoryCriteriaItems();
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && (!mandatoryCriteriaItems.isEmpty())) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                    feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            // A null clause means no mandatory filter. This happens when no PURANA context was
            // found or its list was empty.
            mandatoryClause = null;
        }
        local = false;
        // With no order items, rows are ordered by recKey with the flag true. Otherwise the
        // caller's order items are used.
        preparedStatementSQL = SQLUtility.toSQL(getEffectiveTemplateClass(),
                null, mandatoryClause) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the criteria of the first PURANA value context, or null if there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof PURANA) {
                return ((PURANA) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public PuranaDBT(Block block) {
        super(block);
    }
}
