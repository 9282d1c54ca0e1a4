package com.solrolin.app.biinv;

import com.bririren.beans.Biinv;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the SQL of the BIINV enquiry: the application's mandatory filters ANDed with the
 * user's criteria.
 */
public class BiinvDBT extends DatabaseBufferingThread {

    private static final String STK_ID = "stkId";

    @Override
    public void setup() {
        // When genericMode is true, user criteria are joined with OR, otherwise with AND; null is
        // taken as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // Both clauses add to this one list, so their parameters end up in a single array for the
        // statement.
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        // With no BIINV context, or one with no mandatory criteria, the query rests on the user
        // criteria alone.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Parameters are added in clause order, so the mandatory clause is built first.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        super.local = false;
        // With no user order items, rows sort by stkId ascending.
        super.preparedStatementSQL = SQLUtility.toSQL(Biinv.class, null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause}))
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{STK_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it afterwards leaves the statement parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * The mandatory criteria of the BIINV context; null when there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Only the first BIINV value context is used; later ones are ignored.
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof BIINV) {
                return ((BIINV) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public BiinvDBT(Block block) {
        super(block);
    }
}
