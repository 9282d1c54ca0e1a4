/*
 * Builds the query a buffering thread runs for Posaudit records: setup joins the criteria with OR
 * or AND depending on the enquiry's genericMode flag, appends an ORDER BY, and stores the
 * statement text and its collected bind parameters in the superclass fields.
 */
package com.solrolin.app.shopaudit;

import com.bririren.beans.Posaudit;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PosauditDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        String sql = null;
        List<Object> feedBackParameters = new ArrayList<Object>();

        // A missing flag counts as false, so criteria are combined with AND unless genericMode is
        // explicitly true.
        if (genericMode != null && genericMode) {
            sql = SQLUtility.toSQLWithOrs(Posaudit.class, null, super.getCriteriaItems(), feedBackParameters);
        } else {
            sql = SQLUtility.toSQLWithAnds(Posaudit.class, null, super.getCriteriaItems(), feedBackParameters);
        }
        super.local = false;
        // The document-date, document-id, line-number and record-key ordering applies only when
        // the user has set no order items.
        super.preparedStatementSQL = sql
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{
                    "docDate", "docId",
                    "lineNo", "recKey"
                }, new boolean[]{false, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public PosauditDBT(Block block) {
        super(block);
    }
}
