/*
 * Builds the query for SamasPayment rows that belong to one parent receipt. setup() reads the
 * block's criteria and order items and fills the inherited preparedStatementSQL,
 * preparedStatementParameters and local fields.
 */
package com.solrolin.app.sarec;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SamasPayment;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SamasPaymentDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(SamasPaymentDBT.class);
    private static final String RECEIPT_REC_KEY = "receiptRecKey";
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    
    public SamasPaymentDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE unless the block supplies a recKey criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The parent's recKey value becomes an equality test on receiptRecKey. The break means
            // only the first recKey criterion is used.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(RECEIPT_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // When the block gives no order items, rows are sorted by lineNo, then recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SamasPayment.class,  null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds appended the bound values to feedBackParameters, so they are copied to an
        // array before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        
        
        feedBackParameters.clear();
        return;
    }
    
}
