/*
 * Builds the query for the list of work order change heads. setup() combines two clauses. The
 * first holds the mandatory items from getMandatoryCriteriaItems: the organisation, plus a
 * location filter for non-admin users when the DOCLOCCONT setting is "Y". The second holds the
 * block's own criteria, joined with OR in generic mode and with AND otherwise. The SELECT, with
 * docId as the default order, is rewritten by getUserAccessControlCompatibleSql and stored with
 * its bind values in inherited fields. With no application home, setup() returns without setting
 * them.
 */
package com.solrolin.app.wochg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Wochgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class WochgmasDBT extends DatabaseBufferingThread {

    public WochgmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no org or user id to filter on, so no SQL or
        // parameters are set.
        if (applicationHome == null) {
            return;
        }
        // Shared by both clause builders. The mandatory values are appended first and the block's
        // values after them, matching the order of the two clauses in whereClause.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems =
                getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(
                    mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                    feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause = null;
        // A null genericMode counts as false, so the block's criteria are then joined with AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(
                    super.getCriteriaItems(),
                    feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(
                    super.getCriteriaItems(),
                    feedBackParameters);
        }

        String whereClause =
                SQLUtility.connectClausesWithAnds(
                new String[]{
                    mandatoryClause,
                    preloadedClause
                });

        //User access control
        ApplicationHomeVariable modifiedApplicationHomeVariable =
                new ApplicationHomeVariable(applicationHome);
        // Sets WOCHGN, not WOCHG, as the app code that the access-control rewrite below receives.
        modifiedApplicationHomeVariable.setHomeAppCode("WOCHGN");

        String se = SQLUtility.toSQL(Wochgmas.class, null, whereClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docId"
                },
                new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // Runs on the full statement, after the ORDER BY has been appended.
        se =
                EpbApplicationUtility.getUserAccessControlCompatibleSql(
                se, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL =
                se;
        super.preparedStatementParameters =
                feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always starts with ORG_ID = ? bound to the home's org id. Admins get only that item; for
     * other users a LOC_ID filter is added when DOCLOCCONT is "Y", so the list holds one or two
     * items.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(
            ApplicationHome applicationHome) {

        List<CriteriaItem> criteriaItems =
                new ArrayList<CriteriaItem>();
        String orgId =
                applicationHome.getOrgId();
        String userId =
                applicationHome.getUserId();

        //orgId
        CriteriaItem orgIdCriteriaItem =
                new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(
                orgId);
        criteriaItems.add(
                orgIdCriteriaItem);

        //is admin?
        boolean isAdmin =
                EpbCommonQueryUtility.isAdmin(
                userId);
        if (isAdmin) {
            return criteriaItems;
        }

        //user locId check
        String se =
                EpbCommonQueryUtility.getSetting(
                "DOCLOCCONT");
        if ("Y".equals(
                se)) {
            // Keeps locations where one of the user's roles is granted app WOCHG. This is a
            // different code from the WOCHGN used for settings.
            CriteriaItem locIdCriteriaItem =
                    new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            // Bound in the order of the two placeholders: the user id, then the app code.
            locIdCriteriaItem.addValue(
                    userId);
            locIdCriteriaItem.addValue("WOCHG");
            criteriaItems.add(
                    locIdCriteriaItem);
        }

        return criteriaItems;
    }
}
