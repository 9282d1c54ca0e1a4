package com.solrolin.app.ojob;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Ojobline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the line rows of the selected master record, ordered by line number unless the block
 * supplies its own order.
 */
public class OjoblineDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public OjoblineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Without a master recKey criterion the query matches no lines instead of every line.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used; any later one and all other criteria are
        // ignored.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The master's recKey becomes an equality filter on the lines' masRecKey.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The value is passed through unchanged and typed as BigDecimal for the masRecKey
                // column.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // The block's own order items win; only when there are none are lines ordered by lineNo.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Ojobline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values, so clearing the list leaves the statement
        // parameters intact.
        feedBackParameters.clear();
    }
}
