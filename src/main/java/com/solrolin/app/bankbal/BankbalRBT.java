/*
 * Feeds Bankbal rows to a report buffer: the constructor passes the query block to
 * ReportBufferingThread, and setup stores the query text in the inherited preparedStatementSQL.
 */
package com.solrolin.app.bankbal;

import com.bririren.framework.Block;
import com.bririren.persistence.SQLUtility;
import com.solrolin.app.bankbal.bean.Bankbal;
import com.solrolin.epbtls.framework.ReportBufferingThread;

public class BankbalRBT extends ReportBufferingThread {
    
    @Override
    public void setup() {
        // With no caller order items, rows are ordered by recKey instead.
        super.preparedStatementSQL = SQLUtility.toSQL(Bankbal.class, null, null) 
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
    }
    
    /** Creates a new instance of BankbalRBT */
    public BankbalRBT(Block bankbalQBE) {
        super(bankbalQBE);
    }
}
