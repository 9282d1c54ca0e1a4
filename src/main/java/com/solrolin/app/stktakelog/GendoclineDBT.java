/*
 * Builds the line query for this buffering thread. It looks through the incoming criteria for the
 * first recKey entry and copies its value into a new masRecKey equality criterion. It then stores
 * the SQL, the ORDER BY suffix and the bound values in the inherited fields.
 */
package com.solrolin.app.stktakelog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GendoclineDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Stays NEVER_TRUE when no recKey criterion is supplied, so the query is still built with
        // exactly one condition.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Gendocline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters);
        // With no order items supplied, ordering falls back to recKey with the flag true.
        super.preparedStatementSQL += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[] {true}) : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public GendoclineDBT(Block block) {
        super(block);
    }
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
}
