/*
 * Prepares the SQL text and bound parameters that load Assetregmas rows for the enquiry. setup
 * builds a mandatory clause first: organisation always, plus a location subquery for non-admin
 * users when DOCLOCCONT is "Y". It then builds a clause from the search criteria, joined with OR
 * in generic mode and AND otherwise, and ANDs the two clauses. Next it adds ordering and passes
 * the result through the user access-control rewrite. One shared parameter list collects
 * placeholder values in clause order, and the finished SQL and parameters go into inherited fields
 * for the buffering thread to run.
 */
package com.solrolin.app.assetreg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetregmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class AssetregmasDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        // genericMode is read from the enquiry context with false as the default. The explicit
        // null check below still guards the unboxing.
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no organisation or user to filter by, so setup
        // returns and leaves the prepared statement fields untouched.
        if (applicationHome == null) {
            return;
        }
        
        final List<Object> feedBackParameters = new ArrayList<Object>();
        
        final String mandatoryClause;
        // Mandatory items are turned into SQL before the criteria items so their values land first
        // in feedBackParameters. This matches the mandatory clause coming first in combinedClause.
        // For example, a non-admin user with DOCLOCCONT "Y" gets [orgId, userId, "ASSETREG"]
        // followed by the criteria values.
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        final String preloadedClause;
        if (       genericMode       != null
                && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
            mandatoryClause,
            preloadedClause
        });
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("ASSETREGN");
        // With no order items the rows are sorted by docId; the empty boolean array supplies no
        // direction flags for it.
        final String sql = SQLUtility.toSQL(Assetregmas.class,
                null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
            "docId"
        }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The access-control rewrite uses the ASSETREGN home code, the same code used for DEFDATE
        // in ASSETREG.
        final String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * The ORG_ID filter is always the first item. Admin users return with only that filter. Other
     * users also get the location subquery when DOCLOCCONT is exactly "Y", which keeps locations
     * where one of their roles grants the app code "ASSETREG". Note that this is not ASSETREGN.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        
        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            final CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("ASSETREG");
            criteriaItems.add(locIdCriteriaItem);
        }
        
        return criteriaItems;
    }
    
    public AssetregmasDBT(final Block block) {
        super(block);
    }
}
