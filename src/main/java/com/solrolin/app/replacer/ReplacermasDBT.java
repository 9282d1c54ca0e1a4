/*
 * Prepares the SQL that loads Replacermas documents for the REPLACER enquiry. setup ANDs the
 * mandatory organisation and location-access conditions with the user's criteria. It adds an ORDER
 * BY and passes the statement through EpbApplicationUtility.getUserAccessControlCompatibleSql,
 * using a copy of the application home whose home app code is "REPLACERN". The result and its
 * parameters go into the base class's preparedStatementSQL and preparedStatementParameters.
 */
package com.solrolin.app.replacer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Replacermas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the SQL that loads Replacermas rows: mandatory organisation and location-access rules
 * ANDed with the user's criteria.
 */
public class ReplacermasDBT extends DatabaseBufferingThread {

    public ReplacermasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // genericMode comes from the enquiry context and may be null, which counts as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The mandatory clause is built first, so its parameters come before those of the user
        // criteria. For a non-admin with DOCLOCCONT "Y", these are [orgId, userId, "REPLACER"].
        String mandatoryClause = SQLUtility.toClauseWithAnds(getMandatoryCriteriaItems(applicationHome).toArray(new CriteriaItem[0]), feedBackParameters);
        String preloadedClause;
        // In generic mode the user's criteria are ORed with each other. The mandatory clause is
        // still ANDed with that whole group, so the organisation limit always applies.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // This copy carries "REPLACERN" as its home app code, while the applicationHome passed
        // into the method keeps its own value.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("REPLACERN");

        // Without user order items, rows are sorted by docId, and the empty boolean array leaves
        // the direction to SQLUtility.toOrderBy.
        String selectStatement = SQLUtility.toSQL(Replacermas.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.local = false;
        super.preparedStatementSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(selectStatement, modifiedApplicationHomeVariable);
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * An admin is limited only by organisation. For other users, when DOCLOCCONT is "Y", rows are
     * also limited to locations where one of the user's roles grants REPLACER.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        criteriaItems.add(orgIdCriteriaItem);
        // The admin check returns before DOCLOCCONT is read, so the location subquery is never
        // added for an admin.
        if (EpbCommonQueryUtility.isAdmin(userId)) {
            return criteriaItems;
        }
        if ("Y".equals(EpbCommonQueryUtility.getSetting("DOCLOCCONT"))) {
            CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locIdCriteriaItem.addValue(userId);
            locIdCriteriaItem.addValue("REPLACER");
            criteriaItems.add(locIdCriteriaItem);
        }
        return criteriaItems;
    }
}
