/*
 * Builds the prepared statement that loads Enqquotpur rows. SQLUtility turns the view's criteria
 * into an AND-joined query, adding each bound value to a list, and the view's order items are
 * appended.
 */
package com.solrolin.app.son.ginputb2b;

import com.bririren.framework.Block;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.beans.Enqquotpur;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the rows of the quotation purchase prices that match the criteria the input view gives.
 */
public class EnqquotpurDBT extends DatabaseBufferingThread {

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Enqquotpur.class, null, super.getCriteriaItems(), feedBackParameters) + SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray made a copy, so clearing the list leaves the parameters intact.
        feedBackParameters.clear();
    }

    public EnqquotpurDBT(Block block) {
        super(block);
    }
}
