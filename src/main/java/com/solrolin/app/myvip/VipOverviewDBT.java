/*
 * Builds the query for the VipOverview block by joining two clauses with AND. The first holds the
 * mandatory criteria from the first MYVIP value context. The second holds the block's own
 * criteria, joined with OR in generic mode and with AND otherwise. When the POSVIP VIPCONT setting
 * is Y and the user lacks the VIPCONT privilege, a clause that is never true is appended unless
 * the criteria already test VIP_ID. Bind values collect in one list, so the mandatory clause must
 * be built before the block clause to keep placeholder order.
 */
package com.solrolin.app.myvip;

import com.bririren.beans.VipOverview;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Database buffering thread for block VipOverview
 */
public class VipOverviewDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String VIP_ID = "vipId";
    private static final String YES = "Y";
    private static final String RETURN_FALSE_CLAUSE = "1=2";

    public VipOverviewDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // genericMode comes from the enquiry context, and null counts as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String vipcontSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCONT");
        boolean vipcontPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "POSVIP", "VIPCONT");
        String mandatoryClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Empties the list obtained from MYVIP once its clause and bind values are built.
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // without the VIPCONT privilege, nothing is returned unless a VIP ID is specified
        if (YES.equals(vipcontSetting) && !vipcontPri && !preloadedClause.contains("VIP_ID=")) {
            // An empty clause becomes "1=2" on its own, and a clause such as "NAME=?" becomes
            // "NAME=? AND 1=2".
            preloadedClause += (preloadedClause.trim().length() == 0) ? RETURN_FALSE_CLAUSE : " AND " + RETURN_FALSE_CLAUSE;
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // Rows are ordered by vipId unless the block sets its own order items.
        super.preparedStatementSQL = SQLUtility.toSQL(VipOverview.class, null, combinedClause)
                                     + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{VIP_ID}, new boolean[]{true})
                                            : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the mandatory criteria of the first MYVIP value context, or null when there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof MYVIP) {
                return ((MYVIP) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
