/*
 * setup builds the SQL and parameters that load Invtakeline rows. It ANDs an "orgId =" clause for
 * the home organisation with the user's criteria, which are joined with AND, or with OR in generic
 * mode. Both clauses add their values to one parameter list, mandatory clause first, matching
 * their order in the combined clause. Without a user sort, rows are ordered by stkId and recKey.
 */
package com.solrolin.app.invtake;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invtakeline;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the query for the stock-take lines, always limited to the current organisation.
 */
public class InvtakelineDBT
        extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // Looks genericMode up in the enquiry context with false as the fallback; a null result is
        // treated like false below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Without a home, setup returns before setting preparedStatementSQL or its parameters.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory values go into feedBackParameters first, so they line up with the
            // mandatory clause, which comes first in combinedClause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        // Example: with criteria on stkId and storeId, generic mode gives stkId OR storeId, and
        // normal mode gives stkId AND storeId. Either result is then ANDed with the orgId clause.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // Falls back to ordering on stkId and recKey when the user chose no sort.
        super.preparedStatementSQL = SQLUtility.toSQL(Invtakeline.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"stkId", "recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Each call builds a new list holding one "orgId =" item for the home organisation; setup
     * clears it after use.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        String orgId = applicationHome.getOrgId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        return criteriaItems;
    }

    public InvtakelineDBT(Block block) {
        super(block);
    }
}
