/*
 * Reads the amount-view row for one day-close master: the first recKey criterion passed in is
 * turned into an equality filter on recKey, and the SQL with its parameters is stored on the
 * inherited fields.
 */
package com.solrolin.app.shopposdayend;

import com.bririren.beans.PosDayCloseAmtView;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the amount view row of the selected day-close master row; the view carries the master's
 * record key as its own.
 */
public class PosDayCloseAmtViewDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays in place when no recKey criterion is found, so one condition is always rendered.
        CriteriaItem recKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The item is rebuilt with BigDecimal.class and "=", whatever keyword and type the
                // incoming item had; the break keeps only the first match.
                recKeyCriteriaItem = new CriteriaItem(REC_KEY, BigDecimal.class);
                recKeyCriteriaItem.setKeyWord("=");
                recKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PosDayCloseAmtView.class, null, new CriteriaItem[]{recKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public PosDayCloseAmtViewDBT(Block block) {
        super(block);
    }
}
