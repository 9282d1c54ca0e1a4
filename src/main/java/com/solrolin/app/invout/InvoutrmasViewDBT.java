/*
 * Builds the query behind the InvoutrmasView head list. setup combines a mandatory organization
 * and location filter from getMandatoryCriteriaItems with the enquiry's own criteria, and orders
 * by docId unless order items are given. It then passes the SQL through the user access control
 * rewrite before storing it with its parameters. The mandatory values are collected first, and the
 * preloaded criteria append theirs to the same list, so the values keep the order of the clauses
 * they belong to.
 */
package com.solrolin.app.invout;

import com.bririren.beans.InvoutrmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class InvoutrmasViewDBT extends DatabaseBufferingThread {
    
    public void setup() {
        // genericMode from the enquiry context decides how the user's criteria are joined; a null
        // value counts as off.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // With no application home, setup returns before any SQL or parameters are stored.
        if (applicationHome == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // For a non-admin user with DOCLOCCONT set to Y, the mandatory values come out as orgId,
        // userId, INVOUTR, ahead of any criteria values.
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        final String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        final String preloadedClause;
        // In generic mode the criteria are ORed, so a row that matches any one of them passes;
        // otherwise every criterion must hold.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // Clauses are joined in the same order in which their parameters were collected.
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("INVOUTRN");
        final String sql = SQLUtility.toSQL(InvoutrmasView.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The user access control rewrite is applied with the INVOUTRN app code, as the setting
        // lookups are.
        final String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * The organization filter is always present; the location filter can be added only for users
     * who are not administrators.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        // Add Organization ID into criteria items for filtering by organization.
        {
            CriteriaItem criteriaItem = new CriteriaItem("ORG_ID = ?");
            criteriaItem.addValue(orgId);
            criteriaItems.add(criteriaItem);
        }
        // Return all document records for administrator.
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        // When DOCLOCCONT is Y, restrict to locations where the user has a role for this application.
        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // Only an exact "Y" enables location control; the role check uses app code INVOUTR, not
        // INVOUTRN.
        if ("Y".equals(docloccontSetting)) {
            // The placeholders take the user id first and the app code second, so the two addValue
            // calls must stay in this order.
            CriteriaItem criteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
            criteriaItem.addValue(userId);
            criteriaItem.addValue("INVOUTR");
            criteriaItems.add(criteriaItem);
        }
        return criteriaItems;
    }
    
    public InvoutrmasViewDBT(Block block) {
        super(block);
    }
}
