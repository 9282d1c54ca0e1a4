/*
 * Builds the prepared query for the Gendocline block. It takes the recKey criterion handed to this
 * thread, rewrites it as a masRecKey equality, and orders the rows by the caller's order items or
 * else by recKey.
 */
package com.solrolin.app.pinvaschinglog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GendoclineDBT extends DatabaseBufferingThread {
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE when no recKey criterion is present, so the query is still
        // built from a single item.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // lines are loaded by the master's record key
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Only the first recKey item is used. Its value is copied into a BigDecimal-typed
                // masRecKey equality, so recKey 1024 becomes masRecKey = 1024.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Gendocline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected values first, so clearing the list afterwards leaves the
        // statement parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public GendoclineDBT(Block block) {
        super(block);
    }
}
