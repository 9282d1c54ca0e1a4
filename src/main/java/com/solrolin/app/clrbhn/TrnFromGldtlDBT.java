package com.solrolin.app.clrbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the ledger items that can be cleared in the batch: those of the home
 * organisation, with the criteria the user typed (the batch's account and currency among them).
 */
public class TrnFromGldtlDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_DOC_ID = "docId";

    public TrnFromGldtlDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // No SQL is prepared without the application home.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        // The organisation's value is collected before the preloaded ones so the parameter list
        // follows the ? order in the combined clause.
        String mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{orgIdCriteriaItem}, feedBackParameters);
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
