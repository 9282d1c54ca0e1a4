/*
 * Builds the query for the alternate-item block under a shortage master. The master's recKey
 * criterion is rewritten into an equality on masRecKey and rendered with its bound values
 * collected into a shared list.
 */
package com.solrolin.app.mrpshortage;

import com.bririren.beans.MrpAlt;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the alternate items of one shortage row by turning the master's recKey criterion into a
 * masRecKey filter.
 */
public class MrpAltDBT extends DatabaseBufferingThread {
    
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a recKey criterion NEVER_TRUE stays in place, so no alternate rows are loaded
        // rather than all of them.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey criterion counts, and its value is carried over as is,
            // including null.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Default order is stkId, then recKey to keep rows of the same item in a stable
        // order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(MrpAlt.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{STK_ID, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is a copy, so clearing the list afterwards leaves the parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    public MrpAltDBT(Block block) {
        super(block);
    }
    private static final Log LOG = LogFactory.getLog(MrpAltDBT.class);
    /**
     * Field names of the MrpAlt bean, used both for matching criteria and for the default order.
     */
    private static final String REC_KEY = "recKey";
    private static final String STK_ID = "stkId";
    private static final String MAS_REC_KEY = "masRecKey";
}
