/*
 * Prepares the query that loads Pospay rows for the enquiry. setup joins the mandatory criteria
 * from POSA with the enquiry's own criteria by AND, collecting parameters in the same order as
 * their placeholders. It then stores the SQL, ordered by docId when no order items are set,
 * together with the parameter array.
 */
package com.solrolin.app.posa;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pospay;

import java.util.ArrayList;
import java.util.List;

public class PospayDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey"; //NOI18N
    private static final String DOC_ID = "docId"; //NOI18N
    private static final String DOC_DATE = "docDate"; //NOI18N

    @SuppressWarnings("unchecked")
    @Override
    public void setup() {
        // A null result is handled below the same as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false); //NOI18N

        String whereClause;
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;

        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Mandatory parameters are added first so they line up with the mandatory clause,
            // which comes first in the joined where clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), (List) feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String preloadedClause;
        // In generic mode the enquiry criteria are ORed among themselves, yet the whole group is
        // still ANDed with the mandatory clause.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), (List) feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), (List) feedBackParameters);
        }

        whereClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryClause, preloadedClause});

        super.local = true;
        super.preparedStatementSQL = SQLUtility.toSQL(Pospay.class, null, whereClause)
                 + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the items from the first POSA among the value contexts, or null when none is
     * present, which leaves the query without a mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof POSA) {
                return ((POSA) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public PospayDBT(Block block) {
        super(block);
    }
}
