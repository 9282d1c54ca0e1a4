/*
 * Builds the prepared SQL and bind parameters for the Enqcrmoppmsg enquiry. Mandatory criteria
 * come from the CRMOPPMSG value context and are joined with AND. The block's own criteria are
 * joined with OR in generic mode, otherwise with AND. The two clauses are then joined with AND.
 * Bind values collect in one list in clause order, mandatory first, so they line up with the
 * placeholders.
 */
package com.solrolin.app.crmoppmsg;

import com.bririren.beans.Enqcrmoppmsg;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqcrmoppmsgDBT extends DatabaseBufferingThread {

    public void setup() {

        // A null result is treated the same as false in the check below.
        final Boolean genericMode = (Boolean) findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryWhereClause;
        if ((mandatoryCriteriaItems != null) && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The list is a new one built per call by CRMOPPMSG, so clearing it affects no shared
            // state.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryWhereClause = null;
        }

        final String preloadedWhereClause;
        if (genericMode != null && genericMode) {
            preloadedWhereClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedWhereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        final String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryWhereClause, preloadedWhereClause});

        local = false;
        preparedStatementSQL = SQLUtility.toSQL(Enqcrmoppmsg.class, null, whereClause)
                + ((getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"docDate", "docId"}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Returns the first CRMOPPMSG context's items. If there is none, the result is null and
        // the mandatory clause stays null.
        ValueContext[] valueContexts = getValueContexts();
        for (ValueContext contextItem : valueContexts) {
            if (contextItem instanceof CRMOPPMSG) {
                return ((CRMOPPMSG) contextItem).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EnqcrmoppmsgDBT(Block block) {
        super(block);
    }
}
