/*
 * Builds the query for the CrmleadContact rows of one lead. setup finds the first recKey criterion
 * handed to the block, rewrites it as masRecKey = that value, and stores the resulting SQL and
 * parameters in the inherited fields. Rows are ordered by recKey unless the block supplies its own
 * order items.
 */
package com.solrolin.app.crmlead;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CrmleadContact;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CrmleadContactDBT extends DatabaseBufferingThread {
    private static final Log LOG = LogFactory.getLog(CrmleadContactDBT.class);

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";
    
    /**
     * Creates a new <code>CrmleadContactDBT</code> instance.
     *
     * @param block
     */
    public CrmleadContactDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // If no recKey criterion is present, this CriteriaItem.NEVER_TRUE default is what goes
        // into the query.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Copies only the value of the recKey criterion; its field becomes masRecKey, and
                // the loop stops at the first match.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                
                break;
            }
        }
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(CrmleadContact.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    REC_KEY,
                }, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The list holds the placeholder values in clause order; toArray makes a new array, so the
        // clear below does not empty the stored parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
