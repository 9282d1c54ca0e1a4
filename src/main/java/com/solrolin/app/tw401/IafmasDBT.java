/*
 * Builds the query that lists Iafmas headers for the TW401N screen. setup stops early when no
 * application home is available. Otherwise it combines fixed organisation, app-code and, when
 * required, location filters with the user's own criteria. The user criteria are joined with OR in
 * generic mode and with AND otherwise. The finished SQL is passed through the user-access-control
 * rewrite and stored, together with the parameters collected in clause order.
 */
package com.solrolin.app.tw401;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Iafmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class IafmasDBT extends DatabaseBufferingThread {

    public void setup() {
        // A missing or null genericMode value is treated the same as false by the check below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            // Returning here leaves preparedStatementSQL and its parameters as they were before
            // this call.
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The mandatory clause is rendered before the selection clause. Both share
        // feedBackParameters, so the values are collected in the same order as their placeholders.
        // For example, org O1 with criteria docId=X and status=Y gives [O1, TW401N, X, Y].
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        final String mainFields;
        final String selectionFields;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mainFields = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mainFields = null;
        }
        if (genericMode != null && genericMode) {
            selectionFields = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            selectionFields = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // The mandatory block is always ANDed with the user block, so OR in generic mode only
        // widens the search within the caller's organisation and app code.
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mainFields, selectionFields});
        /*
         * allow DAC to access
         */
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("TW401N");
        // Without block order items, headers are ordered by docId.
        String sql = SQLUtility.toSQL(Iafmas.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        // Parameters are bound as collected above. The access-control rewrite only changes the SQL
        // string.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always returns the org and app-code filters. A non-admin user also gets a location filter
     * when the DOCLOCCONT setting is exactly "Y".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("APP_CODE = ?");
        appCodeCriteriaItem.addValue("TW401N");
        criteriaItems.add(appCodeCriteriaItem);
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            // Admins skip the location restriction and see every location in their organisation.
            return criteriaItems;
        }
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // Limits rows to locations assigned to this user in EP_USER_LOC. A user with no such
            // rows sees nothing.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }

    public IafmasDBT(Block block) {
        super(block);
    }
}
