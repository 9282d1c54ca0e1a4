/*
 * Builds the prepared query for the block's effective template class. Its only filter comes from
 * the mandatory criteria of the first STOREQTY value context. By default it orders by storeId,
 * stkId and then recKey, unless the block supplies its own order items.
 */
package com.solrolin.app.storeqty;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class StoreqtyDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause = null;
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();

        // A missing or empty list leaves mandatoryClause null, and that null is what gets passed
        // to SQLUtility.toSQL.
        if ((mandatoryCriteriaItems != null) && (!mandatoryCriteriaItems.isEmpty())) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        super.local = false;
        // The default sort names three columns but passes a single direction flag, true.
        super.preparedStatementSQL = (SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, mandatoryClause)) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"storeId", "stkId", "recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Scans the value contexts in order and returns the criteria of the first one that is a
     * STOREQTY, or null if none is.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof STOREQTY) {
                return ((STOREQTY) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    /**
     * Creates a new instance of StoreqtyDBT
     *
     * @param block <code>Block</code>
     */
    public StoreqtyDBT(final Block block) {
        super(block);
    }
}
