/*
 * Builds the query that loads master records. setup joins mandatory criteria with the user's
 * search criteria and orders the rows by docId unless order items are given. The finished SQL then
 * passes through the user-access-control wrapper for app code PB3PLN. All placeholder values
 * collect in one buffer in clause order, so mandatory values come before search values. When no
 * application home is found, setup returns at once and leaves the statement fields unset.
 */
package com.solrolin.app.pb3pl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pb3plMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class Pb3plMasDBT extends DatabaseBufferingThread {

    public Pb3plMasDBT(Block aBlock) {
        super(aBlock);
    }    

    public void setup() {
        // genericMode is read from the enquiry context, with false as the default. The null check
        // further down still guards the unboxing.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        List preparedStatementParametersBuffer = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if(mandatoryCriteriaItems!= null && !mandatoryCriteriaItems.isEmpty()){
            // Example: for org "O1" and a non-admin user "U1" with DOCLOCCONT "Y", the buffer
            // starts as O1, U1, PB3PL, and the search values follow.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), preparedStatementParametersBuffer);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        // In generic mode the search criteria match if any one of them holds, while the mandatory
        // clause is still joined with AND.
        if (genericMode!=null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParametersBuffer);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParametersBuffer);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause,preloadedClause});
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("PB3PLN");
        // docId is the fallback ordering when the block supplies no order items.
        String sql = SQLUtility.toSQL(Pb3plMas.class, null, combinedClause) + (getOrderItems().length == 0 
                ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean []{}) 
                : SQLUtility.toOrderBy(getOrderItems()));
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = preparedStatementParametersBuffer.toArray();
        preparedStatementParametersBuffer.clear();
    }
    
    /**
     * Returns a fresh list that always starts with an exact orgId match on the home's
     * organisation.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome){
        List<CriteriaItem> criteriaItems = new ArrayList();

        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();

        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins get only the organisation filter and skip the location check.
        if(isAdmin){
            return criteriaItems;
        }

        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");

        // Only the exact setting "Y" limits rows to locations where one of the user's roles grants
        // app PB3PL. A null or any other value adds nothing.
        if("Y".equals(docloccontSetting)){
            // The raw SQL item has two placeholders, bound in the order they are added: the user
            // id, then "PB3PL".
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("PB3PL");
            criteriaItems.add(locIdCriteriaItem);                
        }
        return criteriaItems;
    }    
}
