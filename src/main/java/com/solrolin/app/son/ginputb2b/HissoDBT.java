/*
 * Builds the Hisso query for the buffering thread from the view's criteria, joined with AND, and
 * from its order items. The values the criteria bind are gathered while SQLUtility builds the
 * clause.
 */
package com.solrolin.app.son.ginputb2b;

import com.bririren.framework.Block;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.beans.Hisso;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the rows of the sales order history that match the criteria the input view gives.
 */
public class HissoDBT extends DatabaseBufferingThread {

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Hisso.class, null, super.getCriteriaItems(), feedBackParameters) + SQLUtility.toOrderBy(super.getOrderItems());
        // toArray copies, so clearing the list next leaves these values in place.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public HissoDBT(Block block) {
        super(block);
    }
}
