/*
 * Builds the SQL query for SysTransMsg records from this block's criteria and order items, then
 * stores the statement text and its bound parameters in superclass fields.
 */
package com.solrolin.app.sysmsg;

import com.bririren.beans.SysTransMsg;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SysTransMsgDBT extends DatabaseBufferingThread{
    public SysTransMsgDBT(Block block) {
        super(block);
    }

    public void setup() {
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String sql;
        // A missing or false genericMode joins the criteria with AND; only an explicit true joins
        // them with OR.
        if (genericMode != null && genericMode) {
            sql = SQLUtility.toSQLWithOrs(SysTransMsg.class, null, super.getCriteriaItems(), feedBackParameters);
        } else {
            sql = SQLUtility.toSQLWithAnds(SysTransMsg.class, null, super.getCriteriaItems(), feedBackParameters);
        }
        super.local = false;
        // With no order items given, results are ordered by recKey.
        super.preparedStatementSQL = sql + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it next leaves these parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

}
