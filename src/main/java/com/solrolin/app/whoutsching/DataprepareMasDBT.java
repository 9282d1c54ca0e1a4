/*
 * Builds the parameterised query that loads DataprepareMas rows for this buffering thread. setup
 * gathers fixed organisation, application and, for some users, location criteria, joins them with
 * the enquiry's own criteria, adds an ordering, and passes the SQL through the user access control
 * rewrite. One shared parameter list collects the values as each clause is built. The statement
 * text and its values are left in the inherited fields.
 */
package com.solrolin.app.whoutsching;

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
        // Defaults to false when the enquiry context has no value; only a true value makes the
        // enquiry criteria combine with OR instead of AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        ApplicationHome appHome = super.findApplicationHome();
        // With no application home, setup returns and leaves the statement fields unset.
        if (appHome == null) {
            return;
        }
        
        List<Object> feedBackParameters = new ArrayList<>();

        // The mandatory clause is built before the enquiry clause so that its values come first in
        // feedBackParameters, matching where its placeholders sit in the joined clause.
        List<CriteriaItem> mandkCriteriaItems = getMandatoryCriteriaItems(appHome);
        
        String frClause;
        String mandkClause;
        if (mandkCriteriaItems != null && !mandkCriteriaItems.isEmpty()) {
            mandkClause = SQLUtility.toClauseWithAnds(mandkCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandkCriteriaItems.clear();
        }else{
            mandkClause = null;
        }
        if(genericMode != null && genericMode == true){
            frClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }else{
            frClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String clauseStr = SQLUtility.connectClausesWithAnds(new String[]{mandkClause,frClause});

        ApplicationHomeVariable appHomeVar = new ApplicationHomeVariable(appHome);
        appHomeVar.setHomeAppCode("WHOUTSCHINGN");
        // When the enquiry supplies no order items, rows are sorted by docId.
        String sqlStr = SQLUtility.toSQL(DataprepareMas.class, null, clauseStr) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        sqlStr = EpbApplicationUtility.getUserAccessControlCompatibleSql(sqlStr,appHomeVar);

        local = false;
        preparedStatementSQL = sqlStr;
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Each criterion adds its values in the same order as its placeholders. Organisation and
     * application code are always added. Admins stop there, so they see every location.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome appHome) {
        List<CriteriaItem> _return = new ArrayList<>();
        String orgId = appHome.getOrgId();
        String userId = appHome.getUserId();
        
        CriteriaItem ci = new CriteriaItem("ORG_ID = ?");
        ci.addValue(orgId);
        _return.add(ci);
        
        ci = new CriteriaItem("APP_CODE = ?");
        ci.addValue("WHOUTSCHINGN");
        _return.add(ci);
        
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return _return;
        }
        
        // restrict to the user's locations when document location control is on
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // Only the exact setting "Y" adds the location subquery, which takes the user id and then
        // an application code.
        if ("Y".equals(docloccontSetting)) {
            ci = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            ci.addValue(userId);
            ci.addValue("WHOUTSCHING");
            _return.add(ci);
        }

        return _return;
    }    

    public DataprepareMasDBT(Block block) {
        super(block);
    }
}
