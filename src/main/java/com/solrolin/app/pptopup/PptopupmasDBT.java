/*
 * Builds the SELECT statement and its bind parameters for the Pptopupmas block. setup() joins
 * mandatory criteria (organisation, plus a location-role restriction for non-admins when
 * DOCLOCCONT is Y) with the enquiry's own criteria, ANDed or, in generic mode, ORed. It then
 * appends ordering, applies user access control under PPTOPUPN and stores the result in inherited
 * fields. One parameter list collects bind values in clause order.
 */
package com.solrolin.app.pptopup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pptopupmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class PptopupmasDBT
    extends DatabaseBufferingThread {

    public PptopupmasDBT(Block block) {
        super(block);
    }

    public void setup() {
        // The genericMode flag comes from the enquiry context; null counts as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without a home, setup leaves the inherited statement fields as they were.
        if (applicationHome == null) {
            return;
        }
        // Each toClause call appends its bind values here in placeholder order; the mandatory
        // clause is built first, so its values come first, matching the final clause.
        List<Object> feedBackParameters = new ArrayList<>();

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        // In generic mode only the user's criteria are ORed together; the result is still ANDed
        // with the mandatory clause.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // mandatoryClause may be null here when no mandatory items exist.
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PPTOPUPN");

        // With no order items the rows are ordered by docId, otherwise by the enquiry's order
        // items.
        String selectStatement = SQLUtility.toSQL(Pptopupmas.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        String compatibleSelectStatement = EpbApplicationUtility.getUserAccessControlCompatibleSql(selectStatement, modifiedApplicationHomeVariable);

        super.local = false;
        super.preparedStatementSQL = compatibleSelectStatement;
        // The array is taken before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always adds orgId equal to the home's organisation; admins get only that item. For a
     * non-admin with DOCLOCCONT "Y", a raw SQL item binds the user id and "PPTOPUP" to its two
     * placeholders, limiting LOC_ID to locations where the user holds a role linked to that app
     * code.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId(), userId = applicationHome.getUserId();

        {
            CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(orgId);
            criteriaItems.add(criteriaItem);
        }
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem criteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            criteriaItem.addValue(userId);
            criteriaItem.addValue("PPTOPUP");
            criteriaItems.add(criteriaItem);
        }

        return criteriaItems;
    }
}
