/*
 * Turns the criteria handed to the thread into one prepared query for Consignline rows. setup
 * looks for a recKey criterion, rewrites its value as an equality filter on masRecKey, and stores
 * the SQL and its parameter array on the superclass. No other criterion reaches the query.
 */
package com.solrolin.app.consign;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Consignline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Consignline rows of the selected master: its recKey becomes the masRecKey filter.
 */
public class ConsignlineDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Starts as NEVER_TRUE so that when no master recKey was passed, the query returns no
        // rows instead of every row.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion counts, because the break stops at it. For recKey = 101,
        // the filter becomes masRecKey = 101.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // Without caller order items the rows are sorted by lineNo; otherwise the caller's order
        // items are used instead.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Consignline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{ORDER}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list into a new array, so clearing the list afterwards leaves the
        // stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public ConsignlineDBT(Block block) {
        super(block);
    }

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String ORDER = "lineNo";
}
