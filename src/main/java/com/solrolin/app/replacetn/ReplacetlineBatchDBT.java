/*
 * Builds the query for the batch rows under one parent. It turns the recKey criterion the block
 * receives into a masRecKey equality and orders the rows by lineNo unless the caller gives an
 * order. When no recKey criterion arrives, the query is built from NEVER_TRUE; when the key is
 * null or negative, setup assigns no SQL at all.
 */
package com.solrolin.app.replacetn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.ReplacetlineBatch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the batch rows of one replacetline, keyed by the parent's recKey passed in as a criteria item.
 */
public class ReplacetlineBatchDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(ReplacetlineBatchDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    public ReplacetlineBatchDBT(Block block) {
        super(block);
    }
    
    @Override public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Default used when no recKey item is among the criteria.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                
                // Example: recKey 42 becomes masRecKey = 42 and the loop stops, while a recKey of
                // -5 or null returns before local, the SQL and the parameters are set.
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    // return empty dbt
                    return;
                } else {
                    // return replacetline Batch
                    break;
                }
            }
        }
        
        super.local = false;
        // With no order items, rows sort by lineNo alone.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(ReplacetlineBatch.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
}
