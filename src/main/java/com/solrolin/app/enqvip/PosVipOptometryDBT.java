/*
 * Builds the query for PosVipOptometry rows of one VIP. setup() uses only the first criterion
 * whose field is vipId, drops every other criterion, and orders by recKey unless order items are
 * supplied. The resulting SQL and values are stored in the inherited preparedStatementSQL and
 * preparedStatementParameters fields.
 */
package com.solrolin.app.enqvip;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosVipOptometry;

import java.util.ArrayList;
import java.util.List;

public class PosVipOptometryDBT extends DatabaseBufferingThread {

    private static final String VIP_ID = "vipId";
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // When no vipId criterion exists, the query's only condition is NEVER_TRUE.
        CriteriaItem vipIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (VIP_ID.equals(criteriaItem.getFieldName())) {
                vipIdCriteriaItem = criteriaItem;
                break;
            }
        }
        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(PosVipOptometry.class, null, new CriteriaItem[]{
            vipIdCriteriaItem
        }, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    REC_KEY
                }, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();

        // The statement parameters are a separate array made by toArray, so clearing the list does
        // not change them.
        feedBackParameters.clear();
    }

    /** Creates a new instance of PosVipOptometryDBT */
    public PosVipOptometryDBT(Block block) {
        super(block);
    }
}
