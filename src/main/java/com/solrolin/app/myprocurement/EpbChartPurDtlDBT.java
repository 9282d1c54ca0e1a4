/*
 * Builds the chart query for one procurement row. Its recKey criterion becomes an equality on
 * srcRecKey, declared as BigDecimal, against EpbChartPurDtl, ordered by the block's order items or
 * else by chartDate then recKey.
 */
package com.solrolin.app.myprocurement;

import com.bririren.beans.EpbChartPurDtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the purchase history chart rows prepared for the selected procurement row.
 */
public class EpbChartPurDtlDBT extends DatabaseBufferingThread {

    /**
     * recKey is read from the selected row's criteria and is also the tie-breaking sort column.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_SRC_REC_KEY = "srcRecKey";
    private static final String PROPERTY_CHART_DATE = "chartDate";

    public EpbChartPurDtlDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE when the selected row gives no recKey, so the query returns no rows
        // rather than every row.
        CriteriaItem srcRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The first recKey with a non-null value is used, so a recKey of 1001 gives srcRecKey
            // = ? bound to 1001.
            if (PROPERTY_REC_KEY.equals(criteriaItem.getFieldName()) && criteriaItem.getValue() != null) {
                // The value is passed on as given; only the new item's declared type is
                // BigDecimal.
                srcRecKeyCriteriaItem = new CriteriaItem(PROPERTY_SRC_REC_KEY, BigDecimal.class);
                srcRecKeyCriteriaItem.setKeyWord("=");
                srcRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(EpbChartPurDtl.class, null, new CriteriaItem[]{srcRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_CHART_DATE, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the bound values, so the clear below leaves the stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
