/*
 * Loads the document rows of one day-close master record, keyed by the master's recKey copied into
 * a masRecKey equality. Rows are sorted by posDocId unless order items are given.
 */
package com.solrolin.app.posdayend;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosDayCloseDoc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PosDayCloseDocDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String POS_DOC_ID = "posDocId";
    private static final String MAS_REC_KEY = "masRecKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a recKey criterion the query keeps CriteriaItem.NEVER_TRUE; with one, only its
        // first occurrence is used.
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
        // The bound master key collected in feedBackParameters is copied into
        // preparedStatementParameters, so placeholders and values line up.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PosDayCloseDoc.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{POS_DOC_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public PosDayCloseDocDBT(Block block) {
        super(block);
    }
}
