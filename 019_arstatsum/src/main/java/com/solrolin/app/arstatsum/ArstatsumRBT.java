package com.solrolin.app.arstatsum;

import com.bririren.framework.Block;
import com.bririren.persistence.SQLUtility;
import com.solrolin.app.arstatsum.bean.Arstatsum;
import com.solrolin.epbtls.framework.ReportBufferingThread;

/**
 * Buffering thread that builds the select for the Arstatsum report rows.
 */
public class ArstatsumRBT extends ReportBufferingThread{

    /**
     * With no user sort the rows come back ordered by recKey ascending, which keeps output order
     * stable; otherwise the user's order items are used as given.
     */
    @Override
    public void setup() {
        super.preparedStatementSQL = SQLUtility.toSQL(Arstatsum.class, null, null) + (super.getOrderItems().length == 0 ? 
                                                                                        SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) :
                                                                                        SQLUtility.toOrderBy(super.getOrderItems())
                                                                                       );
    }

    public ArstatsumRBT(Block arstatsumBlock) {
        super(arstatsumBlock);
    }    
}
