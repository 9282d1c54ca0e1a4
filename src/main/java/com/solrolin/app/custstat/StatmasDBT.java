/*
 * Prepares the parameterised SQL that loads Statmas rows for the master block. setup joins a
 * mandatory clause with the enquiry's own criteria, ORed in generic mode and ANDed otherwise. The
 * mandatory clause always filters by organisation, and for non-admin users, when DOCLOCCONT is
 * "Y", it adds a location filter through the user's role assignments. setup orders by docId unless
 * order items are given and passes the SQL through the user-access-control rewrite. It then stores
 * the SQL and its parameters in the inherited prepared-statement fields.
 */
package com.solrolin.app.custstat;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Statmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class StatmasDBT extends DatabaseBufferingThread {
    public void setup () {
        // A null or false result both take the AND path below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns and leaves the inherited statement fields
        // unset.
        if (applicationHome == null) {
            return;
        }

        // One list collects parameters for both clauses in the order they are rendered, mandatory
        // first, so the values match the placeholders in combinedClause.
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // The mandatory clause comes first in this array so its placeholders precede the preloaded
        // ones, matching the parameter order; a null mandatory clause is passed along as is.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);                   
        modifiedApplicationHomeVariable.setHomeAppCode("CUSTSTATN");    
        String sql = SQLUtility.toSQL(Statmas.class, null, combinedClause) + (super.getOrderItems().length == 0 
                ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) 
                : SQLUtility.toOrderBy(super.getOrderItems()));    
        // The access-control rewrite uses the CUSTSTATN home app code, while the location subquery
        // in getMandatoryCriteriaItems binds "CUSTSTAT".
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);       
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        // ArrayList.toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Always yields the ORG_ID item; admins get only that. For a non-admin with DOCLOCCONT "Y", a
     * second item restricts LOC_ID to locations from the user's roles for app CUSTSTAT, so the
     * list holds two items with three parameters: orgId, then userId, then "CUSTSTAT".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems (ApplicationHome applicationHome) {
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
            CriteriaItem locIdCriteriaItem = new CriteriaItem(
                "LOC_ID IN "
                        + "(SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");                
            locIdCriteriaItem.addValue(userId);                                                                         
            locIdCriteriaItem.addValue("CUSTSTAT");                              
            criteriaItems.add(locIdCriteriaItem);
        }        
        return criteriaItems;        
    }

    /**
     * CUSTSTAT names this class as the thread type of the master block.
     */
    public StatmasDBT (Block block) {
        super(block);
    }
}
