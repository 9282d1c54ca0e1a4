/*
 * Loads the rows for the B2B overview block by building a prepared SQL statement in setup. The
 * mandatory org filter, fetched from the B2BOVERVIEW value context, is ANDed with the user's
 * criteria, which are ORed in generic mode and ANDed otherwise. Bind values are gathered into one
 * list in clause order, mandatory first, and a default sort is used when no order items are given.
 */
package com.solrolin.app.b2boverview;

import com.bririren.beans.B2bOverview;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class B2bOverviewDBT extends DatabaseBufferingThread {

    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    private static final String LINE_REC_KEY = "lineRecKey";

    public B2bOverviewDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // A null result counts as non-generic, because of the null check in the if below.
        Boolean genericMode = (Boolean) findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String preloadedClause;
        String mandatoryClause;

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Appends this clause's bind values to feedBackParameters first, so they line up with
            // the mandatory clause placed first when the clauses are joined.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Safe to clear, because B2BOVERVIEW builds a new list on each call.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), feedBackParameters);
        }

        String clauseToBeApplied = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        local = false;
        // With no user order items, rows sort by docDate, docId, lineNo and lineRecKey, with a
        // single false flag passed for the sort direction.
        preparedStatementSQL = SQLUtility.toSQL(B2bOverview.class, null, clauseToBeApplied)
                + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, LINE_NO, LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(getOrderItems()));
        // The parameter array follows the placeholder order: mandatory values first, then
        // preloaded values.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Gets the mandatory criteria items for the substitution on the defined
     * clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Only the first B2BOVERVIEW context found is used. The method returns null when none is
        // registered, and setup then treats the mandatory clause as absent.
        ValueContext[] valueContexts = getValueContexts();
        List<CriteriaItem> mandatoryCriteriaItems = null;
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof B2BOVERVIEW) {
                B2BOVERVIEW b2bOverviewApp = (B2BOVERVIEW) valueContext;
                mandatoryCriteriaItems = b2bOverviewApp.getMandatoryCriteriaItems();
                break;
            }
        }
        return mandatoryCriteriaItems;
    }
}
