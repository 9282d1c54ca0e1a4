/*
 * Builds the query that loads MrpmasLog rows for one master record. setup rewrites the block's
 * recKey criterion as an equality on masRecKey, typed as BigDecimal. It stores the resulting SQL
 * and bind values in the inherited statement fields. When the caller gives no ordering, rows sort
 * by sortNo.
 */
package com.solrolin.app.mrpc;

import com.bririren.beans.MrpmasLog;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MrpmasLogDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(MrpmasLogDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String SORT_NO = "sortNo";
    
    public MrpmasLogDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Used as-is when no recKey criterion exists, so setup still produces a complete
        // statement.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())){
                // The master's recKey is compared with this log's masRecKey, not with the log's
                // own recKey.
                masRecKeyCriteriaItem = new CriteriaItem(
                        MAS_REC_KEY, BigDecimal.class);
                
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first matching criterion is translated.
                break;
            }
        }
        
        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(
                MrpmasLog.class, 
                null, 
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ? 
                    SQLUtility.toOrderBy(
                        new String[]{SORT_NO},
                        new boolean[0]) 
                    : SQLUtility.toOrderBy(super.getOrderItems()));
        // The order of bind values matches the placeholders that toSQLWithAnds wrote.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
