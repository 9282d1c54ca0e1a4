/*
 * Builds, in setup(), the SELECT for the enquiry's Csrcommmas rows. getMandatoryCriteriaItems
 * supplies an organisation filter and, for non-admins when DOCLOCCONT is Y, a location subquery.
 * That clause is ANDed with the user's own criteria, an ORDER BY is appended, and the user access
 * wrapper is applied last. Mandatory and user criteria write into one shared parameter list, so
 * the values follow the order of the ? marks. The finished SQL and its parameters are stored in
 * the inherited preparedStatementSQL and preparedStatementParameters fields, with local set to
 * false.
 */
package com.solrolin.app.csrcomm;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csrcommmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the parameterised query that loads Csrcommmas rows for the enquiry: the user's criteria
 * within the home organisation, wrapped with the user access rules of CSRCOMMN.
 */
public class CsrcommmasDBT extends DatabaseBufferingThread {

    public void setup() {
        // Read from the enquiry context, with false as the fallback value.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no organisation or user to filter on. setup then
        // returns before any of the inherited SQL fields are assigned.
        if (applicationHome == null) {
            return;
        }

        // Mandatory values come before user values, matching the ? order in the SQL.
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final String mandatoryClause;
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        // With no mandatory items the clause stays null, and connectClausesWithAnds receives null
        // in its place.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The clause text and the values already added to feedBackParameters are built by this
            // point, so clearing this local list leaves them unchanged.
            mandatoryCriteriaItems.clear();
        }
        final String preloadedClause;
        // In generic mode any one user criterion may match (OR); otherwise every one must match
        // (AND). Either way the result is ANDed with the mandatory clause below, so the
        // organisation filter still applies.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // Example: a non-admin, with DOCLOCCONT set to Y and one user criterion on docId, gets
        // four parameters in this order: orgId, userId, "CSRCOMM", then the docId value.
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // Access rules are looked up under app code CSRCOMMN. That code is set on a new
        // ApplicationHomeVariable built from the home, not on applicationHome itself. The location
        // subquery uses CSRCOMM instead.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CSRCOMMN");

        String sql = SQLUtility.toSQL(Csrcommmas.class, null, combinedClause);
        // When the block gives no order items, rows sort by docId, and the empty boolean array
        // passes no direction flags.
        sql += (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The wrapping comes last, so it receives the complete statement, ORDER BY included.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = sql;
        // toArray copies the list into a new array, so the clear that follows does not empty the
        // stored parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always restricts to the home organisation; administrators get only that.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();

        // Added first for every user, so orgId is always the first parameter.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        // Admins return before the DOCLOCCONT setting is read, so no location filter ever applies
        // to them.
        if (EpbCommonQueryUtility.isAdmin(userId)) {
            return criteriaItems;
        }

        // With DOCLOCCONT set to Y, non-admins see only locations where one of their roles has
        // access to app code CSRCOMM.
        if ("Y".equals(EpbCommonQueryUtility.getSetting("DOCLOCCONT"))) {
            // A raw SQL criterion whose two ? marks are filled by the addValue calls below, in
            // this order: user id, then app code.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("CSRCOMM");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }

    public CsrcommmasDBT(Block block) {
        super(block);
    }
}
