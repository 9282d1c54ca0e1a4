/*
 * Builds the query that loads the job master block. It starts with a mandatory filter on the
 * organisation, adding a location-role filter for non-admin users when DOCLOCCONT is "Y", and ANDs
 * that with the user's criteria. Rows are sorted by docId unless sort items are given, and the SQL
 * is wrapped for user access control under the JOBN code. setup() writes the final SQL and its
 * positional parameters into the inherited prepared-statement fields.
 */
package com.solrolin.app.job;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Jobmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class JobmasDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        // genericMode defaults to false when the enquiry context lacks it; when true, the user's
        // criteria are joined with OR, while the mandatory filter is still ANDed on.
        final Boolean genericMode = (Boolean) findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home, setup returns before touching the inherited statement
        // fields.
        if (applicationHome == null) {
            return;
        }
        // Parameters are added in clause order, mandatory items first and then user criteria, so
        // they line up with the placeholders; for a non-admin with DOCLOCCONT "Y" and a docId LIKE
        // criterion the list is orgId, userId, "JOB", then the docId pattern.
        final List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        final String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        final String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        final String finalClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        //Use the JOBN app code for user access control
        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("JOBN");
        final String sql = SQLUtility.toSQL(
                Jobmas.class,
                null,
                finalClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        final String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        // Marks the statement as non-local before handing over the access-controlled SQL and
        // parameters.
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * The orgId filter is added for every user; admins return right after it, so they skip the
     * DOCLOCCONT location check.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = applicationHome.getOrgId();
        final String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        }
        //DOCLOCCONT
        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        if ("Y".equals(docloccontSetting)) {
            // A raw SQL clause whose two placeholders take the user id and the app code "JOB", in
            // that order.
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("JOB");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
    
    public JobmasDBT(Block block) {
        super(block);
    }
}
