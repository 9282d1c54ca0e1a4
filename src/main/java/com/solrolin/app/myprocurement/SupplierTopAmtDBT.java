/*
 * Builds the query for SupplierTopAmt rows of one supplier. setup rewrites the first non-null
 * suppId criteria value as a String equality test on suppId. It then places the SQL and its bound
 * values in the inherited prepared-statement fields.
 */
package com.solrolin.app.myprocurement;

import com.bririren.beans.SupplierTopAmt;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the top items by amount of the supplier selected in the overview.
 */
public class SupplierTopAmtDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_REC_KEY = "recKey";

    public SupplierTopAmtDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE when the selected row gives no suppId, so the query returns no rows
        // rather than every row.
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Criteria on any other field are left out of this query.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_SUPP_ID.equals(criteriaItem.getFieldName()) && criteriaItem.getValue() != null) {
                suppIdCriteriaItem = new CriteriaItem(PROPERTY_SUPP_ID, String.class);
                suppIdCriteriaItem.setKeyWord("=");
                suppIdCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // With no user ordering, the rows are sorted by recKey alone. Any user order items replace
        // that sort.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SupplierTopAmt.class, null, new CriteriaItem[]{suppIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The statement already holds its own copy from toArray, so the list can be cleared.
        feedBackParameters.clear();
    }
}
