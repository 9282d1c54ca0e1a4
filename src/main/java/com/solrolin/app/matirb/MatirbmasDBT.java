/*
 * Builds the prepared SQL and the ordered parameter array that load Matirbmas master rows for the
 * enquiry. setup() joins mandatory filters from getMandatoryCriteriaItems with the user's search
 * criteria, appends an ORDER BY, wraps the SQL for user access control, and stores the SQL and
 * parameters in the superclass fields. If no application home is found, it assigns none of them.
 * Placeholders and parameter values are appended in the same order, so the clause order must stay
 * the same.
 */
package com.solrolin.app.matirb;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Matirbmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class MatirbmasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // Defaults to false when the enquiry sets no value; the null check below avoids unboxing a
        // null.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome aHome = super.findApplicationHome();
        if (aHome == null) {
            return;
        }
        // the prepared feedback parameter
        List<Object> feedbackParameters = new ArrayList<Object>();
        // (1)
        // fill the mandatory criterias.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(aHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Mandatory values go into feedbackParameters first; the mandatory clause also comes
            // first in filterClause, which keeps the "?" placeholders and the values in line.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedbackParameters);
            mandatoryCriteriaItems.clear();
        }
        // (2)
        String preloadedClause;
        // In generic mode, any matching criterion is enough (OR); otherwise all criteria must
        // match (AND).
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedbackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedbackParameters);
        }
        // (3)
        String filterClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        ApplicationHomeVariable ahv = new ApplicationHomeVariable(aHome);
        ahv.setHomeAppCode("MATIRBN");

        String preparedSQL;
        preparedSQL = SQLUtility.toSQL(Matirbmas.class, null, filterClause);
        // With no user sort order, rows are sorted by docId.
        preparedSQL += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems());
        // Wraps the query for user access control under app code MATIRBN, after the ORDER BY has
        // been added.
        preparedSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(preparedSQL, ahv);
        // setup
        super.local = false;
        super.preparedStatementSQL = preparedSQL;
        super.preparedStatementParameters = feedbackParameters.toArray();
        feedbackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome aHome) {
        // The list always starts with the ORG_ID check, so the mandatory clause is never empty.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        final String orgId = aHome.getOrgId();
        final String userId = aHome.getUserId();
        CriteriaItem orgCheck = new CriteriaItem("ORG_ID = ?");
        orgCheck.addValue(orgId);
        mandatoryCriteriaItems.add(orgCheck);
        // check it is admin
        final boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        // Admins are filtered by organisation only.
        if (isAdmin) {// skip other criterias
            return mandatoryCriteriaItems;
        }
        // apply location filtering?
        final String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
        // For non-admins with DOCLOCCONT set to "Y", rows are limited to locations where the user
        // holds a role linked to app MATIRB; for example, org O and user U give the parameters O,
        // U, "MATIRB", ahead of any criterion values.
        if ("Y".equals(docloccontSetting)) {
            CriteriaItem locCheck = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC_ROLE F, EP_ROLE_APP G WHERE F.USER_ID = ? AND F.ROLE_ID = G.ROLE_ID and G.APP_CODE = ?)");
            locCheck.addValue(userId);
            locCheck.addValue("MATIRB");
            mandatoryCriteriaItems.add(locCheck);
        }

        return mandatoryCriteriaItems;
    }

    public MatirbmasDBT(Block argBlock) {
        super(argBlock);
    }
}
