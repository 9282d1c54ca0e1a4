/*
 * Builds the prepared query for send-task buffer rows from all criteria. The criteria are joined
 * with OR when the enquiry context's genericMode is true, and with AND otherwise. Rows are sorted
 * by siteNum then taskKey, both ascending, unless order items are supplied.
 */
package com.solrolin.app.systrans;

import com.bririren.beans.SysTransSendTaskBuf;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SysTransSendTaskBufDBT extends DatabaseBufferingThread {
    public SysTransSendTaskBufDBT(Block block) {
        super(block);
    }

    public void setup() {
        Boolean genericMode = (Boolean)findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> paras = new ArrayList<>();
        String sql;
        // The null check keeps a missing flag from failing on unboxing, so null means AND mode.
        if (genericMode != null && genericMode) {
            sql = SQLUtility.toSQLWithOrs(SysTransSendTaskBuf.class, null, getCriteriaItems(), paras);
        } else {
            sql = SQLUtility.toSQLWithAnds(SysTransSendTaskBuf.class, null, getCriteriaItems(), paras);
        }
        local = false;
        // Any supplied order items replace both default sort keys.
        preparedStatementSQL = sql + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { "siteNum", "taskKey" }, new boolean[] { true, true }) :
            SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = paras.toArray();
        paras.clear();
    }
}
