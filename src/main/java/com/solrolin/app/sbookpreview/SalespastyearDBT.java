/*
 * Builds the detail query for Salespastyear rows. From whatever criteria the block receives, setup
 * keeps only the orgId and stkId ones, rebuilds each as an equality on the same value, and ANDs
 * the pair into the prepared statement with an ordering. A criterion that is absent stays
 * CriteriaItem.NEVER_TRUE.
 */
package com.solrolin.app.sbookpreview;

import com.bririren.beans.Salespastyear;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SalespastyearDBT extends DatabaseBufferingThread{

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Only the field name and value of a match are used, so the incoming keyword is replaced
        // by "=". If a field appears more than once, the last one wins.
        for(CriteriaItem criteriaItem : getCriteriaItems()){
            if(PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())){
                orgIdCriteriaItem = new CriteriaItem(PROPERTY_ORG_ID, String.class);
                orgIdCriteriaItem.setKeyWord("=");
                orgIdCriteriaItem.setValue(criteriaItem.getValue());
            } else if(PROPERTY_STK_ID.equals(criteriaItem.getFieldName())){
                stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
            }
        }
        
        local = false;
        // With no order items, rows are ordered by storeId with its flag true; otherwise the
        // requested order is used. toSQLWithAnds fills feedBackParameters in placeholder order, so
        // the array built next lines up with the statement.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(Salespastyear.class, null, new CriteriaItem[]{orgIdCriteriaItem, stkIdCriteriaItem}, feedBackParameters) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STORE_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STORE_ID = "storeId";

    public SalespastyearDBT(Block block) {
        super(block);
    }
}
