/*
 * Builds the access-filtered query for DataprepareMas rows. setup joins the organisation and
 * app-code filters from getMandatoryCriteriaItems with the thread's own criteria and sorts the
 * result. It then passes the SQL through EpbApplicationUtility.getUserAccessControlCompatibleSql
 * with an ApplicationHomeVariable whose home app code is DPROCUREPRN. Finally it stores the SQL
 * and its bind values in the inherited fields.
 */
package com.solrolin.app.dprocurepr;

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

public class DataprepareMasDBT extends DatabaseBufferingThread{

    public DataprepareMasDBT(Block parent) {
        super(parent);
    }
    
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        
        // With no ApplicationHome there is no org or user to filter by, so setup returns and
        // leaves the inherited SQL fields untouched.
        if(applicationHome==null){
            return;
        }
        
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final String mandatoryWhereClause;        
        final String preloadWhereClause; 
        final String finalWhereClause;
        final ApplicationHome modifiedApplicationHome;
        final String unsortedSql;
        final String sql;
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        
        
        // The mandatory clause is built before the preload clause so that its bind values come
        // first in feedBackParameters. This matches its place ahead of the preload clause in
        // finalWhereClause.
        if(!(mandatoryCriteriaItems==null||mandatoryCriteriaItems.isEmpty())){            
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}),feedBackParameters);
            mandatoryCriteriaItems.clear();
        }else{
            mandatoryWhereClause = null;
        }
        
        // A null or false genericMode joins the thread's criteria with AND. True joins them with
        // OR, so any one criterion can match.
        if(genericMode==null||!genericMode){
            preloadWhereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(),feedBackParameters);        
        }else{
            preloadWhereClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(),feedBackParameters);
        }
        
        finalWhereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryWhereClause,preloadWhereClause});
        
        // The access-control step at the end sees DPROCUREPRN as the home app code, whatever the
        // found home carries.
        modifiedApplicationHome = new ApplicationHomeVariable(applicationHome);
        ((ApplicationHomeVariable)modifiedApplicationHome).setHomeAppCode("DPROCUREPRN");
        
        
        unsortedSql = SQLUtility.toSQL(DataprepareMas.class, null, finalWhereClause);
        // The default sort is docId when the caller gave no order items.
        sql = unsortedSql + 
                (super.getOrderItems().length==0?
                    SQLUtility.toOrderBy(new String[]{"docId"},new boolean[]{}):
                    SQLUtility.toOrderBy(super.getOrderItems())
                );
        
        
        super.local = false;
        super.preparedStatementSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql,modifiedApplicationHome);
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }  
    
    /**
     * Returns the orgId and appCode=DPROCUREPRN filters for every user. For a non-admin, and only
     * when setting DOCLOCCONT is exactly "Y", it also adds a location filter. For example, a
     * non-admin with DOCLOCCONT "Y" gets three items carrying four bind values: orgId,
     * DPROCUREPRN, userId and DPROCUREPR.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome){
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final String orgId     = applicationHome.getOrgId();
        final String userId    = applicationHome.getUserId();
        final CriteriaItem orgIdCriteriaItem;
        final CriteriaItem appCodeCriteriaItem;
        final CriteriaItem locIdCriteriaItem;
        final boolean isAdmin;
        final String docloccontSetting;
        
        orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);    
        
        appCodeCriteriaItem = new CriteriaItem("appCode", String.class);
        appCodeCriteriaItem.setKeyWord("=");
        appCodeCriteriaItem.setValue("DPROCUREPRN");
        criteriaItems.add(appCodeCriteriaItem);
        
        isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        
        if(isAdmin){
            return criteriaItems;
        }
        
        docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        
        // A null setting counts as not "Y", because equals is called on the literal.
        if(!"Y".equals(docloccontSetting)){
            return criteriaItems;
        }
        
        // This is a raw SQL criterion. Its two placeholders take userId and then DPROCUREPR, in
        // the addValue order below. It keeps only rows whose LOC_ID is a location where the user
        // holds a role linked to that app code.
        locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
        locIdCriteriaItem.addValue(userId);
        locIdCriteriaItem.addValue("DPROCUREPR");
        criteriaItems.add(locIdCriteriaItem);
        
        return criteriaItems;
        
    }
       
}
