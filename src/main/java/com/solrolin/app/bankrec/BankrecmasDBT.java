/*
 * Builds the prepared SQL and parameters for the Bankrecmas master query. setup joins mandatory
 * organisation and location-access conditions with the user's criteria, sorts by docId unless
 * order items are given, passes the SQL through the user access-control rewrite under app code
 * BANKRECN, and stores the result in the inherited statement fields with local set to false. Both
 * clause builders append to one parameter list, so parameters follow the order in which clauses
 * are built.
 */
package com.solrolin.app.bankrec;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Bankrecmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class BankrecmasDBT extends DatabaseBufferingThread {

    public void setup() {
        // A missing genericMode comes back as null and is treated the same as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without a home, setup returns before touching local or the prepared statement fields.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Mandatory parameters are appended first, then the criteria parameters, matching the
            // order of the two clauses passed to connectClausesWithAnds.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        // In generic mode the user's criteria are ORed, so a docId LIKE and a description LIKE
        // match rows meeting either one; otherwise all must hold. The mandatory clause is ANDed in
        // both cases.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("BANKRECN");
        String sql = "";

        // With no order items, rows sort by docId, with an empty direction array.
        sql = SQLUtility.toSQL(Bankrecmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * The organisation filter is always included and admins get nothing more. For other users,
     * when the DOCLOCCONT setting is Y, rows are also limited to locations where one of the user's
     * roles is granted app code BANKREC, not BANKRECN.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        {
            CriteriaItem criteriaItem = new CriteriaItem("ORG_ID = ?");
            criteriaItem.addValue(orgId);
            criteriaItems.add(criteriaItem);
        }
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
            if (isAdmin) {
                return criteriaItems;
            }
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
            if ("Y".equals(docloccontSetting)) {
                CriteriaItem criteriaItem = new CriteriaItem(
                        "LOC_ID IN "
                        + "(SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)"
                );
                criteriaItem.addValue(userId);
                criteriaItem.addValue("BANKREC");
                criteriaItems.add(criteriaItem);
            }

            return criteriaItems;
    }

    public BankrecmasDBT(Block block) {
        super(block);
    }
}
