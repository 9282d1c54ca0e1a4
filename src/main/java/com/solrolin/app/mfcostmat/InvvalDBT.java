/*
 * Builds the query for Invval rows: the caller's stkIdMat criterion becomes an equality test on
 * stkId, the woRecKey criterion passes through unchanged, and the two are joined with AND. Values
 * bound while the criteria are rendered become the prepared statement parameters. Rows are ordered
 * by recKey unless the caller supplied order items.
 */
package com.solrolin.app.mfcostmat;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Invval;

import java.util.ArrayList;
import java.util.List;

public class InvvalDBT extends DatabaseBufferingThread {

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Each slot starts as CriteriaItem.NEVER_TRUE and is replaced only when a criterion with
        // the matching field name arrives. If a field name appears twice, the last one wins.
        CriteriaItem stkId_criteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem woRecKey_criteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if ("stkIdMat".equals(criteriaItem.getFieldName())) {
                stkId_criteriaItem = new CriteriaItem("stkId", String.class);
                stkId_criteriaItem.setKeyWord("=");
                stkId_criteriaItem.setValue(criteriaItem.getValue());
            } else if (WO_REC_KEY.equals(criteriaItem.getFieldName())) {
                woRecKey_criteriaItem = criteriaItem;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Invval.class,
                null,
                new CriteriaItem[]{stkId_criteriaItem, woRecKey_criteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true})
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public InvvalDBT(final Block block) {
        super(block);
    }
    private static final String WO_REC_KEY = "woRecKey",
            STK_ID_MAT = "stkIdMat",
            STK_ID = "stkId",
            REC_KEY = "recKey";
}
