package com.solrolin.app.stkvalsum;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the stock value summary rows that the report preparation left, limited to the mandatory criteria supplied
 * by the STKVALSUM context.
 */
public class StkvalsumDBT extends DatabaseBufferingThread {

    /**
     * Only the mandatory items from STKVALSUM build the where clause, and the user's own criteria
     * items are never read. Without an STKVALSUM context, or with an empty list, the clause stays
     * null.
     */
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Safe to clear because STKVALSUM builds a new list on each call.
            mandatoryCriteriaItems.clear();
        }
        super.local = false;
        // The table comes from the effective template class, not a fixed entity. Without order
        // items from the user, rows come by record key ascending.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(),
                                                      null,
                                                      mandatoryClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the parameters, so clearing the list leaves them in place.
        feedBackParameters.clear();
    }

    /**
     * Takes the first STKVALSUM among the value contexts; returns null if none is registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof STKVALSUM) {
                return ((STKVALSUM) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public StkvalsumDBT(Block block) {
        super(block);
    }
}
