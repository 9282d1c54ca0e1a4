/*
 * Builds the query for PurpbMas heads. A mandatory clause is built first: app code PPBSTKN,
 * organisation, status, and for non-admins an optional location restriction. It is ANDed with the
 * block's criteria, which are joined by OR in generic mode and by AND otherwise. The SQL, with
 * docId as the default order, is then rewritten through EpbApplicationUtility's
 * user-access-control step under PPBSTKN. The result and the collected parameters go into the
 * inherited fields.
 */
package com.solrolin.app.ppbstkchg;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PurpbMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class PurpbMasDBT extends DatabaseBufferingThread {

    /**
     * Creates a new instance of PurpbMasDBT
     * @param block 
     * 
     */
    public PurpbMasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // genericMode comes from the enquiry context and is false when absent.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home the method returns before setting any query fields.
        if (applicationHome == null) {
            return;
        }
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        
        // The mandatory clause is built before the preloaded clause, so its values enter
        // feedBackParameters first. This matches the order in which connectClausesWithAnds places
        // the two clauses, keeping placeholders and values aligned.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause = null;
        // Example: with criteria on docId and remark, generic mode keeps heads matching either
        // one, and normal mode only heads matching both. The mandatory clause is ANDed in both
        // cases.
        if (genericMode != null && (boolean) genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        // The access-control rewrite is evaluated under app code PPBSTKN rather than the current
        // home app code.
        modifiedApplicationHomeVariable.setHomeAppCode("PPBSTKN");
        
        // need security control
        String sql = SQLUtility.toSQL(PurpbMas.class, null, combinedClause) + 
                (super.getOrderItems().length ==0?  SQLUtility.toOrderBy(new String[] {"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));

        // The rewritten SQL is what gets executed. The parameters are still the ones collected
        // above.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(
                sql, 
                modifiedApplicationHomeVariable
        );

        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Returns the clauses every head query must meet. Admins get app code, organisation and status
     * only. Other users get a location restriction too, added when DOCLOCCONT is "Y".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList();
        
        CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("PPBSTKN"); // NOT PPBSTKNN NOR PPBSTKCHGN
        criteriaItems.add(appCodeCriteriaItem);
        
        String orgId = applicationHome.getOrgId(); 
        // Matches heads with no organisation, an empty one, the user's organisation, or any
        // organisation listed as MAS_ORG_ID for the user's organisation. There are two
        // placeholders, so orgId is bound twice in order.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID =?))");
        orgIdCriteriaItem.addValue(orgId);
        orgIdCriteriaItem.addValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        
        String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        // When TRNINACTIVDOC is "Y", heads with status E or F qualify. Any other value allows only
        // E.
        if ("Y".equals(trninactivdocSetting)) {
            statusFlgCriteriaItem.setKeyWord(" IN ");
            statusFlgCriteriaItem.addValue(new Character('E'));
            statusFlgCriteriaItem.addValue(new Character('F'));
        } else {
            statusFlgCriteriaItem.setKeyWord("=");
            statusFlgCriteriaItem.setValue(new Character('E'));
        }
        criteriaItems.add(statusFlgCriteriaItem);
        
        String userId = applicationHome.getUserId();
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins skip the location restriction below.
        if (isAdmin) {
            return criteriaItems;
        }
        
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // When DOCLOCCONT is "Y", heads are limited to locations listed for the user in
        // EP_USER_LOC.
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
            locIdCriteriaItem.addValue(userId);
            criteriaItems.add(locIdCriteriaItem);
        }
        
        return criteriaItems;
    }
}
