/*
 * Builds the master query for price change documents. setup joins a fixed mandatory clause from
 * getMandatoryCriteriaItems with the user's criteria and appends an order. It then passes the SQL
 * through the user access control rewrite and stores it, with the bound values, in the inherited
 * fields that the buffering thread runs.
 */
package com.solrolin.app.plupricechg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pricechgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class PricechgmasDBT extends DatabaseBufferingThread {

    public PricechgmasDBT(Block owner) {
        super(owner);
    }

    @Override
    public void setup() {

        // genericMode from the enquiry context decides how user criteria combine: true joins them
        // with OR, while null or false joins them with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        ApplicationHome applicationHome = super.findApplicationHome();
        // With no application home there is no org or user to filter by, so setup leaves the
        // statement fields unset.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();

        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);

        String mandatoryClause = null;

        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Mandatory values enter feedBackParameters before the user criteria values, matching
            // the order of the two clauses joined below; swapping the calls would bind values to
            // the wrong placeholders.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String preloadedClause = null;

        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // build (and modify) a master copy of application home variable for inner use
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PLUPRICECHGN");

        String sql = SQLUtility.toSQL(Pricechgmas.class,
                null, clause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));

        // The rewrite works from a copy whose home app code is PLUPRICECHGN, the same code the
        // APP_CODE filter uses.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }

    /**
     * Always filters on APP_CODE PLUPRICECHGN and the home org. Non-admin users also get a
     * location filter when the DOCLOCCONT setting is Y.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {

        List<CriteriaItem> returnList = new ArrayList<CriteriaItem>();

        CriteriaItem appCodeCriteriaItem = new CriteriaItem("APP_CODE = ?");
        appCodeCriteriaItem.addValue("PLUPRICECHGN");

        returnList.add(appCodeCriteriaItem);

        String orgId = applicationHome.getOrgId();
        String locId = applicationHome.getLocId();
        String userId = applicationHome.getUserId();

        {
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);

            returnList.add(orgIdCriteriaItem);
        }

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);

        // Admins return here, so no location filter is added for them.
        if (isAdmin) {
            return returnList;
        }

        String docloccont = EpbCommonQueryUtility.getSetting("DOCLOCCONT");

        if ("Y".equals(docloccont)) {

            // Limits documents to locations where the user holds a role granted app PLUPRICECHG.
            // For a non-admin the bound values then run PLUPRICECHGN, org id, user id,
            // PLUPRICECHG, followed by the user criteria values.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("PLUPRICECHG");
            returnList.add(locIdCriteriaItem);
        }



        return returnList;

    }
}
