/*
 * Builds the SQL query for the EpAppPrivilege block from its criteria items, using OR joins when
 * the enquiry context's genericMode flag is true and AND joins otherwise. The default ordering is
 * by appCode then priId. The statement text and its parameters are stored on the parent class for
 * later execution.
 */
package com.solrolin.app.appprioverview;

import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.EpAppPrivilege;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides functionality to Block, which is linked to EpAppPrivilege.
 *
 */
public class EpAppPrivilegeDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> feedBackParameters = new ArrayList<>();
        final String sql;

        // A null flag falls back to AND joining, the same as false.
        if (genericMode != null && genericMode) {
            sql = SQLUtility.toSQLWithOrs(EpAppPrivilege.class, null, super.getCriteriaItems(), feedBackParameters);
        } else {
            sql = SQLUtility.toSQLWithAnds(EpAppPrivilege.class, null, super.getCriteriaItems(), feedBackParameters);
        }

        super.local = false;
        // When the block supplies order items they replace the appCode/priId default entirely.
        super.preparedStatementSQL = sql + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"appCode", "priId"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The list was filled by the SQL builder call, so the parameter order matches its
        // placeholders.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Initialize the instance with individualy-related block.
     */
    public EpAppPrivilegeDBT(final Block block) {
        super(block);
    }
}
