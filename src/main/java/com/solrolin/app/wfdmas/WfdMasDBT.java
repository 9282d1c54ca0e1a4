/*
 * Builds the prepared SQL for the master WfdMas query from two clauses: a mandatory clause taken
 * from the WFDMAS application among the value contexts, and a clause from the user's criteria. The
 * two are joined with AND and ordered by the user's order items, or by docDate and docId when
 * there are none. setup stores the SQL and its bind values in the inherited fields.
 */
package com.solrolin.app.wfdmas;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.WfdMas;

import java.util.ArrayList;
import java.util.List;

public class WfdMasDBT extends DatabaseBufferingThread {

    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";

    @Override
    public void setup() {
        // genericMode is looked up in the enquiry context with false as the fallback; when it is
        // true, the user's criteria are joined with OR, otherwise with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Both clause builders write into the same feedBackParameters list, which becomes the
            // statement parameters. The mandatory clause is therefore built first, matching its
            // place ahead of the preloaded clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode != null && genericMode.booleanValue() == true) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(WfdMas.class, null, combinedClause) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the list of the first WFDMAS context found, or null when none is registered; null
     * leaves the mandatory clause null.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof WFDMAS) {
                return ((WFDMAS) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public WfdMasDBT(Block block) {
        super(block);
    }
}
