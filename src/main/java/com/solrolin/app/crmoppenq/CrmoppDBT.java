/*
 * Builds the main enquiry query over Crmopp rows. Mandatory criteria from the CRMOPPENQ value
 * context are ANDed with the block's own criteria, which are joined with OR in generic mode and
 * with AND otherwise. The SQL, ordered by docDate then docId by default, goes through
 * EpbApplicationUtility to become user-access-control compatible. It is then stored with its
 * parameters on the inherited buffering thread. If no application home is found, setup returns
 * without setting any SQL.
 */
package com.solrolin.app.crmoppenq;

import com.bririren.beans.Crmopp;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

public class CrmoppDBT extends DatabaseBufferingThread {

    public void setup() {
        // A missing genericMode value (null) is treated like false by the test below, giving
        // AND-joined criteria.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // Both clauses append to this one list, mandatory first and block criteria second,
        // matching the order of their placeholders in the combined clause.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        // mandatoryClause is null when the value context supplies no mandatory criteria, and only
        // the block criteria remain.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // User access control is evaluated against the CRMOPPN application
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        modifiedApplicationHomeVariable.setHomeAppCode("CRMOPPN");
        String sql = SQLUtility.toSQL(Crmopp.class, null, combinedClause) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "docId"}, new boolean[]{false, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Access control is applied after ORDER BY has been appended, so it works on the complete
        // statement.
        String userAccessControlCompatibleSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, modifiedApplicationHomeVariable);
        super.local = false;
        super.preparedStatementSQL = userAccessControlCompatibleSql;
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the mandatory criteria of the first CRMOPPENQ value context found, or null when none
     * exists, which setup treats like an empty list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        ValueContext[] valueContexts = super.getValueContexts();
        CRMOPPENQ crmoppenqValueContext;
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof CRMOPPENQ) {
                crmoppenqValueContext = (CRMOPPENQ) valueContext;
                return crmoppenqValueContext.getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public CrmoppDBT(Block block) {
        super(block);
    }
}
