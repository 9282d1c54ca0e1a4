/*
 * Turns the block's criteria and sort order into one prepared statement and its parameter array,
 * which the ReportBufferingThread superclass then holds.
 */
package com.solrolin.app.arstatsum;

import com.bririren.framework.Block;
import com.bririren.persistence.SQLUtility;
import com.solrolin.app.arstatsum.bean.Arstatsum;
import com.solrolin.epbtls.framework.ReportBufferingThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffering thread that builds the select for the Arstatsum report rows that match the block's
 * criteria (year, period, customer, account).
 */
public class ArstatsumRBT extends ReportBufferingThread{

    /**
     * SQLUtility builds the AND-joined select from Arstatsum.class and the criteria, and adds each
     * bound value to feedbackParameters as it goes. With no order items the rows sort on recKey,
     * with the flag true; otherwise the block's own order items are used.
     */
    @Override
    public void setup() {
        List<Object> feedbackParameters = new ArrayList<Object>();
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Arstatsum.class, null, getCriteriaItems(), feedbackParameters) + (super.getOrderItems().length == 0 ? 
                                                                                        SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) :
                                                                                        SQLUtility.toOrderBy(super.getOrderItems())
                                                                                       );
        // The array is taken from the same list after the SQL is built, so its values line up with
        // the placeholders in the statement.
        super.preparedStatementParameters = feedbackParameters.toArray();
    }

    /**
     * The block passed in is handed straight to the superclass, which supplies the criteria and
     * order items read in setup.
     */
    public ArstatsumRBT(Block arstatsumBlock) {
        super(arstatsumBlock);
    }    
}
