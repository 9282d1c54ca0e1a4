/*
 * Builds the prepared SQL statement and its parameters for querying Enqworptb rows. setup takes
 * mandatory criteria from the first ENQWORPTB value context and combines them with the user's
 * criteria. The user's criteria are joined by ORs in generic mode and by ANDs otherwise, and the
 * two clauses are then ANDed together. It appends either the caller's ordering or a default
 * ordering that starts with docDate.
 */
package com.solrolin.app.enqworptb;

import com.bririren.beans.Enqworptb;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqworptbDBT extends DatabaseBufferingThread {

    @Override
    @SuppressWarnings("unchecked")
    public void setup() {
        // A missing flag falls back to false, so plain AND matching of the user's criteria is the
        // default.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        List feedBackParameters = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String clause0 = null;
        if (mandatoryCriteriaItems != null) {
            if (!mandatoryCriteriaItems.isEmpty()) {
                // Built before clause1 so its parameters enter feedBackParameters ahead of the
                // criteria parameters, in the same order that clause0 precedes clause1 in the
                // combined clause.
                clause0 = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            }
        }
       
        String clause1 = "";
        if (genericMode != null && genericMode) {
            clause1 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            clause1 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String clause2 = SQLUtility.connectClausesWithAnds(new String[]{clause0, clause1});
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Enqworptb.class, null, clause2) +
        (super.getOrderItems().length == 0?
            SQLUtility.toOrderBy(new String[] {"docDate", "woDocId", "recKey"}, new boolean[] {false, true}) :
            SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
        
    }

    /**
     * Returns the mandatory items of the first ENQWORPTB context found, or null when there is
     * none, which leaves clause0 null.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQWORPTB) {
                return ((ENQWORPTB) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EnqworptbDBT(Block block) {
        super(block);
    }

}
