/*
 * Builds the SQL used to load the master Storevalio block: a select with no criteria, ordered by
 * recKey unless order items are given.
 */
package com.solrolin.app.storevalioa;

import com.bririren.beans.Storevalio;
import com.bririren.framework.Block;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbtls.framework.ReportBufferingThread;

public class StorevalioRBT extends ReportBufferingThread {

    public StorevalioRBT(Block master) {
        super(master);
    }

    @Override
    public void setup() {
        // No criteria are passed here, so search values do not narrow this query. The default
        // recKey order uses the flag true, while InvSummaryDBT passes an empty flag array.
        super.preparedStatementSQL = SQLUtility.toSQL(Storevalio.class, null, null)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems())
                );
    }

}
