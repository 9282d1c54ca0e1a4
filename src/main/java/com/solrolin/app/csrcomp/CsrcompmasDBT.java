/*
 * Builds the prepared query for the Csrcompmas enquiry. An orgId filter taken from the application
 * home is ANDed with the block's own criteria, which are ORed together in generic mode and ANDed
 * otherwise. The SQL is ordered by docId unless order items are given. It then passes through the
 * user access control rewrite under app code CSRCOMPN before it is stored with its parameters.
 */
package com.solrolin.app.csrcomp;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csrcompmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class CsrcompmasDBT extends DatabaseBufferingThread {

    public CsrcompmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) this.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome ah = super.findApplicationHome();
        if (ah == null) {
            // Without an application home no org filter can be formed, so setup stops before any
            // SQL or parameters are assigned.
            return;
        }

        List<Object> preparedStatementParameterList = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriterias = this.getMandatoryCriteriaItems(ah);
        String clause1 = null;
        if (mandatoryCriterias != null
                && !mandatoryCriterias.isEmpty()) {
            // Built before clause2 so the orgId parameter comes first in the shared list, matching
            // its place ahead of the user criteria in the joined clause.
            clause1 = SQLUtility.toClauseWithAnds(mandatoryCriterias.toArray(new CriteriaItem[0]), preparedStatementParameterList);
            mandatoryCriterias.clear();
        }

        String clause2;
        if (genericMode != null && genericMode) {
            // With two criteria whose values are A and B, the list ends as [orgId, A, B]; in
            // generic mode a row need match only one of the two.
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameterList);
        } else {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameterList);
        }

        String clause;
        clause = SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2});

        //security checking
        ApplicationHomeVariable securityHome = new ApplicationHomeVariable(ah);
        securityHome.setHomeAppCode("CSRCOMPN");
        String sql = SQLUtility.toSQL(Csrcompmas.class, null, clause);
        sql += (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        String completeSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, securityHome);

        super.local = false;
        super.preparedStatementSQL = completeSQL;
        super.preparedStatementParameters = preparedStatementParameterList.toArray();
        preparedStatementParameterList.clear();
    }

    /**
     * Returns a one-item list holding orgId equal to the home's org ID, so the caller's null and
     * empty checks always pass.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome ah) {
        List<CriteriaItem> result = new ArrayList<CriteriaItem>();

        //organization ID is mandatorily used.
        String orgId = ah.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        result.add(orgIdCriteriaItem);

        return result;
    }
}
