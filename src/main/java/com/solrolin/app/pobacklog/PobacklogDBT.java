/*
 * Builds the SQL and parameters for the PoBacklog query at setup time. Mandatory criteria come
 * from a POBACKLOG found among the value contexts, user criteria from getCriteriaItems, and the
 * two clauses are joined with AND into a select on PoBacklog. When no order items are given, a
 * default sort is applied.
 */
package com.solrolin.app.pobacklog;

import com.bririren.beans.PoBacklog;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PobacklogDBT extends DatabaseBufferingThread {

    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";

    @Override
    public void setup() {
        // A null genericMode is handled below the same as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // filters
        List<Object> feedBackParameters = new ArrayList();
        String searchCriteria1;
        { // mandatory criteria items
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                searchCriteria1 = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                // Safe to clear, since POBACKLOG hands out a new list on each call.
                mandatoryCriteriaItems.clear();
            } else {
                // With no POBACKLOG context or an empty list, no organisation clause is added.
                searchCriteria1 = null;
            }
        }
        String searchCriteria2;
        { // search criteria, joined with ors in generic mode
            // In generic mode the user's criteria are ORed with each other, but the whole result
            // is still ANDed with the mandatory clause.
            if (genericMode != null && genericMode) {
                searchCriteria2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
            } else {
                searchCriteria2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            }
        }
        // sets up criteria
        String combinedSearchCriteria = SQLUtility.connectClausesWithAnds(new String[]{searchCriteria1, searchCriteria2});
        super.local = false;
        // With no order items, sorts by docDate, docId, lineNo using a single-element flag array.
        super.preparedStatementSQL = SQLUtility.toSQL(PoBacklog.class, null, combinedSearchCriteria)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, LINE_NO}, new boolean[]{false})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // sets up parameters
        super.preparedStatementParameters = feedBackParameters.toArray();
        // dispose objects
        feedBackParameters.clear();
    }

    /**
     * Returns the first POBACKLOG's list, or null when none is among the value contexts.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof POBACKLOG) {
                return ((POBACKLOG) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public PobacklogDBT(Block block) {
        super(block);
    }
}
