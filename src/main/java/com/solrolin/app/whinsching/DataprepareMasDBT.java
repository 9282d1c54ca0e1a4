/*
 * Builds the query for the DataprepareMas block's buffering thread. setup reads the application
 * home and joins fixed organisation, app-code and optional location criteria with the user's
 * criteria. It then appends an ordering and passes the SQL through a user-access filter before
 * assigning it and its parameters to the thread. Values for every placeholder go into one list as
 * each clause is built, so the parameter array follows the clause order. The private helper
 * supplies the fixed criteria, and the constructor only hands the block to the parent.
 */
package com.solrolin.app.whinsching;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.DataprepareMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class DataprepareMasDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        // genericMode is read from the enquiry context and decides below whether the user's
        // criteria are joined with OR instead of AND; a null value is treated as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        //Retrieve application home
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns before any SQL or parameters are assigned to
        // the thread.
        if (applicationHome == null) return;
        //Process the search criteria
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems!=null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built first so its values come before those of the preloaded
            // clause in feedBackParameters, matching their order inside combinedClause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode!=null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {
            mandatoryClause,
            preloadedClause,
        });
        //Create SQL statement
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The app code "WHINSCHINGN" is set on a separate ApplicationHomeVariable built from
        // applicationHome, which is used only for the access-control filter below.
        modifiedApplicationHomeVariable.setHomeAppCode("WHINSCHINGN");
        // With no order items the rows are sorted by docId, passing an empty boolean array as the
        // direction flags.
        String sql = SQLUtility.toSQL(DataprepareMas.class, null, combinedClause) + (
            super.getOrderItems().length==0
                ? SQLUtility.toOrderBy(new String[] { "docId" }, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()))
        ;
        //Filter SQL statement
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        //Assign SQL and SQL parameters to the buffering thread
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        //Clean up
        feedBackParameters.clear();
    }
    
    /**
     * Always returns ORG_ID equal to the home's organisation and APP_CODE equal to "WHINSCHINGN".
     * An admin user gets only these two. A non-admin user whose DOCLOCCONT setting is "Y" also
     * gets a LOC_ID filter for locations where one of the user's roles is linked to app code
     * "WHINSCHING". Any other setting value, including null, adds nothing.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("APP_CODE = ?");
        appCodeCriteriaItem.addValue("WHINSCHINGN");
        criteriaItems.add(appCodeCriteriaItem);
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        } else {
            //Check DOCLOCCONT setting
            String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
            if ("Y".equals(docloccontSetting)) {
                // The two placeholders are bound in order: first the user id, then the app code.
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
                locIdCriteriaItem.addValue(userId);
                locIdCriteriaItem.addValue("WHINSCHING");
                criteriaItems.add(locIdCriteriaItem);
            }
        }
        return criteriaItems;
    }

    public DataprepareMasDBT(Block block) {
        super(block);
    }
    
}
