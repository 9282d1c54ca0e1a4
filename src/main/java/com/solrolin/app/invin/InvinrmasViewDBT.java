package com.solrolin.app.invin;

import com.bririren.beans.InvinrmasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the INVINR headers offered for copying: the home org's, with the user's criteria, under the
 * user access rules of INVINRN.
 */
public class InvinrmasViewDBT extends DatabaseBufferingThread {

    public InvinrmasViewDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // An absent or null genericMode is treated as false; when true, only the user criteria are
        // ORed.
        final Boolean genericMode = (Boolean) this.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // With no application home there is no org to filter by, so the statement stays unset.
        if (applicationHome == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // The org parameter comes first, matching the order of the placeholders.
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        final String mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{orgIdCriteriaItem}, feedBackParameters);
        final String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // The order must stay org clause first, then user clause, so the clauses match the
        // parameter order in feedBackParameters.
        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // Access control is checked against INVINRN, the document the headers come from.
        final ApplicationHomeVariable securityHome = new ApplicationHomeVariable(applicationHome);
        securityHome.setHomeAppCode("INVINRN");
        final String sql = SQLUtility.toSQL(InvinrmasView.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.local = false;
        super.preparedStatementSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, securityHome);
        // toArray returns a fresh array, so the clear that follows leaves the statement's
        // parameters unchanged.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
