/*
 * Loads the amount rows of one day-close master record. setup turns the master's recKey criterion
 * into a masRecKey equality and builds the prepared SQL with its parameter array. Rows are ordered
 * by lineNo unless the enquiry supplies order items.
 */
package com.solrolin.app.posdayend;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosDayCloseAmt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PosDayCloseAmtDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    private static final String MAS_REC_KEY = "masRecKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE when no criterion names recKey; if several do, the break
        // keeps the first.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for(CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if(REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds appends bound values to feedBackParameters in placeholder order, and these
        // become preparedStatementParameters; new boolean[0] passes no sort directions for lineNo.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PosDayCloseAmt.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public PosDayCloseAmtDBT(Block block) {
        super(block);
    }
}
