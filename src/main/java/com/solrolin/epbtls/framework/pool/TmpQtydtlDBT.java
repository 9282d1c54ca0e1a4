/*
 * Builds the query that loads TMP_QTYDTL rows. setup joins the criteria items given to this thread
 * with AND over TmpQtydtl's columns, then stores the SQL and its bind parameters in the base class
 * fields.
 */
package com.solrolin.epbtls.framework.pool;

import com.bririren.framework.Block;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the TMP_QTYDTL rows the pool asks for (its criteria on lineRecKey).
 */
public class TmpQtydtlDBT extends DatabaseBufferingThread {

    public TmpQtydtlDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedbackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(TmpQtydtl.class, null, super.getCriteriaItems(), feedbackParameters);
        super.preparedStatementParameters = feedbackParameters.toArray();
        // toArray has already copied the values, so clearing the list leaves the stored parameters
        // intact.
        feedbackParameters.clear();
    }
}
