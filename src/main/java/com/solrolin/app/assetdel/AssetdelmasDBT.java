/*
 * Builds the header query for the enquiry. setup joins the mandatory criteria from
 * getMandatoryCriteriaItems with the user's own criteria and renders Assetdelmas SQL with an
 * order-by. It then wraps that SQL for user access control under app code ASSETDELN and stores it
 * with its parameters in the inherited fields. One parameter list is shared by every clause
 * builder, so its order must follow the placeholders: mandatory values first, then the user
 * criteria.
 */
package com.solrolin.app.assetdel;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetdelmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class AssetdelmasDBT extends DatabaseBufferingThread{
    /**
     * If no ApplicationHome is found, setup returns early and leaves the inherited
     * prepared-statement fields untouched.
     */
    public void setup() {
        // genericMode is read from the enquiry context and defaults to FALSE. When it is true the
        // user criteria are joined with OR, otherwise with AND. Either way the result is ANDed
        // with the mandatory clause.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, Boolean.FALSE);
        final ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null){
            return;
        }
        String sql;
        final List<Object> feedBackParameters = new ArrayList<Object>();
        
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()){
            mandatoryClause = null;
        }else{
            // The mandatory clause is rendered before the user criteria so that its parameters
            // land first in feedBackParameters. For example, the org id always sits at index 0.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause;
        if (genericMode != null && genericMode){
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }else{
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        // mandatoryClause stays null when getMandatoryCriteriaItems returns nothing.
        String connectedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("ASSETDELN");
        // When the user has chosen no order items, rows are sorted by docId.
        sql = SQLUtility.toSQL(Assetdelmas.class, null, connectedClause) + (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]): SQLUtility.toOrderBy(super.getOrderItems()));
        String finalSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = finalSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * The result always holds the ORG_ID = ? item for the session's org. Admins get only that
     * item, while other users also get the location subquery when DOCLOCCONT is "Y". For example,
     * a non-admin user U in org O with DOCLOCCONT "Y" yields the parameters O, U and "ASSETDEL",
     * in that order.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome){
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        
        
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin){
            return criteriaItems;
        }
        
        // restrict to locations where the user holds a role for this app
        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)){
            // The subquery binds the app code ASSETDEL, while setup's access-control wrapping uses
            // ASSETDELN.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("ASSETDEL");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }

    public AssetdelmasDBT(Block block) {
        super(block);
    }
    
}
