/*
 * Builds the query for the VIP master enquiry. setup() joins three parts. The first is the
 * mandatory criteria handed over by an ENQVIP value context. The second is the user's criteria,
 * joined by OR in generic mode and by AND otherwise. The third is the VIPCONT restriction. It then
 * adds the ordering and stores the SQL and bound values in the inherited fields.
 */
package com.solrolin.app.enqvip;

import com.bririren.beans.PosVipMasView;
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

public class PosVipMasViewDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String YES = "Y";
    private static final String RETURN_FALSE_CLAUSE = "1=2";

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // When genericMode is not found, it defaults to false and the user's criteria are joined
        // with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> preloadedCriteriaItems = getMandatoryCriteriaItems();
        String vipcontSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "VIPCONT");
        boolean vipcontPri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), "POSVIP", "VIPCONT");
        String preloadedCriteriaClause = null;
        String clause = null;
        // The mandatory clause is built first, so its values come first in feedBackParameters.
        // This matches its position ahead of the user clause in the final AND.
        if (preloadedCriteriaItems != null && !preloadedCriteriaItems.isEmpty()) {
            preloadedCriteriaClause = SQLUtility.toClauseWithAnds(preloadedCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            preloadedCriteriaItems.clear();
        }
        if (genericMode != null && genericMode == true) {
            clause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            clause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // without the VIPCONT privilege, nothing is returned unless a VIP id is given
        if (YES.equals(vipcontSetting) && !vipcontPri && !clause.contains("VIP_ID=")) {
            // The check is a plain text search of the built clause. For example, an empty clause
            // becomes "1=2", and "X=?" becomes "X=? AND 1=2". Both are false for every row.
            clause += (clause.trim().length() == 0 ? RETURN_FALSE_CLAUSE : (" AND " + RETURN_FALSE_CLAUSE));
        }
        clause = SQLUtility.connectClausesWithAnds(new String[]{preloadedCriteriaClause, clause});

        local = false;
        // By default, rows are ordered by recKey with the single direction flag set to false.
        preparedStatementSQL = SQLUtility.toSQL(PosVipMasView.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{
                false
            }) : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    /**
     * Returns the list from the first ENQVIP value context found. When there is none it returns
     * null, and the mandatory clause then stays null.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();

        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQVIP) {
                return ((ENQVIP) valueContext).getMandatoryCriteriaItems();
            }
        }

        return null;
    }

    /** Creates a new instance of PosVipMasViewDBT */
    public PosVipMasViewDBT(Block block) {
        super(block);
    }
}
