/*
 * Builds the query that loads Nrencashmas master rows for the enquiry. setup combines mandatory
 * restrictions from getMandatoryCriteriaItems with the user's criteria and adds ordering. It then
 * passes the SQL through the user access control rewrite under the NRENCASHN home code and stores
 * the SQL and bound values in the inherited prepared statement fields.
 */
package com.solrolin.app.nrencash;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Nrencashmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class NrencashmasDBT extends DatabaseBufferingThread {
  
    public NrencashmasDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        // genericMode is read from the enquiry context with false as the default. When it is true,
        // the user's criteria are joined with OR instead of AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();

        // Without an application home, no SQL or parameters are set by this call.
        if (applicationHome == null) {
            return;
        }
        String sql;
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String qualifiedWith;
        String combinedClause;
        String qualifiedForCriteriaItems;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clauses are rendered first, so their values lead feedBackParameters,
            // matching their place before the user criteria in the combined clause. For a
            // non-admin with DOCLOCCONT set to Y, the values run org id, user id, NRENCASH, then
            // the criteria values.
            qualifiedWith = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            qualifiedWith = null;
        }
        if (genericMode != null && genericMode) {
            qualifiedForCriteriaItems = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            qualifiedForCriteriaItems = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        combinedClause = SQLUtility.connectClausesWithAnds(new String[]{qualifiedWith, qualifiedForCriteriaItems});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("NRENCASHN");
        // With no order items given, rows are sorted by docId.
        sql = SQLUtility.toSQL(Nrencashmas.class, null, combinedClause)
            + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    /**
     * The list always starts with ORG_ID bound to the home organisation. Admins get only that
     * item; other users also get the location restriction when the DOCLOCCONT setting is exactly
     * Y.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // Limits rows to locations where the user holds a role granted the NRENCASH app code,
            // which differs from the NRENCASHN code used for settings and access control.
            CriteriaItem locIdCriteriaItem = new CriteriaItem(
                "LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)"
            );
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("NRENCASH");
            criteriaItems.add(locIdCriteriaItem);
        }

        return criteriaItems;
    }    
 
}
