/*
 * Builds the access-controlled query that lists RnsrmasView records for an enquiry. setup joins a
 * mandatory clause from getMandatoryCriteriaItems (organisation, plus a location filter for some
 * users) with the enquiry's criteria, adds an order, and runs the SQL through the user access
 * control rewrite. The parameter list is shared by both clauses: mandatory values first, then the
 * enquiry's. This matches the order in which the clauses are passed to connectClausesWithAnds.
 */
package com.solrolin.app.rns;

import com.bririren.beans.RnsrmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class RnsrmasViewDBT extends DatabaseBufferingThread {
    
    /** Creates a new instance of RnsrmasViewDBT */
    public RnsrmasViewDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // A null application home leaves no org or user id to filter on, so setup returns and the
        // SQL and parameters stay unset.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        // The list returned always holds the orgId item, so this clause is built on every call.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        // When genericMode is true, the enquiry's criteria are joined with OR, so matching any one
        // is enough. When it is false or null, they are joined with AND and all must match.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // App code RNSRN is what the access control rewrite receives.
        modifiedApplicationHomeVariable.setHomeAppCode("RNSRN"); //NOI18N
        
        // Without order items from the block the rows are sorted by docId; otherwise the block's
        // order items are used.
        String sql = SQLUtility.toSQL(RnsrmasView.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));  // default order by docId field
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable); //NOI18N
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        // The array is a new copy from toArray, so clearing the list afterwards keeps these
        // parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * The orgId equality filter is added for every user; admins stop there. Other users get the
     * location filter only when DOCLOCCONT equals "Y"; null or any other value adds nothing.
     * Example: a non-admin with "Y" gets two items, with parameters orgId, userId, "RNSR".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        // org id
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        //Checks if the user is ADMIN
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        //Retrieves the value of [DOCLOCCONT]
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
             // A raw SQL criterion that keeps only locations where one of the user's roles grants
             // app RNSR; its two placeholders take the user id and then "RNSR", in that order.
             CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
             locIdCriteriaItem.addValue(userId);
             locIdCriteriaItem.addValue("RNSR");
             criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }    
}
