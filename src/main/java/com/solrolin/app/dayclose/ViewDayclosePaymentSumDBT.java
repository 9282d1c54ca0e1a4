/*
 * Builds the prepared statement that reads ViewDayclosePaymentSum rows for one day-close record.
 * setup maps the caller's recKey criterion onto the masRecKey field, adds a default ordering, and
 * stores the SQL and its parameters in the inherited fields.
 */
package com.solrolin.app.dayclose;

import com.bririren.beans.ViewDayclosePaymentSum;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewDayclosePaymentSumDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(ViewDayclosePaymentSumDBT.class);
    
    // <editor-fold desc="Fields">
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String PM_ID = "pmId";    
    // </editor-fold>

    public ViewDayclosePaymentSumDBT(final Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
                
        // Stays NEVER_TRUE when no recKey criterion is supplied.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
                
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The block filters by recKey, but these rows are keyed by masRecKey, so the value
                // is moved to that field and typed as BigInteger; recKey 42 becomes masRecKey =
                // 42. The break means only the first recKey item is used.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue()); 
                break;
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(ViewDayclosePaymentSum.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0? SQLUtility.toOrderBy(new String[]{PM_ID}, new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray already produced a separate array, so clearing the list does not touch the
        // stored parameters.
        feedBackParameters.clear();
    }
}
