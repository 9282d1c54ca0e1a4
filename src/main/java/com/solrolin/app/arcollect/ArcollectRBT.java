/*
 * Supplies the inherited report-buffering thread with its prepared SQL, built from the Arcollect
 * bean's mapping and followed by an ORDER BY clause.
 */
package com.solrolin.app.arcollect;

import com.bririren.framework.Block;
import com.bririren.persistence.SQLUtility;
import com.solrolin.app.arcollect.bean.Arcollect;
import com.solrolin.epbtls.framework.ReportBufferingThread;

public class ArcollectRBT extends ReportBufferingThread { 

    @Override
    public void setup() {        
        // An empty order-item array falls back to ordering on recKey alone, with the single flag
        // true.
        super.preparedStatementSQL = SQLUtility.toSQL(Arcollect.class, null, null) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {"recKey"}, new boolean[] {true}) :  SQLUtility.toOrderBy(super.getOrderItems()));
    }

    public ArcollectRBT(Block view) {
        super(view);
    }
}
