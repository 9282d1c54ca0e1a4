/*
 * Builds the prepared SQL that loads Vippoint rows for one VIP: setup keeps only the first
 * criteria item on vipId, turns it into a WHERE clause with bound parameters, and appends the
 * block's ordering or, when none is given, ordering by recKey.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Vippoint;

import java.util.ArrayList;
import java.util.List;

public class VippointDBT extends DatabaseBufferingThread {
    
    private static final String VIP_ID = "vipId";
    private static final String REC_KEY = "recKey";
    
    @Override
    public void setup() {
        final List feedBackParameters = new ArrayList();
        // Kept when no criteria item names vipId; every other criteria field is ignored.
        CriteriaItem vipIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        final CriteriaItem[] criteriaItems = super.getCriteriaItems();
        for (CriteriaItem item : criteriaItems) {
            if (VIP_ID.equals(item.getFieldName())) {
                vipIdCriteriaItem = item;
                break;
            }
        }
        super.local = false;
        // feedBackParameters collects the bound values in the order their placeholders appear in
        // the generated clause.
        super.preparedStatementSQL = 
        SQLUtility.toSQLWithAnds(Vippoint.class, null, new CriteriaItem[]{vipIdCriteriaItem}, feedBackParameters) +
        (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected values, so clearing the list afterwards leaves the prepared
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public VippointDBT(Block block) {
        super(block);
    }
}
