/*
 * Supplies the prepared-statement SQL for a report buffering thread that reads Vippointasat
 * records, sorted by the report's order items.
 */
package com.solrolin.app.vippointasat;

import com.bririren.beans.Vippointasat;
import com.bririren.framework.Block;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbtls.framework.ReportBufferingThread;

/**
 * Custom Report Buffering Thread
 */
public class VippointasatRBT extends ReportBufferingThread {

    @Override
    public void setup() {
        // When getOrderItems() returns an empty array, the query is ordered on the single column
        // recKey with flag true, so it still has a defined order.
        super.preparedStatementSQL = SQLUtility.toSQL(Vippointasat.class, null, null) +
                ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{
                    "recKey"
                }, new boolean[]{
                    true
                }) : SQLUtility.toOrderBy(super.getOrderItems()));
    }

    public VippointasatRBT(Block block) {
        super(block);
    }
}
