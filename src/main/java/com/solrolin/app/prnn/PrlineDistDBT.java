/*
 * Builds the query for the PrlineDist rows of one prline, turning the block's recKey criterion
 * into a masRecKey filter. Unlike PrlineDBT it adds no refRecKey condition. setup leaves the SQL,
 * bind parameters and local=false in superclass fields.
 */
package com.solrolin.app.prnn;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PrlineDist;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the distribution rows of one prline, keyed by the parent's recKey passed in as a criteria item.
 */
public class PrlineDistDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(PrlineDistDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    
    public PrlineDistDBT(Block block) {
        super(block);
    }
    
    @Override public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a recKey criterion this stays CriteriaItem.NEVER_TRUE and is used as the only
        // filter as it stands.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // The first criterion named recKey ends the loop, and later ones are ignored.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                
                // Example: a key of -3 or null returns here with no SQL assigned, while 0 and
                // above continue to the query.
                if (criteriaItem.getValue() == null || ((BigDecimal) criteriaItem.getValue()).compareTo(BigDecimal.ZERO) < 0) {
                    // return empty dbt
                    return;
                } else {
                    // return prline Dist
                    break;
                }
            }
        }
        
        super.local = false;
        // With no order items from the block, rows come back sorted by recKey.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PrlineDist.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The bind values are copied out of the list into an array, so clearing the list right
        // after leaves preparedStatementParameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
}
