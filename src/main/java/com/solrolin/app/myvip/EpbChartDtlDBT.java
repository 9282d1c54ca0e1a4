/*
 * Builds the query that loads the EpbChartDtl rows of one master record. The block's recKey
 * criterion is copied into an equality test on srcRecKey, and all other criteria are ignored. The
 * SQL text, its bind values and the non-local flag are written into inherited fields.
 */
package com.solrolin.app.myvip;

import com.bririren.beans.EpbChartDtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbChartDtlDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(EpbChartDtlDBT.class);

    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_SRC_REC_KEY = "srcRecKey";

    public EpbChartDtlDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Stays CriteriaItem.NEVER_TRUE when the block has no criterion named recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(PROPERTY_SRC_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds appends each bind value to feedBackParameters in placeholder order. Rows
        // are ordered by recKey unless the block sets its own order items.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpbChartDtl.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                                     + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0])
                                            : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The list is cleared only after toArray has copied its contents into a new array.
        feedBackParameters.clear();
    }
}
