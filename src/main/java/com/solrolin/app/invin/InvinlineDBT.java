/*
 * Builds the statement that loads Invinline rows for one header. It uses the value of the first
 * recKey criterion as the mainRecKey to match, and orders by lineNo unless the user has chosen
 * another order.
 */
package com.solrolin.app.invin;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invinline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Invinline rows of one INVIN header, matched on mainRecKey from the header's recKey
 * criterion.
 */
public class InvinlineDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String MAIN_REC_KEY = "mainRecKey";
    private static final String LINE_NO = "lineNo";

    public InvinlineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // NEVER_TRUE stays the condition when no recKey criterion is present, so the query is
        // never built without a condition; all other criteria are ignored.
        CriteriaItem mainRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                mainRecKeyCriteriaItem = new CriteriaItem(MAIN_REC_KEY, BigDecimal.class);
                mainRecKeyCriteriaItem.setKeyWord("=");
                mainRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion counts; the loop stops once it is found.
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Invinline.class, null, new CriteriaItem[]{mainRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
