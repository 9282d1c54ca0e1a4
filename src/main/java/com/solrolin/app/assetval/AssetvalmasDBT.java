/*
 * Builds the prepared statement that loads master Assetvalmas rows. setup joins the fixed filters
 * from getMandatoryCriteriaItems with the user's criteria, appends an ORDER BY, and passes the SQL
 * through the user access control step. It then stores the statement and its parameters on the
 * inherited fields. All values go into one list in clause order, so each ? lines up with its
 * value.
 */
package com.solrolin.app.assetval;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetvalmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class AssetvalmasDBT extends DatabaseBufferingThread {

    /**
     * If no ApplicationHome is found, setup returns early and leaves the inherited statement
     * fields unset.
     */
    @Override
    public void setup() {
        // genericMode defaults to false when the enquiry context lacks it.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // Both clause builders share this list. The mandatory clause is built first, so its values
        // come before the user's, matching the order in which the clauses are joined below.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        // In generic mode the user's criteria are ORed. For example, docId LIKE x and remark LIKE
        // y become one OR clause, which is then ANDed with the organisation filter.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHome modifiedApplicationHome = applicationHome;
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(modifiedApplicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("ASSETVALN");
        // When the user gives no order items, rows sort by docId.
        String sql = SQLUtility.toSQL(Assetvalmas.class, null, combinedClause) +
                (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The access-control rewrite uses the home app code ASSETVALN, while the location subquery
        // in getMandatoryCriteriaItems binds ASSETVAL.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        // ArrayList.toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Admins get only the ORG_ID filter. Other users also get a location filter when DOCLOCCONT is
     * exactly "Y", which limits LOC_ID to locations where one of the user's roles is linked to app
     * code ASSETVAL.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("ASSETVAL");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }

    public AssetvalmasDBT(Block block) {
        super(block);
    }
}
