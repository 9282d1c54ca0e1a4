/*
 * Builds the SELECT statement and bind values that this buffering thread uses to read
 * AgeprepareMas rows. setup() first calls getMandatoryCriteriaItems() for filters that always
 * apply: organisation, application code and, for non-admins, the user's locations. It then joins
 * them with AND to the block's own criteria, appends an ORDER BY and passes the SQL through the
 * user access control rewrite. The finished SQL and parameter array are stored in inherited fields
 * of DatabaseBufferingThread.
 */
package com.solrolin.app.storelcm;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.AgeprepareMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class AgeprepareMasDBT extends DatabaseBufferingThread {

    public void setup() {

        // Read from the enquiry context with a default of false; it only decides whether the
        // block's criteria are joined with OR or with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no org or user to filter by, so setup leaves the
        // inherited SQL fields unset.
        if (applicationHome == null) {
            return;
        }
        // Bind values are appended in the order the clauses are built, mandatory first and block
        // criteria second. This matches the placeholder order in the combined clause.
        List<Object> feedBackParameters = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        // In the current code this branch is not reached, because getMandatoryCriteriaItems always
        // returns at least the ORG_ID and APP_CODE items.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        // In generic mode, block criteria a and b become "a OR b" instead of "a AND b". The
        // mandatory clause is still joined to that result with AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);// defensive copy
        // STORELCMN is the same code the APP_CODE criterion binds, so the access control rewrite
        // and the row filter refer to one application.
        modifiedApplicationHomeVariable.setHomeAppCode("STORELCMN");
        // When the block supplies no order items, rows are sorted by docId.
        String sql = SQLUtility.toSQL(AgeprepareMas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);// sql editted for ep user access control
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always returns ORG_ID and APP_CODE items bound to the caller's org and STORELCMN. Non-admins
     * may also get a location subquery, so the list holds two or three items.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("APP_CODE = ?");
        appCodeCriteriaItem.addValue("STORELCMN");
        criteriaItems.add(appCodeCriteriaItem);
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins return here and see every location in their org.
        if (isAdmin) {
            return criteriaItems;
        }
        // restrict to the user's locations when location control is enabled
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // "Y".equals treats a missing or null setting as off, which leaves the location
        // restriction out.
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
            locIdCriteriaItem.addValue(userId);
            // The role lookup binds STORELCM, while the APP_CODE filter above binds STORELCMN.
            locIdCriteriaItem.addValue("STORELCM");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }

    /**
     * Creates a new instance of AgeprepareMasDBT
     */
    public AgeprepareMasDBT(Block block) {
        super(block);
    }
}
