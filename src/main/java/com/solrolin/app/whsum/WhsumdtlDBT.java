/*
 * Builds the query for warehouse summary detail rows, filtered only by the orgId, whId and stkId
 * criteria and ordered by whId and stkId unless order items are given.
 */
package com.solrolin.app.whsum;

import com.bririren.beans.Whsumdtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WhsumdtlDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        
        // Each of the three fields starts as CriteriaItem.NEVER_TRUE, and that item stays in the
        // query for any field not found among the criteria.
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem whIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Criteria on other fields are ignored, and if a field appears twice, the later item wins.
        for(CriteriaItem ci: super.getCriteriaItems()) {
            if("orgId".equals(ci.getFieldName())) {
                orgIdCriteriaItem = ci;
            }
            else if("whId".equals(ci.getFieldName())) {
                whIdCriteriaItem = ci;
            }
            else if("stkId".equals(ci.getFieldName())) {
                stkIdCriteriaItem = ci;
            }
        }

        super.local = false;
        super.preparedStatementSQL = 
                SQLUtility.toSQLWithAnds(Whsumdtl.class, null, new CriteriaItem[]{orgIdCriteriaItem, whIdCriteriaItem, stkIdCriteriaItem}, feedBackParameters) + 
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"whId", "stkId"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // Parameters were collected while the WHERE clause was built, so their order matches the
        // placeholders.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public WhsumdtlDBT(Block block) {
        super(block);
    }
}
