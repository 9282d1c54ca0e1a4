/*
 * Builds the Bill3plmas query for the master block. setup joins mandatory restrictions with the
 * criteria the block supplies, appends an order, and passes the SQL through the user
 * access-control rewrite using a copy of the home with app code BILL3PLN. Values for the ? markers
 * gather in one list in clause order. If no ApplicationHome is found, setup returns early and
 * leaves the inherited statement fields unset.
 */
package com.solrolin.app.bill3pl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Bill3plmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class Bill3plmasDBT extends DatabaseBufferingThread {

    public Bill3plmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();

        if (applicationHome == null) {
            return;
        }
        // The mandatory clause is converted first, so its bound values come before the criteria
        // values, matching their order in combinedClause.
        List<Object> feedbackParameters = new ArrayList<Object>();
        String mandatoryClauseWithAnds = null;
        String preloadedClause = null;
        String combinedClause = null;
        String preparedStatementSQL = null;
        List<CriteriaItem> mandatoryCriteriaItems = null;
        ApplicationHomeVariable modifiedApplicationHomeVariable = null;

        mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);

        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClauseWithAnds = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedbackParameters);
            mandatoryCriteriaItems.clear();
        }
        // When genericMode is true, the supplied criteria are joined with OR, so a row matching
        // any one of them passes; otherwise all must match. Either way the mandatory clause is
        // ANDed in front.
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedbackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedbackParameters);
        }
        combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClauseWithAnds, preloadedClause});

        modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("BILL3PLN");

        // With no order items the rows sort by docId. The access-control rewrite runs on the full
        // statement, after the ORDER BY has been appended.
        preparedStatementSQL = SQLUtility.toSQL(Bill3plmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(preparedStatementSQL, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = preparedStatementSQL;
        super.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();

    }

    /**
     * Always adds ORG_ID = ? with the home's org. For a user who is not an admin, when the
     * DOCLOCCONT setting is 'Y', it also limits LOC_ID to locations where one of that user's roles
     * has app code BILL3PL. For example, a non-admin with setting Y gets two items and three bound
     * values: the org, the user and BILL3PL. Admins, and any other setting, get only the org
     * filter.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = null;
        CriteriaItem locIdCriteriaItem = null;
        String docloccontSetting = null;

        orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        mandatoryCriteriaItems.add(orgIdCriteriaItem);

        boolean userIdIsAdmin = EpbCommonQueryUtility.isAdmin(userId);

        if (!userIdIsAdmin) {
            docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
            if ("Y".equals(docloccontSetting)) {
                locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("BILL3PL");
                mandatoryCriteriaItems.add(locIdCriteriaItem);
            }
        }
        return mandatoryCriteriaItems;
    }
    private static final String DOC_ID = "docId";
}
