/*
 * Loads the PosMcScopeLoc rows that belong to one master record. setup takes the value of the
 * block's recKey criterion and applies it as an equality filter on masRecKey. It orders by locId
 * unless the block supplies its own order items, then stores the SQL and its bind values in the
 * superclass fields that run the query.
 */
package com.solrolin.app.poscam3;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosMcScopeLoc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosMcScopeLocDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList();

        // Starts as NEVER_TRUE, so a block with no recKey criterion builds its query on that item
        // and never runs without a filter.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        // convert rec_key criteria
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey criterion is used and every other criterion is dropped. For
            // example, recKey = 1001 becomes masRecKey = 1001, typed as BigDecimal.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }


        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                PosMcScopeLoc.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters);
        super.preparedStatementSQL += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LOC_ID}) : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(PosMcScopeLocDBT.class);
    /**
     * REC_KEY is the field name read from incoming criteria, and MAS_REC_KEY is the field it is
     * rewritten to on the location scope rows.
     */
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LOC_ID = "locId";

    public PosMcScopeLocDBT(Block block) {
        super(block);
    }
}
