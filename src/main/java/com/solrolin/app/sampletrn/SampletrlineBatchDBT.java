/*
 * Prepares the query that loads the SampletrlineBatch rows of one master record. setup takes the
 * value of the block's recKey criterion, turns it into a masRecKey equality filter, and orders
 * rows by the block's order items or else by lineNo then recKey. The SQL and its bind values go
 * into the inherited preparedStatementSQL and preparedStatementParameters fields, which the
 * superclass uses.
 */
package com.solrolin.app.sampletrn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SampletrlineBatch;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SampletrlineBatchDBT extends DatabaseBufferingThread{
    
    private static final Log LOG = LogFactory.getLog(SampletrlineBatchDBT.class);    
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";    
    
    public SampletrlineBatchDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        final List<Object> fbParameters = new ArrayList<Object>();  
        String masRecKey;
        
        // Starts as NEVER_TRUE, so that without a recKey criterion the query matches no rows.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKey = MAS_REC_KEY;
                masRecKeyCriteriaItem = new CriteriaItem(masRecKey, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative key returns before any SQL is set, so no query is prepared.
                // Example: a key of 0 passes, and -1 returns. The value is cast to BigDecimal, so
                // any other type throws ClassCastException.
                if ((criteriaItem.getValue()) == null
                        || (((BigDecimal) criteriaItem.getValue())).compareTo(BigDecimal.ZERO) < 0) {
                    return;
                } else {
                    break;
                }
            }
        }             
        
        super.local = false;
        // toSQLWithAnds appends the bind values to fbParameters in criterion order, and these
        // become the statement parameters below.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SampletrlineBatch.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, fbParameters) + (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = fbParameters.toArray();
        fbParameters.clear();
    }
}
