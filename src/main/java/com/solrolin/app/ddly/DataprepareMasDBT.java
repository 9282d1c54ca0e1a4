/*
 * Builds the prepared SQL and parameters that load DataprepareMas rows for the enquiry. setup
 * reads the enquiry's genericMode flag and the application home. It joins fixed organisation,
 * app-code and optional location limits with the user's criteria, then adds ordering and user
 * access control. The result is stored on the thread's statement fields, and clauses and their
 * bound values are built in the same pass so that parameter order matches the placeholders.
 */
package com.solrolin.app.ddly;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.DataprepareMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class DataprepareMasDBT
extends DatabaseBufferingThread {
    @Override
    public void setup() {
        // genericMode falls back to false when the enquiry holds no value; true joins the user's
        // criteria with OR instead of AND.
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, Boolean.FALSE);
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            // Without a home, none of the statement fields are set by this call.
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built first so that its values lead the parameter list. For
            // an admin, for example, the list starts with orgId and DDLYN, followed by any
            // user-criteria values.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause = genericMode != null && genericMode != false ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters) : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        // The mandatory limits are always ANDed with the user part, so OR mode cannot widen
        // results past the organisation and app code.
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable homeVariable = new ApplicationHomeVariable(applicationHome);
        homeVariable.setHomeAppCode("DDLYN");
        String sql = SQLUtility.toSQL(DataprepareMas.class, null, clause);
        // When the user has chosen no ordering, rows are sorted by docId.
        sql = sql + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Access control is applied last, after ORDER BY has been appended, so it receives the
        // complete statement.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, homeVariable);
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameters were already copied into a new array, so clearing the list leaves them
        // intact.
        feedBackParameters.clear();
    }

    /**
     * Always returns at least the ORG_ID and APP_CODE items, so the list is never empty; admins
     * get only these two.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        ArrayList<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("APP_CODE = ?");
        appCodeCriteriaItem.addValue("DDLYN");
        criteriaItems.add(appCodeCriteriaItem);
        String userId = applicationHome.getUserId();
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        // Non-admin users only see locations their roles grant for this app
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // Any value other than Y, including null, leaves location unrestricted; the subquery binds
        // userId and then the code DDLY, in that order.
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("DDLY");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }

    public DataprepareMasDBT(Block block) {
        super(block);
    }
}
