/*
 * Builds the prepared SELECT for master Matimas rows each time setup runs. It combines mandatory
 * organisation and location restrictions with the user's criteria, appends an ordering and wraps
 * the statement for user access control. The SQL and its parameters are stored in inherited fields
 * of the buffering thread. Parameter values are collected in one list in the same order the
 * clauses are joined, mandatory values first.
 */
package com.solrolin.app.mati;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Matimas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class MatimasDBT extends DatabaseBufferingThread {

    public MatimasDBT(Block block) {
        super(block);
    }

    @Override()
    public void setup() {
        // genericMode comes from the enquiry context, defaulting to false; when true, the user's
        // criteria are joined with OR instead of AND.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();

        // Without a home there is no organisation or user to restrict on, so setup returns and
        // leaves the statement fields untouched.
        if (applicationHome == null) {
            return;
        }

        final List<Object> feedBackParameters = new ArrayList<>();
        // Additional query condition
        String additionalWhereClause = null;

        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Mandatory values enter feedBackParameters before any user criterion values, matching
            // the clause order used when the two clauses are joined below.
            additionalWhereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String selectionClause;
        final String userSelectionWhereClause;

        if (genericMode != null && genericMode) {
            userSelectionWhereClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            userSelectionWhereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        // The mandatory clause is ANDed with the user clause in both modes; a null entry appears
        // when there were no mandatory items.
        selectionClause = SQLUtility.connectClausesWithAnds(new String[]{additionalWhereClause, userSelectionWhereClause});
        
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("MATIN");
        // With no user order items, rows sort by docId, and the empty boolean array passes no
        // direction flags.
        String sql = SQLUtility.toSQL(Matimas.class, null, selectionClause)
                + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{ "docId" }, new boolean[]{ })
                : SQLUtility.toOrderBy(super.getOrderItems()));

        // The access-control wrapper uses the MATIN app code, while the location subquery built in
        // getMandatoryCriteriaItems checks MATI.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        // The parameter array is taken from the list before the list is cleared.
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * The organisation filter is always added, and admins get only that. Other users also get a
     * location filter when DOCLOCCONT is "Y", limiting LOC_ID to locations where one of their
     * roles is granted app MATI. Example: a non-admin with DOCLOCCONT "Y" gets two items whose
     * values are orgId, then userId and "MATI" in placeholder order.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        // Control Checking
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }

        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            final CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("MATI");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
}
