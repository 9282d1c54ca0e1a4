package com.solrolin.app.ardtl;

import com.bririren.beans.ClrdtlArapdtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the clearing rows of the AR/AP detail row selected in the parent block: the parent's
 * recKey is the arRecKey of its clearing rows.
 */
public class ClrdtlArapdtlDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String AR_REC_KEY = "arRecKey";
    private static final String CLR_DATE = "clrDate";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Starts as NEVER_TRUE so that without a recKey criterion from the parent the query
        // matches no rows instead of every row.
        CriteriaItem arRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used. Other criteria from the parent never reach the
        // query, so they do not filter clearing rows.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The parent's recKey value is passed on unchanged and bound as a BigDecimal
                // equality on arRecKey.
                arRecKeyCriteriaItem = new CriteriaItem(AR_REC_KEY, BigDecimal.class);
                arRecKeyCriteriaItem.setKeyWord("=");
                arRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Without user ordering, the latest clearing comes first.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(ClrdtlArapdtl.class, null, new CriteriaItem[]{arRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{CLR_DATE}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the bound values, so clearing the list afterwards leaves the statement
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public ClrdtlArapdtlDBT(Block block) {
        super(block);
    }
}
