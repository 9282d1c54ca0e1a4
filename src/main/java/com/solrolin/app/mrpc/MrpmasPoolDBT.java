/*
 * Builds the query that loads MrpmasPool rows tied to one master record. setup maps the block's
 * recKey criterion onto an equality test on masRecKey, typed as BigDecimal. It stores the SQL and
 * bind values in the inherited statement fields. The result is ordered by the caller's order
 * items, or by recKey when there are none.
 */
package com.solrolin.app.mrpc;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.MrpmasPool;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MrpmasPoolDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(MrpmasPoolDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";    
    
    public MrpmasPoolDBT(Block block) {
        super(block);
    }
    
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Remains NEVER_TRUE if the block sends no recKey criterion.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())){
                // The criterion value is the master's key, so it filters on masRecKey.
                masRecKeyCriteriaItem = new CriteriaItem(
                        MAS_REC_KEY, BigDecimal.class);
                
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Later recKey criteria, if any, are skipped.
                break;
            }
        }
        
        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(
                MrpmasPool.class, 
                null, 
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ? 
                    SQLUtility.toOrderBy(
                        new String[]{REC_KEY},
                        new boolean[0]) 
                    : SQLUtility.toOrderBy(super.getOrderItems()));
        // feedBackParameters now holds the bind values in the same order as the ? marks in
        // preparedStatementSQL.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
