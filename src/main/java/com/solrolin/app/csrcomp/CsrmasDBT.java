/*
 * Builds the prepared query for the Csrmas enquiry. Mandatory org ID and status flag filters from
 * getMandatoryCriteriaItems are ANDed with the block's criteria, which are ORed in generic mode
 * and ANDed otherwise. The SQL is ordered by docId unless order items exist. It is rewritten by
 * the user access control utility under app code CSRMASN and stored with parameters collected in
 * clause order.
 */
package com.solrolin.app.csrcomp;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Csrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class CsrmasDBT extends DatabaseBufferingThread {

    public CsrmasDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) this.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome ah = super.findApplicationHome();
        // No application home means no org ID to filter on, so setup returns before assigning any
        // SQL.
        if (ah == null) {
            return;
        }

        List<Object> preparedStatementParameterList = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriterias = this.getMandatoryCriteriaItems(ah);
        String clause1 = null;
        if (mandatoryCriterias != null
                && !mandatoryCriterias.isEmpty()) {
            // The mandatory clause is built first so its parameters precede those of the block
            // criteria in the shared list, matching their order in the joined clause.
            clause1 = SQLUtility.toClauseWithAnds(mandatoryCriterias.toArray(new CriteriaItem[0]), preparedStatementParameterList);
            mandatoryCriterias.clear();
        }

        String clause2;
        if (genericMode != null && genericMode) {
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameterList);
        } else {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameterList);
        }

        String clause;
        clause = SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2});

        //security checking
        ApplicationHomeVariable securityHome = new ApplicationHomeVariable(ah);
        securityHome.setHomeAppCode("CSRMASN");
        String sql = SQLUtility.toSQL(Csrmas.class, null, clause);
        sql += (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The access control rewrite is applied to the full ordered SQL, keyed by a home variable
        // built from ah whose app code is set to CSRMASN.
        String completeSQL = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, securityHome);

        super.local = false;
        super.preparedStatementSQL = completeSQL;
        super.preparedStatementParameters = preparedStatementParameterList.toArray();
        preparedStatementParameterList.clear();
    }

    /**
     * Always returns two criteria, in this order: orgId equal to the home's org ID, then a
     * statusFlg condition.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome ah) {
        List<CriteriaItem> result = new ArrayList<CriteriaItem>();

        //organization ID is mandatorily used.
        String orgId = ah.getOrgId();
        String userId = ah.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        result.add(orgIdCriteriaItem);

        //trninactivdoc setting
        String status = BusinessUtility.getSetting("TRNINACTIVDOC");
        CriteriaItem statServiceRightCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        // A TRNINACTIVDOC setting of Y admits status E or F through IN; any other value, null
        // included, leaves only statusFlg = E.
        if ("Y".equals(status)) {
            statServiceRightCriteriaItem.setKeyWord(" IN ");
            statServiceRightCriteriaItem.addValue(new Character('E'));
            statServiceRightCriteriaItem.addValue(new Character('F'));
        } else {
            statServiceRightCriteriaItem.setKeyWord("=");
            statServiceRightCriteriaItem.setValue(new Character('E'));
        }
        result.add(statServiceRightCriteriaItem);

        return result;
    }
}
