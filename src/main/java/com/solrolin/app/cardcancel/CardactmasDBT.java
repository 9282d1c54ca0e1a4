/*
 * Builds, in setup, the prepared query that lists Cardactmas headers for the current application
 * home. Fixed criteria from getMandatoryCriteriaItems (organisation, app code and, for non-admins,
 * an optional location filter) are ANDed with the caller's criteria. The result is then ordered
 * and passed through the user access control rewrite. Both clauses write their parameters into one
 * list, so the clause order and the parameter order must stay the same.
 */
package com.solrolin.app.cardcancel;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Cardactmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class CardactmasDBT extends DatabaseBufferingThread {
    
    public CardactmasDBT(Block owner) {
        super(owner);
    }
            
    @Override
    public void setup() {
        // genericMode is read from the enquiry context and defaults to false. It decides whether
        // the caller's criteria are joined by OR or by AND.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, Boolean.FALSE);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, no SQL and no parameters are set at all.
        if (applicationHome == null) return;
        final List<Object> feedbackParameters = new ArrayList<Object>();
        
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        final String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory parameters are appended first, which matches the mandatory clause
            // coming first in whereClause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedbackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        final String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedbackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedbackParameters);
        }
        final String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        
        // The access-control rewrite receives a new ApplicationHomeVariable built from
        // applicationHome, with its app code set to CARDCANCELN.
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CARDCANCELN");
        
        String sql = SQLUtility.toSQL(Cardactmas.class, null, whereClause);
        // Results are ordered by docId by default when the caller supplied no order items.
        sql += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems());
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }
    
    /**
     * Returns the orgId and appCode equality criteria for every user. Admins get only these two.
     * Other users also get a third, raw-SQL location criterion when the DOCLOCCONT setting is
     * exactly "Y".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> returnList = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        returnList.add(orgIdCriteriaItem);
        final CriteriaItem appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("CARDCANCELN");
        returnList.add(appCodeCriteriaItem);
        // Admins see all locations
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return returnList;
        }
        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // The location subquery has two placeholders, bound in order to the user id and to the
            // app code CARDCANCEL. That value is not the CARDCANCELN used in the appCode
            // criterion.
            final CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("CARDCANCEL");
            returnList.add(locIdCriteriaItem);
        }
        return returnList;
    }
}
