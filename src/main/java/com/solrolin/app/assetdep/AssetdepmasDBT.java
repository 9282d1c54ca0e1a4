/*
 * Builds the query for master Assetdepmas rows. setup combines mandatory criteria with the user's
 * criteria: the session org always, plus a location restriction for non-admins when DOCLOCCONT is
 * "Y". It then appends an order and rewrites the SQL for user access control under app code
 * ASSETDEPN. Finally it stores the SQL with its bound parameters for the thread to run.
 */
package com.solrolin.app.assetdep;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetdepmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class AssetdepmasDBT extends DatabaseBufferingThread {

	public void setup() {
		Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
		ApplicationHome applicationHome = super.findApplicationHome();
		if (applicationHome == null) {
			return;
		}
		List<Object> feedBackParameters = new ArrayList<Object>();

		// The mandatory clause is built before the user clause because both append bound values to
		// feedBackParameters in placeholder order. That order must match the combined SQL, where
		// the mandatory clause comes first.
		List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
		String mandatoryClause = null;
		if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
			mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
			mandatoryCriteriaItems.clear();
		}
		String preloadedClause = null;
		// In generic mode the user's criteria are ORed, otherwise ANDed. Either way the result is
		// ANDed with the mandatory clause, so the org filter always applies.
		if (genericMode != null && genericMode.booleanValue()) {
			preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
		} else {
			preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
		}
		String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

		ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
		modifiedApplicationHomeVariable.setHomeAppCode("ASSETDEPN");
		// With no user-chosen ordering, rows sort by docId.
		String sql = SQLUtility.toSQL(Assetdepmas.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean [0]) : SQLUtility.toOrderBy(super.getOrderItems()));
		String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
		super.local = false;
		super.preparedStatementSQL = userAccessControlCompatibleSql;
		super.preparedStatementParameters = feedBackParameters.toArray();
		feedBackParameters.clear();
	}


	private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
		List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
		String orgId = applicationHome.getOrgId();
		String userId = applicationHome.getUserId();


		CriteriaItem criteriaItem = new CriteriaItem("orgId", String.class);
		criteriaItem.setKeyWord("=");
		criteriaItem.setValue(orgId);
		criteriaItems.add(criteriaItem);

		// Admins get only the org criterion and see every location in it.
		boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
		if (isAdmin) {
			return criteriaItems;
		}

		String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
		if("Y".equals(docloccontSetting)) {
			// A raw SQL criterion that limits LOC_ID to locations where the user holds a role
			// granted app code ASSETDEP. Its two placeholders bind userId and then "ASSETDEP".
			criteriaItem = new CriteriaItem("LOC_ID IN (SELECT loc_id FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.user_id = ? AND F.role_id = G.role_id and G.app_code = ?)");
			criteriaItem.addValue(userId);
			criteriaItem.addValue("ASSETDEP");
			criteriaItems.add(criteriaItem);
		}

		return criteriaItems;
	}



	public AssetdepmasDBT(Block block) {
		super(block);
	}

}
