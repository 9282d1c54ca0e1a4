/*
 * Builds the prepared SELECT for EpSmsSettingLog rows from the block's criteria and order items;
 * setup sets the statement text and its bound parameters.
 */
package com.solrolin.app.epbsmssetlog;

import com.bririren.beans.EpSmsSettingLog;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EpSmsSettingLogDBT extends DatabaseBufferingThread {

    public void setup() {
        // The lookup may yield null, so the mode check below treats null the same as false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList();
        // generic enquiry mode joins the criteria with OR, otherwise with AND
        String sql = genericMode != null && genericMode ? SQLUtility.toSQLWithOrs(EpSmsSettingLog.class, null, super.getCriteriaItems(), feedBackParameters) : SQLUtility.toSQLWithAnds(EpSmsSettingLog.class, null, super.getCriteriaItems(), feedBackParameters);
        super.local = false;
        // With no order items, it orders by setId with the flag false.
        super.preparedStatementSQL = sql + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] { "setId" }, new boolean[] { false }) : SQLUtility.toOrderBy(super.getOrderItems()));
        // ArrayList.toArray returns a new array, so clearing the list next leaves these parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public EpSmsSettingLogDBT(Block block) {
        super(block);
    }
}
