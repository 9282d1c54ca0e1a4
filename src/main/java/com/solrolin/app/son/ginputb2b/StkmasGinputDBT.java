package com.solrolin.app.son.ginputb2b;

import com.bririren.framework.Block;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.beans.StkmasGinput;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the rows of the stock items to input that match the criteria the input view gives.
 */
public class StkmasGinputDBT extends DatabaseBufferingThread {

    /**
     * Builds the query from the view's criteria, joined with AND, followed by its order items;
     * each criterion's value is added to feedBackParameters in placeholder order.
     */
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(StkmasGinput.class, null, super.getCriteriaItems(), feedBackParameters) + SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray returns a new array, so clearing the list afterwards keeps the bound parameters.
        feedBackParameters.clear();
    }

    public StkmasGinputDBT(Block block) {
        super(block);
    }
}
