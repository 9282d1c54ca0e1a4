/*
 * Builds the Sarec enquiry query. setup() combines mandatory organisation and location filters
 * with the block's own criteria, adds an ordering and rewrites the SQL through user access
 * control. It then stores the SQL and its bound values in the inherited fields.
 * getMandatoryCriteriaItems supplies the mandatory filters from the current user's application
 * home.
 */
package com.solrolin.app.sarec;

import com.bririren.beans.Sarec;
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

public class SarecDBT extends DatabaseBufferingThread {

	public SarecDBT(Block block) {
		super(block);
	}

	public void setup() {
		// When genericMode is true, the block's criteria are joined with OR instead of AND.
		Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
		ApplicationHome applicationHome = super.findApplicationHome();

		// Without an application home, the prepared statement fields are left unset.
		if (applicationHome == null) {
			return;
		}

		List<Object> feedBackParameters = new ArrayList<Object>();
		
		// The mandatory values are appended to feedBackParameters before the block's criteria
		// values. This keeps the parameter order the same as the placeholder order in
		// combinedClause.
		List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
		String mandatoryClause = null;
		if(mandatoryCriteriaItems!=null && !mandatoryCriteriaItems.isEmpty()){
			mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
			mandatoryCriteriaItems.clear();
		}
		
		String preloadedClause;
		
		if (genericMode != null && genericMode) 
			preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
		else
			preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);

		// Both clauses are joined with AND, so in generic mode the OR group is still limited by
		// the mandatory org and location conditions.
		String combinedClause = SQLUtility.connectClausesWithAnds(new String[] { mandatoryClause,  preloadedClause});

		// Access control is evaluated against a copy of the application home with the home app code set to SAN
		ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		modifiedApplicationHomeVariable.setHomeAppCode("SAN");
		// When the block gives no order items, results are sorted by recKey.
		String sql = SQLUtility.toSQL(Sarec.class, null, combinedClause)
				+ (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { "recKey" }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
		String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);

		super.local = false;
		super.preparedStatementSQL = userAccessControlCompatibleSql;
		super.preparedStatementParameters = feedBackParameters.toArray();
		feedBackParameters.clear();

		return;
	}
	
	/**
	 * Always returns an ORG_ID condition. For users who are not admins, it also adds a location
	 * condition when the DOCLOCCONT setting is "Y".
	 */
	private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome){
		List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
		String orgId = applicationHome.getOrgId();
		String userId = applicationHome.getUserId();

		// Specifying Org ID Condition
		
		CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
		orgIdCriteriaItem.addValue(orgId);
		criteriaItems.add(orgIdCriteriaItem);

		
		// Admin users get only the organisation filter and skip the location check.
		boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
		if (isAdmin) {
			return criteriaItems;
		}

		// Check if it has checks for location
		String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
		// For any value other than "Y", including null, no location filter is added.
		if ("Y".equals(docloccontSetting)) {
			// Limits rows to locations listed for this user in EP_USER_LOC.
			CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
			locIdCriteriaItem.addValue(userId);
			criteriaItems.add(locIdCriteriaItem);
		}
		
		return criteriaItems;
	}
}
