/*
 * setup reads genericMode and the application home, and returns at once, setting no SQL, when
 * there is no home. Otherwise it renders the mandatory org and location items and the user's
 * criteria into clauses that share one parameter list, mandatory values first. It joins the
 * clauses with AND and appends the ORDER BY. It then passes the whole statement through the user
 * access control rewrite under app code FGRN before storing it with its parameters.
 * getMandatoryCriteriaItems decides the mandatory items from the home's org, the user's admin
 * status and the DOCLOCCONT setting.
 */
package com.solrolin.app.fgr;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Fgrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the finished goods receipt header query: the mandatory org filter combined with the
 * user's criteria, then adapted to user access control.
 */
public class FgrmasDBT extends DatabaseBufferingThread {

    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();


        // With no home there is no org or user to filter on; preparedStatementSQL, the parameters
        // and local are left as they were.
        if (applicationHome == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();

        final String mandatoryClause;
        final String preloadedClause;

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);

        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // The mandatory clause is rendered first, so its bound values come before those of the
            // user criteria in feedBackParameters, matching the placeholder order in the joined
            // clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
            mandatoryCriteriaItems = null;
        }

        // The null check guards the unboxing of genericMode. In generic mode the user items are
        // ORed, but the mandatory clause is still ANDed on.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // The copy of the home carries app code FGRN for the access control rewrite only.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("FGRN");
        // The ORDER BY, docId by default, is appended before the rewrite, so the rewrite sees the
        // full statement.
        final String sql = SQLUtility.toSQL(Fgrmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // feedBackParameters is not passed to the rewrite, so the bound values stay those gathered
        // above.
        final String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;

        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always restricts to the home org; for non-admin users with DOCLOCCONT
     * set to Y, also to the locations assigned to the user.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();

        // These items carry raw SQL with their own ? placeholder and get their value through
        // addValue; org "01" gives ORG_ID = ? bound to "01".
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins get only the org item, and the DOCLOCCONT setting is not read for them.
        if (isAdmin) {
            return criteriaItems;
        }

        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");

        if ("Y".equals(docloccontSetting)) {
            // The subquery keeps only rows whose location is assigned to this user in EP_USER_LOC,
            // with the user id bound to its placeholder.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }

    public FgrmasDBT(Block block) {
        super(block);
    }
}
