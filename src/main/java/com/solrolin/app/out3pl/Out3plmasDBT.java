/*
 * Builds the prepared query that loads Out3plmas rows for the master block. setup combines
 * organisation and location restrictions, which always apply, with the user's search criteria. It
 * then adds ordering, passes the SQL through user access control for OUT3PLN, and stores the SQL
 * and its bind values on the superclass fields. getMandatoryCriteriaItems supplies the
 * restrictions. Their bind values are collected before those of the user criteria, so they line up
 * with the placeholders in the joined clause.
 */
package com.solrolin.app.out3pl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Out3plmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class Out3plmasDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        // genericMode comes from the enquiry context and defaults to false. When it is true, the
        // user's criteria are joined with OR, but the mandatory restrictions are still ANDed in
        // front of them.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns early and no SQL or parameters are set.
        if (applicationHome == null) {
            return;
        }
        // Bind values are appended as each clause is built. The mandatory clause must therefore be
        // built first, matching its position ahead of the preloaded clause in the final AND.
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("OUT3PLN");
        String sql = SQLUtility.toSQL(Out3plmas.class, null, clause);
        // With no order items, the result is sorted by docId.
        sql += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems());
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = sql;
        // toArray copies the values, so clearing the list afterwards leaves the stored parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Always returns the organisation filter. For non-admins with DOCLOCCONT set to Y, it adds a
     * location filter limited to locations where one of the user's roles grants app OUT3PL.
     * Example: such a user gets two items binding orgId, then userId and OUT3PL, in that order.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdItem = new CriteriaItem("ORG_ID = ?");
        orgIdItem.addValue(orgId);
        criteriaItems.add(orgIdItem);
        // admins are not restricted to their assigned locations
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        // Any value other than Y, including null, leaves non-admins with the organisation filter
        // only.
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem userLocItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            userLocItem.addValue(userId);
            userLocItem.addValue("OUT3PL");
            criteriaItems.add(userLocItem);
        }
        return criteriaItems;
    }
    
    public Out3plmasDBT(Block block) {
        super(block);
    }
}
