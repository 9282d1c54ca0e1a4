/*
 * Builds the parameterised SQL that loads DataprepareMas rows for the enquiry block, storing the
 * statement and its values on the inherited fields. Fixed organisation, app-code and, for
 * non-admin users, location filters come from getMandatoryCriteriaItems. They are joined with AND
 * to the user's criteria, which are ORed in generic mode and ANDed otherwise. The query is ordered
 * and then passed through user access control.
 */
package com.solrolin.app.storemin;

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
        // Generic mode is read from the enquiry context and defaults to false when absent, which
        // selects the AND branch below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an ApplicationHome no SQL or parameters are set, so the buffering thread keeps
        // whatever it held before.
        if(null==applicationHome)
        {
        	return;
        }
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause = null;
        if (null != mandatoryCriteriaItems && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built before the user clause. Its values therefore enter
            // feedBackParameters first, matching the placeholder order once the two clauses are
            // joined with the mandatory one leading.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String clause;
        if (null != genericMode && genericMode) {
            clause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            clause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, clause});
        
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("STOREMINN");
        // Falls back to ordering by docId when the user chose no sort columns.
        String sql = SQLUtility.toSQL(DataprepareMas.class, null, clause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The app code is overridden on a copy so the access-control rewrite is scoped to that
        // code and the shared ApplicationHome is untouched.
        sql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        
        // toArray already produced a separate array, so clearing the list does not affect the
        // stored parameters.
        feedBackParameters.clear();
    }
    
    /**
     * Always returns the org and app-code filters. Admins get nothing more; other users also get a
     * location filter, built from their user-location roles, when the DOCLOCCONT setting is "Y".
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();

        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem ORG_ID_CRITERIA = new CriteriaItem("ORG_ID = ?");
        ORG_ID_CRITERIA.addValue(orgId);
        criteriaItems.add(ORG_ID_CRITERIA);

        CriteriaItem appCode_CRITERIA = new CriteriaItem("APP_CODE = ?");
        appCode_CRITERIA.addValue("STOREMINN");
        criteriaItems.add(appCode_CRITERIA);

        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // "Y".equals is null-safe, so a missing setting adds no location filter.
        if ("Y".equals(docloccontSetting)) {  
            CriteriaItem userRole_CRITERIA = new CriteriaItem(
                    "LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            userRole_CRITERIA.addValue(userId);
            userRole_CRITERIA.addValue("STOREMIN");
            criteriaItems.add(userRole_CRITERIA);
        }
        return criteriaItems;
    }
	public DataprepareMasDBT(Block block) {
		super(block);
	}

}
