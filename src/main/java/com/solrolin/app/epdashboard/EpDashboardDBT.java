/*
 * Builds the SQL statement and bound parameters that this buffering thread runs for EpDashboard
 * records, from the block's criteria and order items.
 */
package com.solrolin.app.epdashboard;

import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpDashboard;

import java.util.ArrayList;
import java.util.List;

public class EpDashboardDBT extends DatabaseBufferingThread {

    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> feedBackParameters = new ArrayList<>();
        String baseSql;
        // A null or false genericMode joins the criteria with AND; only true joins them with OR.
        if (genericMode != null && genericMode) {
            baseSql = SQLUtility.toSQLWithOrs(EpDashboard.class, null, super.getCriteriaItems(), feedBackParameters);
        } else {
            baseSql = SQLUtility.toSQLWithAnds(EpDashboard.class, null, super.getCriteriaItems(), feedBackParameters);
        }
        this.local = false;
        // With no order items supplied, sorting falls back to recKey, then subject.
        this.preparedStatementSQL
                = baseSql
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"recKey", "subject"}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The builder call filled this list while writing the criteria SQL, and toArray copies it,
        // so the clear below leaves these parameters intact.
        this.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    public EpDashboardDBT(Block block) {
        super(block);
    }

}
