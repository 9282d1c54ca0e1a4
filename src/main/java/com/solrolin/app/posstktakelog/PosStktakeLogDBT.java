/*
 * Builds the prepared SQL and bind values for the stock-take log block when setup runs. It joins a
 * mandatory clause and a clause from the block's criteria with AND. The criteria are joined with
 * OR instead of AND when the enquiry's genericMode value is true. Bind values go into one list in
 * clause order, and rows are sorted by shopId then posNo unless order items are given.
 */
package com.solrolin.app.posstktakelog;

import com.bririren.beans.PosStktakeLogView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PosStktakeLogDBT extends DatabaseBufferingThread {

    public PosStktakeLogDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home no SQL or parameters are set.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if ((mandatoryCriteriaItems != null) && !(mandatoryCriteriaItems.isEmpty())) {
            // Mandatory parameters are appended before the preloaded ones, matching the order in
            // which the two clauses are connected below.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        String preloadedClause;
        // A null genericMode is treated as false, so criteria are ANDed by default.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String searchClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(PosStktakeLogView.class, null, searchClause);
        // With no user ordering, the default is shopId then posNo, with one ascending flag
        // supplied.
        super.preparedStatementSQL += (super.getOrderItems().length == 0)
                ? SQLUtility.toOrderBy(new String[]{"shopId", "posNo"}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns a fresh empty list, so setup always takes the branch that leaves mandatoryClause
     * null.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        return criteriaItems;
    }
}
