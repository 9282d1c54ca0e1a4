/*
 * Builds the prepared SQL that loads the Rncrline rows of one master record, for a buffering
 * thread tied to a Block. setup maps the block's recKey criterion onto masRecKey and adds a
 * refRecKey IS NULL condition. It stores the SQL and its bound parameters in the superclass
 * fields. With no order items from the block, rows are ordered by lineNo, then recKey.
 */
package com.solrolin.app.rncrn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Rncrline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RncrlineDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(RncrlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REF_REC_KEY = "refRecKey";
    private static final String LINE_NO = "lineNo";
    
    public RncrlineDBT(Block block) {
        super(block);
    }
    
    @Override public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Remains NEVER_TRUE if no recKey criterion is found, and is then passed to the query
        // builder as it is.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                
                // Null or negative keys return before any SQL is assigned. A key of zero or more
                // ends the scan at the first recKey criterion; for example, recKey 12 gives
                // masRecKey = 12.
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    // return empty dbt
                    return;
                } else {
                    // return rncrline
                    break;
                }
            }
        }
        
        // only lines that are not referenced to another line
        CriteriaItem refRecKeyCriteriaItem = new CriteriaItem(REF_REC_KEY, BigInteger.class);
        // No value is set on this item, because the keyword itself carries the null test. Lines
        // given a refRecKey by RncrlineDuplicateResetter are therefore left out of this query.
        refRecKeyCriteriaItem.setKeyWord(" IS NULL ");
        
        super.local = false;
        // Both criteria items are joined with AND, and feedBackParameters collects the values
        // bound to the generated placeholders.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Rncrline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem, refRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
}
