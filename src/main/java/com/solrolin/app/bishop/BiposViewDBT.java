package com.solrolin.app.bishop;

import com.bririren.beans.BiposView;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the SQL of the BISHOP enquiry: the application's mandatory filters ANDed with the
 * user's criteria.
 */
public class BiposViewDBT extends DatabaseBufferingThread {

    /**
     * This is the default sort column, used only when the user gives no order items.
     */
    private static final String DOC_DATE = "docDate";

    @Override
    public void setup() {
        // When genericMode is true, user criteria are joined with OR, otherwise with AND; null is
        // taken as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // Bind values are collected here in the same order as their placeholders appear in the
        // SQL: mandatory ones first, then the user's.
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Parameters are added in clause order, so the mandatory clause is built first.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String preloadedClause;
        // genericMode affects only the user's criteria. The mandatory clause is always ANDed, both
        // internally and with the user clause.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        super.local = false;
        // With no user order items, rows sort by docDate descending.
        super.preparedStatementSQL = SQLUtility.toSQL(BiposView.class, null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause}))
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array order must match the placeholder order. A mandatory clause built after the
        // user clause would bind values to the wrong columns.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * The mandatory criteria of the BISHOP context; null when there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext valueContext : super.getValueContexts()) {
            // The first BISHOP context found supplies the mandatory criteria; any later ones are
            // ignored.
            if (valueContext instanceof BISHOP) {
                return ((BISHOP) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public BiposViewDBT(Block block) {
        super(block);
    }
}
