/*
 * Builds the SQL query and bind parameters for Leavedtl records from the block's criteria and
 * ordering, and stores them in the inherited prepared-statement fields.
 */
package com.solrolin.app.leavedtl;

import com.bririren.beans.Leavedtl;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class LeavedtlDBT extends DatabaseBufferingThread {

    public LeavedtlDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        Boolean genericMode = ((Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false));
        List<Object> feedBackParameters = new ArrayList<Object>();
        String statement;
        // Criteria are joined with OR only when genericMode in the enquiry context is true; a
        // missing or false value falls back to AND.
        if (genericMode != null && genericMode.booleanValue()) {
            statement = SQLUtility.toSQLWithOrs(Leavedtl.class, null, super.getCriteriaItems(), feedBackParameters);
        } else {
            statement = SQLUtility.toSQLWithAnds(Leavedtl.class, null, super.getCriteriaItems(), feedBackParameters);
        }
        super.local = false;
        // Caller-supplied order items fully replace the default ordering by startDate, srcDocId
        // and srcRecKey, which applies only when none are given.
        super.preparedStatementSQL = statement + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"startDate", "srcDocId", "srcRecKey"}, new boolean[]{false, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
