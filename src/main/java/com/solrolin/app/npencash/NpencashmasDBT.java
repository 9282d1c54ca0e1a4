/*
 * Builds the prepared query that loads master records. setup builds a mandatory clause (the home's
 * org, plus a location restriction for non-admin users when DOCLOCCONT is "Y") and the user's
 * criteria clause, joined with OR in generic mode and AND otherwise. It then ANDs the two clauses,
 * orders by docId by default, and passes the SQL through the user-access-control helper with home
 * app code NPENCASHN. A single parameter list collects the values in placeholder order.
 */
package com.solrolin.app.npencash;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Npencashmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class NpencashmasDBT extends DatabaseBufferingThread {

    public NpencashmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // Read from the enquiry context with false passed as the default. A null result is also
        // treated as non-generic below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without a home, setup returns before any SQL or parameters are assigned.
        if (null == applicationHome) {
            return;
        }

        // Shared by both clause builders. The mandatory values go in first, which matches their
        // position ahead of the optional clause in allClause, so reordering the builds would
        // misbind the parameters.
        List feedBackParameters = new ArrayList();
        String mandatoryClause;
        String optionalClause;

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            // A null clause is passed to connectClausesWithAnds alongside the optional clause.
            mandatoryClause = null;
        }

        if (genericMode != null && genericMode) {
            optionalClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            optionalClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String allClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, optionalClause});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access-control home app code here is "NPENCASHN", the same as the one
        // used in NPENCASH.
        modifiedApplicationHomeVariable.setHomeAppCode("NPENCASHN");

        // With no order items from the user, rows are sorted by docId.
        String sql = SQLUtility.toSQL(Npencashmas.class, null, allClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always starts with an ORG_ID item and returns right there for administrators. For other
     * users it adds the location subquery only when the DOCLOCCONT setting is exactly "Y". For
     * example, a non-admin with "Y" gets two items whose parameters are orgId, userId and
     * "NPENCASH".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        // Determine the effective locations
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);

        // If the user is administrator, the data can be loaded regardless of the settings ...
        if (isAdmin) {
            return criteriaItems;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // If the docloccont setting is Y, only the locations that the user has right can be appeared.
        if ("Y".equals(docloccontSetting)) {
            // Allows only locations where the user holds a role granted to app code "NPENCASH",
            // which differs from the "NPENCASHN" code used for the access-control wrapping.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("NPENCASH");
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }
}
