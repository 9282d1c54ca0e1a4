/*
 * Builds the prepared SQL and bind values that the inherited buffering thread uses to load Claimbh
 * rows. setup reads the enquiry's generic mode and the application home, and gets mandatory
 * filters from getMandatoryCriteriaItems. It turns those and the block's own criteria into two
 * clauses that share one parameter list, joins them with AND, appends an order and wraps the
 * result for user access control. The SQL and parameters are handed over through the inherited
 * preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.claim;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Claimbh;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class ClaimbhDBT 
        extends DatabaseBufferingThread {
    
    public ClaimbhDBT(Block block){
        super(block);
    }
    
    @Override
    public void setup() {
        // ///////////////////////////////////////////////////////////////////////////////////////////
        // Get Generic Mode                                                                      //
        // ///////////////////////////////////////////////////////////////////////////////////////////
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // ///////////////////////////////////////////////////////////////////////////////////////////
        // Get Application Home                                                                  //
        // ///////////////////////////////////////////////////////////////////////////////////////////
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no org or user to filter by, so setup returns
        // before assigning any SQL and the inherited statement fields are left as they were.
        if (applicationHome == null) {
            return;
        }
        // ///////////////////////////////////////////////////////////////////////////////////////////
        // Set Mandatory Criteria                                                                //
        // ///////////////////////////////////////////////////////////////////////////////////////////
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Both clause builders are given the same feedBackParameters list, so the mandatory values
        // are collected before the block's values. This matches the order in which the two clauses
        // are joined below; swapping these steps would bind values to the wrong placeholders.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The items are cleared once their clause and values have been taken.
            mandatoryCriteriaItems.clear();
        }
        // ///////////////////////////////////////////////////////////////////////////////////////////
        // Pre-Loaded Criteria & Generic Criteria                                                //
        // ///////////////////////////////////////////////////////////////////////////////////////////
        String preloadedClause;
        // A null mode counts as false. In generic mode the block's criteria are joined with OR, so
        // a row matching any one passes, for example docId = 'A' OR name = 'B'. Otherwise every
        // criterion must hold. The mandatory clause is ANDed on in both cases.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // ///////////////////////////////////////////////////////////////////////////////////////////
        // Connect Criteria Together                                                             //
        // ///////////////////////////////////////////////////////////////////////////////////////////
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // ///////////////////////////////////////////////////////////////////////////////////////////
        // Generate SQL                                                                          //
        // ///////////////////////////////////////////////////////////////////////////////////////////
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access-control rewrite is run with app code CLAIMN rather than the home's own app
        // code.
        modifiedApplicationHomeVariable.setHomeAppCode("CLAIMN");
        String sql = SQLUtility.toSQL(Claimbh.class, null, combinedClause);
        // When the block gives no order items, rows are ordered by docId.
        sql = sql + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}) :  SQLUtility.toOrderBy(super.getOrderItems()));
        // Access control is applied last, to the full statement including its ORDER BY.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        // ///////////////////////////////////////////////////////////////////////////////////////////
        // Set and Clear SQL                                                                     //
        // ///////////////////////////////////////////////////////////////////////////////////////////
        super.local = false;
        super.preparedStatementSQL = sql;
        // toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    // Get Mandatory Criteria (1) Organization ID, (2) Location Control, (3) User Control         //
    // ///////////////////////////////////////////////////////////////////////////////////////////////
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        // Always starts with an orgId filter. Non-admin users may then get location and user
        // filters, chosen by settings. For example, a non-admin with DOCLOCCONT = Y, USERCONT = Y
        // and no VIEWOTHER privilege gets three items: orgId, the LOC_ID subquery and userId =.
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        {
            // The org filter is added for every user, admins included.
            CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
            criteriaItem.setValue(orgId);
            criteriaItems.add(criteriaItem);
        }
        // Admins return here with only the org filter, skipping location and user control.
        if (EpbCommonQueryUtility.isAdmin(userId)) {
            return criteriaItems;
        }
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // "Y".equals is null-safe; a missing setting or any other value skips location control.
        if ("Y".equals(docloccontSetting)) {
            // Keeps rows whose location is one where the user holds a role granted for app code
            // CLAIM. The two placeholders take userId and then "CLAIM", in the order the values
            // are added.
            CriteriaItem criteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            criteriaItem.addValue(userId);
            criteriaItem.addValue("CLAIM");
            criteriaItems.add(criteriaItem);
        }
        // ///////////////////////////////////////////////////////////////////////////////////////////
        // User Control                                                                           //
        // ///////////////////////////////////////////////////////////////////////////////////////////
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // USERCONT is read as an app setting of CLAIMN, not of the home's own app code.
        modifiedApplicationHomeVariable.setHomeAppCode("CLAIMN");
        String userContSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "USERCONT");
        // The privilege is checked against the home's own location and app code.
        boolean viewother = BusinessUtility.checkPrivilege(userId
                , applicationHome.getLocId()
                , applicationHome.getAppCode()
                , "VIEWOTHER");
        // Rows are limited to the user's own only when USERCONT is Y and the user lacks VIEWOTHER;
        // either condition failing lifts the limit.
        if (userContSetting != null
                && "Y".equals(userContSetting)
                && !viewother) {
            CriteriaItem criteriaItem = new CriteriaItem("userId", String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(userId);
            criteriaItems.add(criteriaItem);
        }
        return criteriaItems;
    }    
}
