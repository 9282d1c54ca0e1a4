/*
 * Builds the SQL text and bound parameters used to load Cardnewmas rows for the enquiry. setup
 * ANDs mandatory criteria (organisation, plus a location restriction for non-admin users when
 * DOCLOCCONT is "Y") with the user's criteria. The user's criteria are themselves joined by AND,
 * or by OR in generic mode. It then appends an ORDER BY, passes the SQL through the user access
 * control rewrite, and stores the results in inherited statement fields. One parameter list
 * collects values in clause-building order, so mandatory values come before user values.
 */
package com.solrolin.app.cardnew;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Cardnewmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class CardnewmasDBT extends DatabaseBufferingThread {

    public void setup() {
        // genericMode is read from the enquiry context. A null result counts as false.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without a home, setup returns and leaves the inherited statement fields unchanged.
        if (applicationHome == null) {
            return;
        }

        // Parameters are appended while each clause is built, so their order must follow the
        // placeholder order. For example, a non-admin user U1 with DOCLOCCONT "Y" gives [orgId,
        // U1, "CARDNEW", then the user's values].
        final List<Object> feedBackParameters = new ArrayList<Object>();

        String clause1;
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        // getMandatoryCriteriaItems always adds the orgId item, so the ANDed branch is the one
        // taken. The null/empty check only guards the call.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            clause1 = null;
        } else {
            clause1 = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        String clause2;
        // In generic mode, a row passes if it matches any user criterion, but the mandatory clause
        // is still ANDed on top by connectClausesWithAnds.
        if (genericMode != null && genericMode) {
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String clause3 = SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CARDNEWN");

        String sql = SQLUtility.toSQL(Cardnewmas.class, null, clause3);
        // When the user has chosen no order items, rows are sorted by docId, with an empty
        // direction array.
        sql += (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { "docId" }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

        // The SQL and parameters are handed over through these inherited fields rather than by a
        // return value.
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    /**
     * Admins get only the orgId restriction. Other users get a raw SQL criterion when DOCLOCCONT
     * is "Y": it limits LOC_ID to locations where the user holds a role linked to app code
     * "CARDNEW". Its two values fill the two ? placeholders in order, user id first.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if(isAdmin) {
            return criteriaItems;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("CARDNEW");

            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }

    public CardnewmasDBT(Block block) {
        super(block);
    }
}
