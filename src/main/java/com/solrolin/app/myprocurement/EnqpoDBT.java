/*
 * Builds the purchase order enquiry query. The selected row's stkId criterion is copied into a
 * fresh stkId equality against Enqpo, ordered by the block's order items or else by docDate then
 * recKey.
 */
package com.solrolin.app.myprocurement;

import com.bririren.beans.Enqpo;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the purchase order lines of the stock item of the selected procurement row.
 */
public class EnqpoDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_REC_KEY = "recKey";

    public EnqpoDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE when the selected row gives no stkId, so the query returns no rows
        // rather than every row.
        CriteriaItem stkIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The first stkId criterion with a non-null value wins, so a value of ITEM1 yields
            // stkId = ? bound to ITEM1.
            if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName()) && criteriaItem.getValue() != null) {
                // A fresh item is built rather than reusing the incoming one, so only its field,
                // the equality keyword and the value carry over.
                stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
                stkIdCriteriaItem.setKeyWord("=");
                stkIdCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Enqpo.class, null, new CriteriaItem[]{stkIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values, so clearing the list afterwards leaves them intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
