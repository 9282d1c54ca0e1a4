package com.solrolin.app.apstatsum;

import com.bririren.framework.Block;
import com.bririren.persistence.SQLUtility;
import com.solrolin.app.apstatsum.bean.Apstatsum;
import com.solrolin.epbtls.framework.ReportBufferingThread;

/**
 * Fills the report buffer for the Apstatsum block from a prepared statement built in setup().
 */
public class ApstatsumRBT extends ReportBufferingThread {

    @Override
    public void setup() {
        // With no order items the rows are sorted by recKey, passing true for that column;
        // otherwise the chosen order items are used.
        super.preparedStatementSQL = SQLUtility.toSQL(Apstatsum.class, null, null) + ((getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
    }

    public ApstatsumRBT(Block block) {
        super(block);
    }
}
