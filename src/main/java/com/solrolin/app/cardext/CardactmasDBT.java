/*
 * Builds the SQL for the Cardactmas master block. Fixed org and app-code filters come first, and
 * for non-admin users optionally a location filter. The user's criteria are joined after them,
 * with AND normally or OR in genericMode. The combined SQL is passed through a user-access-control
 * rewrite under CARDEXTN, with one bind list collected in clause order.
 */
package com.solrolin.app.cardext;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Cardactmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class CardactmasDBT extends DatabaseBufferingThread {

    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();

        // Without a home there is no org or user to filter by, so setup returns without setting
        // any SQL.
        if (applicationHome == null) {
            return;
        }

        List<Object> feedBackParameters = new ArrayList<Object>();

        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built first so that its bind values precede the user
            // criteria's values. This matches the order in which the two clauses are joined below.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        String preloadedClause;
        // With genericMode true, user criteria match if any one holds; for example docId LIKE ? OR
        // remark LIKE ?. That group is still joined to the mandatory clause with AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});



        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CARDEXTN");

        // With no order items, rows sort by docId.
        String sql = SQLUtility.toSQL(Cardactmas.class, null, combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{
                    "docId"
                }, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));

        // The rewrite receives the home variable with app code CARDEXTN, not the raw home.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);


        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always returns a new list with orgId = the user's org and appCode = CARDEXTN. Admins get
     * only these two criteria.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem criteriaItem;

        criteriaItem = new CriteriaItem("orgId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(orgId);
        criteriaItems.add(criteriaItem);

        criteriaItem = new CriteriaItem("appCode", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue("CARDEXTN");
        criteriaItems.add(criteriaItem);

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);

        if (isAdmin) {
            return criteriaItems;
        } else {
            // non-admin users only see locations where they hold a role for this application
            String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
            if ("Y".equals(docloccontSetting)) {
                // This raw criterion has two placeholders, filled in order by the user id and the
                // app code CARDEXT.
                criteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                criteriaItem.addValue(userId);
                criteriaItem.addValue("CARDEXT");
                criteriaItems.add(criteriaItem);
            }

            return criteriaItems;
        }

    }

    public CardactmasDBT(Block block) {
        super(block);
    }
}
