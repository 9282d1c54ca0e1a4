/*
 * In setup, builds the SQL and bound parameters that the inherited buffering thread uses to load
 * Pomas rows, and writes both into inherited fields; the constructor only hands the block to the
 * superclass.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pomas;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads Pomas rows for the current marking only and ignores every other criteria item.
 */
public class PomasDBT extends DatabaseBufferingThread {
    private static final String MARKING = "marking";
    private static final String DOC_ID = "docId";
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();


        // Stays NEVER_TRUE when no criteria item has the field name "marking"; when several do,
        // the loop keeps only the first.
        CriteriaItem markingCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkQtyCriteriaItem = CriteriaItem.NEVER_TRUE;


        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (MARKING.equals(criteriaItem.getFieldName())) {
                markingCriteriaItem = criteriaItem;
                break;
            }
        }

        super.local = false;
        
        // With no order items on the thread, rows sort by docId; otherwise the given order items
        // decide the order.
        super.preparedStatementSQL =
                     SQLUtility.toSQLWithAnds(Pomas.class, null, new CriteriaItem[]{markingCriteriaItem}, feedBackParameters) + 
                     (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    public PomasDBT(Block block) {
        super(block);
    }
}
