/*
 * Builds the query that loads tax invoice master rows. It uses the criteria and order items held
 * by the DatabaseBufferingThread base, and stores the SQL text and its bind values back into that
 * base.
 */
package com.solrolin.app.oinvenq;

import com.bririren.beans.PosTaxinvMas;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PosTaxinvMasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // Reads genericMode from the enquiry context. A null or false value selects the AND form
        // below.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final String sql;
        // In generic mode a row needs to meet only one criterion (OR). Otherwise it must meet
        // every criterion (AND).
        if (genericMode != null && genericMode) {
            sql = SQLUtility.toSQLWithOrs(PosTaxinvMas.class, null, super.getCriteriaItems(), feedBackParameters);
        } else {
            sql = SQLUtility.toSQLWithAnds(PosTaxinvMas.class, null, super.getCriteriaItems(), feedBackParameters);
        }
        super.local = false;
        // When the caller gives no order items, the rows are sorted by dateFrom; otherwise the
        // caller's order is used.
        super.preparedStatementSQL = sql
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"dateFrom"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The stored parameters come from toArray, so clearing the list leaves them intact.
        feedBackParameters.clear();
    }

    public PosTaxinvMasDBT(Block block) {
        super(block);
    }
}
