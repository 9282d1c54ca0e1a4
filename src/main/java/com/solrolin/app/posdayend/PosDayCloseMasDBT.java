/*
 * Builds the master query for the day-close enquiry. setup joins the mandatory filter fetched from
 * the POSDAYEND value context with the enquiry criteria, which are ANDed or ORed according to
 * genericMode. Bound values are collected in clause order, and rows are ordered by docDate unless
 * order items are given.
 */
package com.solrolin.app.posdayend;

import com.bririren.beans.PosDayCloseMas;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PosDayCloseMasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // genericMode comes from the enquiry context with false as the default; a null result is
        // also treated as false below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        if(mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // The mandatory clause is built first so its bound values, such as the status I, come
            // before those of the enquiry criteria, matching the clause order in the combined SQL;
            // clearing is harmless since POSDAYEND builds a new list each call.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        // In generic mode the criteria are ORed, so a row matching either docDate or posNo
        // qualifies, yet the mandatory clause is still ANDed in front.
        if(genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(PosDayCloseMas.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the list from the first POSDAYEND among the value contexts, or null if there is
     * none, in which case setup sets mandatoryClause to null.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for(ValueContext vc : super.getValueContexts()) {
            if(vc instanceof POSDAYEND) {
                return ((POSDAYEND) vc).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public PosDayCloseMasDBT(Block block) {
        super(block);
    }
}
