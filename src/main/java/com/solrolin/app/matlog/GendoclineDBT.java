/*
 * Builds the SQL for the line block so that it loads only the lines under one master record. A
 * recKey criterion passed to this thread is rewritten as masRecKey equal to that value. The
 * statement and its bound values are stored in inherited fields, and local is cleared.
 */
package com.solrolin.app.matlog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GendoclineDBT extends DatabaseBufferingThread {

    public GendoclineDBT(com.bririren.framework.Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();
        // Stays NEVER_TRUE when no recKey criterion is present; only the first recKey criterion
        // found becomes the masRecKey filter.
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
        // With no order items set, lines are sorted by recKey with the flag true.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Gendocline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
}
