/*
 * Builds the prepared SQL and bind values that load pick headers for the header block. setup
 * combines a mandatory clause with the clause built from the screen's search criteria, then
 * appends ordering and wraps the statement for user access control. The mandatory clause always
 * restricts rows to the organisation; for non-admin users with location control on, it also
 * restricts them to locations where one of the user's roles grants PICKLIST. Both clauses write
 * their values into one list in build order, so the values line up with the placeholders.
 */
package com.solrolin.app.picklist;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pickmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class PickmasDBT extends DatabaseBufferingThread {

    public PickmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // genericMode is looked up in the enquiry context and defaults to false; when true, the
        // user's criteria are joined with OR, otherwise with AND, while the mandatory clause is
        // always ANDed to them.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns early and sets no statement.
        if (applicationHome == null) {
            return;
        }
        final List feedBackParameters = new ArrayList();
        String mandatoryClause = null;

        // The mandatory clause is built first, so its values come first in feedBackParameters,
        // matching its first position in combinedClause; for a non-admin with DOCLOCCONT set to Y
        // the values start orgId, userId, "PICKLIST", then any from the search criteria.
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        mandatoryClause = (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) ? null : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        if (mandatoryCriteriaItems != null) {
            mandatoryCriteriaItems.clear();
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PICKLISTN");
        // When no sort order is chosen, rows are ordered by docId.
        String sql = SQLUtility.toSQL(Pickmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Access control is applied under the app code PICKLISTN, while the location subquery
        // checks roles for PICKLIST.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns only the organisation criterion for admin users; for others it adds the role-based
     * location subquery when DOCLOCCONT is Y.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);


        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }

        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            final CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("PICKLIST");
            criteriaItems.add(locIdCriteriaItem);
        }

        
        return criteriaItems;
    }
}
