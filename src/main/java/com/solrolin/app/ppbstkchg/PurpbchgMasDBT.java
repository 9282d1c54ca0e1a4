/*
 * Builds the query for PurpbchgMas heads in the same way as the head query for PurpbMas, but under
 * app code PPBSTKCHGN. The mandatory clause has app code, a narrower organisation test, no status
 * filter, and for non-admins a role-based location restriction. The block's criteria are ORed in
 * generic mode and ANDed otherwise. The combined SQL goes through the user-access-control rewrite,
 * and the result and parameters are stored in the inherited fields.
 */
package com.solrolin.app.ppbstkchg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PurpbchgMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class PurpbchgMasDBT extends DatabaseBufferingThread {

    /**
     * Creates a new instance of PurpbchgMasDBT
     * @param block 
     * 
     */
    public PurpbchgMasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // Read from the enquiry context; it is false when not present.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        ApplicationHome applicationHome = super.findApplicationHome();
        // With no application home, the query fields are left unset by this method.
        if (applicationHome == null) {
            return;
        }
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Mandatory values must enter feedBackParameters before the preloaded ones, to match the
        // clause order passed to connectClausesWithAnds.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause = null;
        // Generic mode keeps heads matching any one criterion. Otherwise a head must match all of
        // them. The mandatory clause is ANDed either way.
        if (genericMode != null && (boolean) genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access-control rewrite works under PPBSTKCHGN.
        modifiedApplicationHomeVariable.setHomeAppCode("PPBSTKCHGN");
        
        // need security control
        String sql = SQLUtility.toSQL(PurpbchgMas.class, null, combinedClause) + 
                (super.getOrderItems().length ==0?  SQLUtility.toOrderBy(new String[] {"docId"}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        
        // The rewritten SQL is executed with the parameters collected above.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(
                sql, 
                modifiedApplicationHomeVariable
        );
        
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Builds the clauses every head query here must satisfy. Unlike PurpbMasDBT, it has no
     * statusFlg rule and no parent-organisation match.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList();
        
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("PPBSTKCHGN");
        criteriaItems.add(appCodeCriteriaItem);
        
        String orgId = applicationHome.getOrgId();
        // Matches heads with a null or empty organisation or exactly the user's organisation,
        // using one placeholder.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        String userId = applicationHome.getUserId();
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins return before any location restriction is added.
        if (isAdmin) {
            return criteriaItems;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // With DOCLOCCONT "Y", heads are limited to locations where the user holds a role
            // granted app code PPBSTKCHG in EP_ROLE_APP. The two values bind the user id and then
            // that app code.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("PPBSTKCHG");
            criteriaItems.add(locIdCriteriaItem);
        }
        
        return criteriaItems;
    }
}
