/*
 * Builds the query for Enqso rows from two sources: mandatory criteria held by a SOTRACE value
 * context, always joined with AND, and the block's own criteria, joined with OR in generic mode
 * and with AND otherwise. The two clauses are then ANDed together and an ORDER BY is appended.
 */
package com.solrolin.app.sotrace;

import com.bririren.beans.Enqso;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqsoDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> params = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        // The mandatory clause is null when no SOTRACE context exists or its list is empty. It is
        // built before the block's criteria, so its bind values come first in params, matching its
        // first place in the combined clause.
        final String mandatoryClause = null != mandatoryCriteriaItems && !mandatoryCriteriaItems.isEmpty()
                ? SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), params)
                : null;
        // The list is emptied once its clause is built; if SOTRACE hands back its own list, these
        // criteria apply to this setup only.
        if (null != mandatoryCriteriaItems) {
            mandatoryCriteriaItems.clear();
        }
        // genericMode comes from the enquiry context with false as fallback; a null or false value
        // gives AND.
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), params)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), params);
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});


        super.local = false;
        // The default order is dlyDate, docDate, docId, custId, lineNo, stkId when the caller
        // gives none.
        super.preparedStatementSQL = SQLUtility.toSQL(Enqso.class, null, combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{
                    "dlyDate", "docDate", "docId", "custId", "lineNo", "stkId"}, new boolean[]{
                    false
                        })
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = params.toArray();
        params.clear();
    }

    /**
     * Returns the list of the first SOTRACE among the value contexts, or null when there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] vcs = getValueContexts();
        for (ValueContext vc : vcs) {
            if (vc instanceof SOTRACE) {
                return ((SOTRACE) vc).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EnqsoDBT(final Block block) {
        super(block);
    }
}
