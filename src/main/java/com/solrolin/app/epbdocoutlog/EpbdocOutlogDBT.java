/*
 * Builds the query that this buffering thread runs for EpbdocOutlog rows. setup reads a
 * genericMode flag from the enquiry context and turns the block's criteria into SQL, joined by OR
 * when the flag is true or by AND otherwise. It then appends an ordering and stores the SQL and
 * its collected parameters on the superclass fields.
 */
package com.solrolin.app.epbdocoutlog;

import com.bririren.beans.EpbdocOutlog;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**Database Buffering Thread
 */
public class EpbdocOutlogDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) (super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false));
        String sql;
        List<Object> feedBackParameters = new ArrayList<Object>();
        // A missing flag (null) falls back to the AND search.
        if (genericMode != null && genericMode) {
            sql = SQLUtility.toSQLWithOrs(//build quick search sql
                    EpbdocOutlog.class,
                    null,
                    super.getCriteriaItems(),
                    feedBackParameters);
        } else {
            sql = SQLUtility.toSQLWithAnds(//build normal search sql
                    EpbdocOutlog.class,
                    null,
                    super.getCriteriaItems(),
                    feedBackParameters);
        }
        super.local = false;
        // With no order items, the query sorts on fromEpbId alone.
        super.preparedStatementSQL = sql
                + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{"fromEpbId"}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the parameters into a new array, so clearing the list afterwards leaves
        // the stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public EpbdocOutlogDBT(Block block) {
        super(block);
    }
}
