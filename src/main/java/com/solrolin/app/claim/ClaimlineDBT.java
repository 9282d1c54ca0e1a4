/*
 * Builds the query that loads the Claimline rows of one parent record. setup takes the value of
 * the block's recKey criterion, matches it against masRecKey and orders by lineNo unless the block
 * supplies its own order. The SQL and bind values are stored in the inherited statement fields.
 */
package com.solrolin.app.claim;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Claimline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClaimlineDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory
            .getLog(ClaimlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    public ClaimlineDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList();
        // Starts as CriteriaItem.NEVER_TRUE, so without a recKey criterion the query carries that
        // item instead of a key match and never runs unfiltered.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            String fieldName = criteriaItem.getFieldName();
            // Only the first recKey criterion counts, and every other criterion is ignored. Its
            // value moves to masRecKey, so recKey = 1001 becomes masRecKey = 1001, typed here as
            // BigDecimal.
            if (REC_KEY.equals(fieldName)) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Claimline.class
                , null
                , new CriteriaItem[]{
                    masRecKeyCriteriaItem}
        , feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is taken before the list is cleared, so the stored parameters survive.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
