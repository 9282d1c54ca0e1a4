/*
 * Builds the prepared SQL and parameters that load master Ospbmas rows for the enquiry. setup
 * combines the mandatory organisation and location restrictions from getMandatoryCriteriaItems
 * with the user's criteria and orders the result. It then passes the SQL through the user access
 * control rewrite and stores the SQL, the parameters and the local flag in inherited fields. The
 * parameter list is filled as each clause is built, so its order follows the placeholders of the
 * combined clause.
 */
package com.solrolin.app.ospb;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Ospbmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class OspbmasDBT extends DatabaseBufferingThread {
    public void setup() {
        // genericMode comes from the enquiry context and defaults to false. When it is true, the
        // user's criteria are ORed instead of ANDed.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns before any statement field is set.
        if (applicationHome == null) {
            return;
        }
        
        List<Object> feedBackParameters = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built first, so its parameters come first in
            // feedBackParameters. This matches its position ahead of the preloaded clause in the
            // combined clause. toArray gives a separate array, so clearing the list afterwards
            // does not touch the items used.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        
        // However the user's criteria are joined, the mandatory clause is ANDed with them, so
        // generic mode cannot widen results past the organisation and location limits.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("OSPBN");
        
        // With no order items, rows are sorted by docId and an empty direction array is passed;
        // otherwise the view's order items are used.
        String sql = SQLUtility.toSQL(Ospbmas.class, null, combinedClause) + (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // The SQL is rewritten for user access control under the home app code OSPBN.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        // toArray yields a separate array, so clearing feedBackParameters below leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();

        
        
        feedBackParameters.clear();
    }
    
    /**
     * Example: for org O1, the first item adds two placeholders, both bound to O1. It matches rows
     * with a null or empty org, org O1, or an org equal to the MAS_ORG_ID of EP_ORG rows whose
     * ORG_ID is O1. Admin users get only this item.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList();
        
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)");
        orgIdCriteriaItem.addValue(orgId);
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        
        // When the DOCLOCCONT setting is Y, non-admin users see only locations where one of their
        // location roles is granted app code OSPB. The values are bound in placeholder order:
        // user, then app code.
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {            
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("OSPB");
            criteriaItems.add(locIdCriteriaItem);        
        }
        
        return criteriaItems;
    }
    
    public OspbmasDBT(Block block) {
        super(block);
    }
}
