/*
 * Builds the kit query for its block: every criteria item is ANDed on the block's template class,
 * and the bind values go to the base thread.
 */
package com.solrolin.app.san;

import com.bririren.framework.Block;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the kits the transfer dialog's criteria match, by stock id.
 */
public class KitmasDBT extends DatabaseBufferingThread {

    private static final String STK_ID = "stkId";

    public KitmasDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        super.local = false;
        // Without caller order items, rows come ordered by stkId.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(super.getTemplateClass(), null, super.getCriteriaItems(), feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{STK_ID}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameters array is a copy made by toArray, so clearing the list does not empty it.
        feedBackParameters.clear();
    }
}
