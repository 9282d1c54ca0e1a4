/*
 * Builds the query that loads the PolineDist rows belonging to one parent line. The parent's
 * recKey criterion is turned into a masRecKey equality, and the rows are ordered by recKey unless
 * the block supplies its own ordering. The SQL text and its parameters are left in the inherited
 * fields for the buffering thread to run.
 */
package com.solrolin.app.pon;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PolineDist;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the rows of one parent record, keyed by recKey and matched on masRecKey.
 */
public class PolineDistDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(PolineDistDBT.class);
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    
    public PolineDistDBT(Block block) {
        super(block);
    }
    
    @Override public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays in place when no criterion names recKey, so the query is then built from
        // NEVER_TRUE alone.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                
                // The value is cast to BigDecimal, so another type throws ClassCastException. A
                // null value, or one such as -1, returns before any SQL is set.
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    // return empty dbt
                    return;
                } else {
                    // return the rows
                    break;
                }
            }
        }
        
        super.local = false;
        // With no order items the rows are ordered by recKey alone; otherwise the block's own
        // order items are used.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PolineDist.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values, so clearing the list does not empty the
        // parameters.
        feedBackParameters.clear();
    }
    
}
