/*
 * Builds the SQL that loads WfdTask rows for one master record. The first recKey criterion becomes
 * wfdMasRecKey = value, with CriteriaItem.NEVER_TRUE used when there is none. Rows are ordered by
 * docDate unless order items are given.
 */
package com.solrolin.app.wfdmas;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.WfdTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WfdTaskDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String WFD_MAS_REC_KEY = "wfdMasRecKey";
    private static final String DOC_DATE = "docDate";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem wfdMasRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The loop stops at the first recKey criterion and skips every other criterion. For a
        // recKey of 1001, tasks are filtered on wfdMasRecKey = 1001.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                wfdMasRecKeyCriteriaItem = new CriteriaItem(WFD_MAS_REC_KEY, BigDecimal.class);
                wfdMasRecKeyCriteriaItem.setKeyWord("=");
                wfdMasRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // The single criterion fills feedBackParameters while the SQL is built, and those values
        // become the statement parameters.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(WfdTask.class, null, new CriteriaItem[]{wfdMasRecKeyCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{DOC_DATE}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public WfdTaskDBT(Block block) {
        super(block);
    }
}
