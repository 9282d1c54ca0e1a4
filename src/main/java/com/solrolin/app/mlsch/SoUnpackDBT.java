/*
 * Prepares the query for a buffering thread that reads SoUnpack rows filtered by marking. The
 * first criteria item on marking becomes the only WHERE condition, and SQLUtility collects its
 * bound values. Ordering uses the block's order items, falling back to docId.
 */
package com.solrolin.app.mlsch;

import com.bririren.beans.SoUnpack;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SoUnpackDBT extends DatabaseBufferingThread {
    private static final String MARKING = "marking";
    private static final String DOC_ID = "docId";
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // This default is kept whenever no criteria item is on marking, so any other criteria are
        // never applied.
        CriteriaItem markingCriteriaItem = CriteriaItem.NEVER_TRUE;


        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (MARKING.equals(criteriaItem.getFieldName())) {
                markingCriteriaItem = criteriaItem;
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(SoUnpack.class, null, new CriteriaItem[]{markingCriteriaItem}, feedBackParameters) + 
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is a copy, so clearing the list on the next line does not empty the parameters
        // already stored.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    public SoUnpackDBT(Block block) {
        super(block);
    }
}
