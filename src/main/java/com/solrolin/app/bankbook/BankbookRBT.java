/*
 * Builds the SQL for a report buffering thread that reads Bankbook rows. It orders them by the
 * caller's order items, or by recKey when none are given, before the parent class uses the
 * statement.
 */
package com.solrolin.app.bankbook;

import com.bririren.framework.Block;
import com.bririren.persistence.SQLUtility;
import com.solrolin.app.bankbook.bean.Bankbook;
import com.solrolin.epbtls.framework.ReportBufferingThread;

public class BankbookRBT extends ReportBufferingThread {

    @Override
    public void setup() {
        super.preparedStatementSQL = SQLUtility.toSQL(Bankbook.class, null, null) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
    }

    public BankbookRBT(Block owner) {
        super(owner);
    }
}
