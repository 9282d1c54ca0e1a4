package com.solrolin.app.pon;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the documents that can be transferred into the purchase order: those of the home
 * organisation, with the criteria the user typed.
 */
public class TrnPoFromDocDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_REC_KEY = "recKey";

    public TrnPoFromDocDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // No SQL is prepared without the application home.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Every query is limited to the home organisation's rows, whatever the user typed.
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        // The organisation's value is collected before the preloaded ones so the parameter list
        // follows the ? order in the combined clause.
        String mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{orgIdCriteriaItem}, feedBackParameters);
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // The SQL is built on the block's template class, so this one DBT serves every source
        // entity of the transfer actions. With no order items, rows are ordered by recKey so the
        // list order repeats.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray copied the values into the statement's array, so clearing the list leaves them
        // intact.
        feedBackParameters.clear();
    }
}
