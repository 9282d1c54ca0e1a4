/*
 * Builds the query for reading SiteMonitor records from the block's criteria and order items, then
 * stores the SQL and its bound parameters in inherited fields for the buffering thread.
 */
package com.solrolin.app.syssite;

import com.bririren.beans.SiteMonitor;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SiteMonitorDBT extends DatabaseBufferingThread {

    public void setup() {
        // A missing genericMode value counts as false, so criteria are joined with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> fedParam = new ArrayList<Object>();
        String sqlString;
        if (genericMode != null && genericMode) {
            
            sqlString = SQLUtility.toSQLWithOrs(SiteMonitor.class, null, super.getCriteriaItems(), fedParam);
        } else {
            
            sqlString = SQLUtility.toSQLWithAnds(SiteMonitor.class, null, super.getCriteriaItems(), fedParam);
        }
        super.local = false;
                
        // With no order items, the default ordering uses siteNum, macKey and lastLogin, one flag
        // per column.
        super.preparedStatementSQL = sqlString
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"siteNum", "macKey", "lastLogin"}, new boolean[]{true, true, false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the parameters first, so clearing the list afterwards leaves them intact.
        super.preparedStatementParameters = fedParam.toArray();
        fedParam.clear();
    }

    public SiteMonitorDBT(Block block) {
        super(block);
    }
}
