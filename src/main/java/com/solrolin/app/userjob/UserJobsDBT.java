/*
 * Builds the prepared SQL and its parameters for UserJobs records from the block's criteria,
 * joining them with OR or AND by genericMode and ordering by job when no order items exist.
 */
package com.solrolin.app.userjob;

import com.bririren.beans.UserJobs;
import com.bririren.framework.Block;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class UserJobsDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // A null genericMode selects the AND branch below.
        Boolean genericMode =
                (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // The SQLUtility call fills this with the values bound to the query's placeholders.
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // generic mode joins the criteria with OR, otherwise with AND
        final String sql = null != genericMode && genericMode
                ? SQLUtility.toSQLWithOrs(UserJobs.class,
                        null, super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toSQLWithAnds(UserJobs.class,
                        null, super.getCriteriaItems(), feedBackParameters);
        super.local = false;
        super.preparedStatementSQL = sql + (super.getOrderItems().length == 0 ?
                SQLUtility.toOrderBy(new String[]{
            "job"
        }, new boolean[]{true}) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray returned a new array, so clearing the list leaves the statement parameters
        // intact.
        feedBackParameters.clear();
    }

    public UserJobsDBT(Block block) {
        super(block);
    }
}
