/*
 * Builds the query that loads UserRight rows. Criteria items become a WHERE clause, matched with
 * ORs in generic mode and with ANDs otherwise, and the ordering falls back to priId when no order
 * items are given.
 */
package com.solrolin.app.userright;

import com.bririren.beans.UserRight;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class UserRightDBT extends DatabaseBufferingThread {

    public UserRightDBT(Block block) {
        super(block);
    }

    public void setup() {
        // A missing flag comes back as null, which the test below treats the same as false, so the
        // criteria are joined with ANDs.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final String sql =
                genericMode != null && genericMode ?
                        SQLUtility.toSQLWithOrs(UserRight.class, null, super.getCriteriaItems(), feedBackParameters) :
                        SQLUtility.toSQLWithAnds(UserRight.class, null, super.getCriteriaItems(), feedBackParameters);


        super.local = false;
        // Given order items replace the priId default rather than being added to it.
        super.preparedStatementSQL =
                sql +
                        (super.getOrderItems().length == 0 ?
                                SQLUtility.toOrderBy(new String[]{"priId"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it afterwards leaves these parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();


    }
}
