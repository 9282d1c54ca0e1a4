/*
 * Builds the query for Sbookingmas master records. It joins mandatory organisation and location
 * restrictions, taken from the application home, with the block's own criteria using AND. The
 * block's criteria are joined with OR in generic mode and with AND otherwise. The statement,
 * sorted by docId by default, is passed through the user-access-control rewriter using a copy of
 * the home whose app code is SBOOKINGN. The result and its collected parameters go into inherited
 * fields. With no application home, setup returns before setting any of them.
 */
package com.solrolin.app.sbooking;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Sbookingmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class SbookingmasDBT extends DatabaseBufferingThread {

    public SbookingmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {

        // The lookup result may be null; only Boolean.TRUE selects the OR join below.
        Boolean genericMode = (Boolean) findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        ApplicationHome applicationHome = findApplicationHome();
        if (applicationHome == null) {
            return;
        }

        List feedBackParameters = new ArrayList();

        List<CriteriaItem> internallyControlledCriteriaItems = getMandatoryCriteriaItems(applicationHome);

        String clauseWithAnds;

        // getMandatoryCriteriaItems always adds the orgId item, so this branch is taken and the
        // null branch is only a guard.
        if (internallyControlledCriteriaItems != null && !internallyControlledCriteriaItems.isEmpty()) {

            clauseWithAnds = SQLUtility.toClauseWithAnds(
                    internallyControlledCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);

            internallyControlledCriteriaItems.clear();

        } else {
            clauseWithAnds = null;
        }

        String preloadCriteria;

        // in generic mode the preloaded criteria are joined with OR
        if (genericMode != null && genericMode) {
            // In generic mode a row matches if any one of the block's criteria holds. The
            // mandatory clause is still joined with AND.
            preloadCriteria = SQLUtility.toClauseWithOrs(getCriteriaItems(), feedBackParameters);

        } else {
            preloadCriteria = SQLUtility.toClauseWithAnds(getCriteriaItems(), feedBackParameters);
        }

        // The mandatory clause comes first, so its placeholders come before the preload ones, in
        // the same order as their values in feedBackParameters. Swapping the order would bind
        // values to the wrong placeholders.
        String clause = SQLUtility.connectClausesWithAnds(new String[]{clauseWithAnds, preloadCriteria});

        ApplicationHomeVariable home = new ApplicationHomeVariable(applicationHome);

        // The app code is changed only on this wrapper, which is passed to the access-control
        // rewrite.
        home.setHomeAppCode("SBOOKINGN");

        final String statementSql = SQLUtility.toSQL(Sbookingmas.class, null, clause)
                + (getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0])
                : SQLUtility.toOrderBy(getOrderItems()));

        // The rewrite gets the complete statement, including its ORDER BY. The parameter list is
        // not touched here.
        String modifiedSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(statementSql, home);

        local = false;
        preparedStatementSQL = modifiedSql;
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }

    /**
     * Returns the orgId equality for every user. Administrators get only that. Other users also
     * get a location subquery when the DOCLOCCONT setting is "Y". For a non-admin with that
     * setting, the list has two items and binds three values: orgId, userId and "SBOOKING".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();

        final String orgId = applicationHome.getOrgId();

        final String userId = applicationHome.getUserId();

        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);

        if (isAdmin) {
            // administrator will see all the docs regardless of location
            return criteriaItems;
        }

        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");

        // Comparing with the constant first handles a null setting safely. Null or any value other
        // than "Y" leaves locations unrestricted.
        if ("Y".equals(docloccontSetting)) {
            // restrict to locations granted to the user's roles for the SBOOKING application
            final CriteriaItem locIdCriteriaItem = new CriteriaItem(
                    "LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            // Values are added in the order of the two placeholders, user id then app code.
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("SBOOKING");
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }

}
