/*
 * Builds the MfcostMat query from two groups of criteria. Mandatory ones come from the first
 * MFCOSTMAT value context and are always joined with AND. The block's own criteria are joined with
 * OR in generic mode and with AND otherwise. The two clauses are then ANDed together, and the
 * values bound while rendering them become the prepared statement parameters.
 */
package com.solrolin.app.mfcostmat;

import com.bririren.beans.MfcostMat;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class MfcostMatDBT extends DatabaseBufferingThread {

    public void setup() {
        // genericMode is looked up in the enquiry context with false as the fallback, and a null
        // result is treated like false below.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        // Mandatory criteria are rendered first so their bound values come first in
        // feedBackParameters, matching their position in the combined clause. A null or empty list
        // yields a null clause.
        final String mandatoryCriteriaClause = mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty() ? null : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);

        if (mandatoryCriteriaItems != null) {
            mandatoryCriteriaItems.clear();
        }

        final String genericCriteriaClause;

        if (genericMode != null && genericMode) {
            genericCriteriaClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            genericCriteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        final String criteriaClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryCriteriaClause, genericCriteriaClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.<MfcostMat>toSQL(MfcostMat.class,
                null,
                criteriaClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"fyear", "fperiod", "woDocId", "fgrDocId", "stkId", REC_KEY}, new boolean[]{false, false, true})
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Scans the value contexts in order and returns the mandatory criteria of the first MFCOSTMAT
     * found, or null when there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> returnValue = null;
        final ValueContext[] valueContexts = super.getValueContexts();
        ValueContext valueContext;
        for(int i = 0; i < valueContexts.length; i++) {
            valueContext = valueContexts[i];

            if(valueContext instanceof MFCOSTMAT) {
                returnValue = ((MFCOSTMAT) valueContext).getMandatoryCriteriaItems();
                break;
            }
        }

        return returnValue;
    }

    public MfcostMatDBT(final Block block) {
        super(block);
    }
    private static final String REC_KEY = "recKey";
}
