/*
 * Builds the query and bound parameters for a buffering thread that loads LoggingInfo rows. setup
 * reads a genericMode flag from the enquiry context and joins the criteria items with OR when it
 * is true and with AND otherwise. It then appends an ORDER BY and stores the statement text and
 * its parameter values in the superclass fields.
 */
package com.solrolin.app.infologging;

import com.bririren.beans.LoggingInfo;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class LoggingInfoDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        // A missing flag comes back as null and is treated like false, giving the AND form.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String sql;
        // generic mode use OR for searching con't, for exactly mode use and
        if (genericMode != null && genericMode.booleanValue()) {
            sql = SQLUtility.toSQLWithOrs(LoggingInfo.class, null, super.getCriteriaItems(), feedBackParameters);
        } else {
            sql = SQLUtility.toSQLWithAnds(LoggingInfo.class, null, super.getCriteriaItems(), feedBackParameters);
        }
        this.local = false;
        // Without caller order items, rows are ordered by createDate and recKey, with the flags
        // false and true passed to toOrderBy.
        super.preparedStatementSQL = sql + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"createDate", "recKey" }, new boolean[] {false, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list into a new array, so clearing the list afterwards leaves the
        // stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    public LoggingInfoDBT(Block block) {
        super(block);
    }
}
