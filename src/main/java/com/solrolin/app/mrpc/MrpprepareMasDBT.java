/*
 * Builds the listing query for MrpprepareMas records, combining forced access filters with the
 * user's own criteria. setup first gathers mandatory conditions from getMandatoryCriteriaItems:
 * the organisation, plus a location restriction for non-admin users when the DOCLOCCONT setting is
 * Y. It then joins those with the enquiry criteria, using OR in generic mode and AND otherwise.
 * The SQL is passed through the user access control rewrite under app code MRPCN. The final
 * statement and parameters are left in the inherited fields.
 */
package com.solrolin.app.mrpc;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.MrpprepareMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class MrpprepareMasDBT extends DatabaseBufferingThread {

    public MrpprepareMasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = findApplicationHome();
        // With no application home there is no org or user to filter by, so setup returns and
        // leaves the statement fields unset.
        if (applicationHome == null) {
            return;
        }
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Mandatory bind values go into feedBackParameters first; this matches the clause
            // order below, where the mandatory clause precedes the preloaded one.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause = null;
        if(genericMode != null && genericMode.booleanValue() == true) {
            // In generic mode a row needs to satisfy only one of the user's criteria, yet the
            // mandatory clause is still ANDed on top.
            preloadedClause = SQLUtility.toClauseWithOrs(getCriteriaItems(), feedBackParameters);
        }else{
            preloadedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), feedBackParameters);
        }
        
        // For example, the org clause and the user's clauses come out as mandatory AND preloaded,
        // so a generic-mode OR cannot widen results past the org and location limits.
        String clause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access control rewrite uses MRPCN, set on a new ApplicationHomeVariable built from
        // the home rather than on the home itself.
        modifiedApplicationHomeVariable.setHomeAppCode("MRPCN");
        // Defaults to ordering by docId when the enquiry gives no order items.
        String sql = SQLUtility.toSQL(MrpprepareMas.class, null, clause) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        
        this.local = false;
        this.preparedStatementSQL = userAccessControlCompatibleSql;
        this.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Returns a list whose first item is always the ORG_ID condition. Admins get only that item;
     * other users also get the LOC_ID condition when DOCLOCCONT is Y.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if(isAdmin) {
            return criteriaItems;
        }
        
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if("Y".equals(docloccontSetting)) {
            // Limits rows to locations where one of the user's roles grants the app code bound
            // below; the two ? take the user id and then that code.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("MRPC");
            
            criteriaItems.add(locIdCriteriaItem);
        }
        
        return criteriaItems;
    }
    
}
