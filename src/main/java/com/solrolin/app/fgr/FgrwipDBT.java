/*
 * Builds the prepared statement for the Fgrwip rows of one header. setup copies the value of the
 * first recKey criterion into an equality test on mainRecKey, renders it through SQLUtility and
 * appends an ORDER BY. The list filled while rendering holds the bound values in placeholder order
 * and becomes the parameter array.
 */
package com.solrolin.app.fgr;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Fgrwip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the work-in-progress rows of the selected finished goods receipt, matched on mainRecKey
 * from the header's
 * recKey criterion.
 */
public class FgrwipDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String MAIN_REC_KEY = "mainRecKey";

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a recKey criterion the query matches nothing, so no rows are loaded.
        CriteriaItem mainRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // This scans the caller's criteria for recKey; a header key passed under any other name
        // leaves the NEVER_TRUE filter in place.
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                mainRecKeyCriteriaItem = new CriteriaItem(MAIN_REC_KEY, BigDecimal.class);
                mainRecKeyCriteriaItem.setKeyWord("=");
                mainRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // With no caller order items, rows are sorted on recKey with an empty array of direction
        // flags.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Fgrwip.class, null, new CriteriaItem[]{mainRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public FgrwipDBT(Block block) {
        super(block);
    }
}
