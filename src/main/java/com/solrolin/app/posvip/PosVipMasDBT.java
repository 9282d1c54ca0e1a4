/*
 * Builds the VIP master query from the user's criteria and order items when the framework sets up
 * the buffering thread. Criteria are joined with OR in the Master's generic mode and with AND
 * otherwise.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.Block;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosVipMas;

import java.util.ArrayList;
import java.util.List;

/**
 * Database buffering thread for the VIP master block: the VIPs the user's criteria match, by VIP ID.
 */
public class PosVipMasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false);
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final String sql;
        // A missing genericMode value counts as false, so criteria are ANDed. With name and phone
        // criteria, both must match; in generic mode, either one is enough.
        if (genericMode != null && genericMode) {
            sql = SQLUtility.toSQLWithOrs(PosVipMas.class, null, super.getCriteriaItems(), feedBackParameters);
        } else {
            sql = SQLUtility.toSQLWithAnds(PosVipMas.class, null, super.getCriteriaItems(), feedBackParameters);
        }
        super.local = false;
        // Without user order items, rows are ordered by vipId.
        super.preparedStatementSQL = sql + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"vipId"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameters were already copied to the array, so clearing the list leaves them
        // intact.
        feedBackParameters.clear();
    }

    public PosVipMasDBT(Block block) {
        super(block);
    }
}
