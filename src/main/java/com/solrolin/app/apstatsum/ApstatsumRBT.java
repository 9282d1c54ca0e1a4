package com.solrolin.app.apstatsum;

import com.bririren.framework.Block;
import com.bririren.persistence.SQLUtility;
import com.solrolin.app.apstatsum.bean.Apstatsum;
import com.solrolin.epbtls.framework.ReportBufferingThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the report buffer for the Apstatsum block from a prepared statement built in setup(): the
 * rows that match the block's criteria (year, period, supplier, account).
 */
public class ApstatsumRBT extends ReportBufferingThread {

    @Override
    public void setup() {
        List<Object> feedbackParameters = new ArrayList<Object>();
        // With no order items the rows are sorted by recKey, passing true for that column;
        // otherwise the chosen order items are used.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Apstatsum.class, null, getCriteriaItems(), feedbackParameters) + ((getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(getOrderItems()));
        super.preparedStatementParameters = feedbackParameters.toArray();
    }

    public ApstatsumRBT(Block block) {
        super(block);
    }
}
