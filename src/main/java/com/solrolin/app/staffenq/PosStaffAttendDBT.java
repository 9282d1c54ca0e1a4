/*
 * Builds the SQL and bound parameters that load staff attendance rows. setup joins the
 * organisation filter supplied by STAFFENQ with the block's own criteria into one WHERE clause and
 * appends an ORDER BY. Parameters are collected in clause order, so they line up with the
 * placeholders.
 */
package com.solrolin.app.staffenq;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosStaffAttend;

import java.util.ArrayList;
import java.util.List;

public class PosStaffAttendDBT extends DatabaseBufferingThread {

    public PosStaffAttendDBT(Block block) {
        super(block);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setup() {
        // A missing flag counts as false, so the block's criteria are joined with AND unless
        // generic mode is on.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built first so its parameters come before those of the
            // block's criteria, matching placeholder order in the combined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Clearing only empties this returned list, since STAFFENQ builds a new one on each
            // call.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = true;
        // With no order items given, rows are ordered by shopId then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(PosStaffAttend.class, null, combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{SHOP_ID, REC_KEY}, new boolean[]{true, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            // The first STAFFENQ context supplies the items; with none, null is returned and only
            // the block's criteria filter the query.
            if (valueContext instanceof STAFFENQ) {
                return ((STAFFENQ) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    private static final String SHOP_ID = "shopId";
    private static final String REC_KEY = "recKey";
}
