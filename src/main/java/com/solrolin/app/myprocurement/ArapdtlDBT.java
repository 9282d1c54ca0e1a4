/*
 * Builds the payable detail query for a supplier. The selected row's suppId criterion is rewritten
 * into an equality on csId against ArdtlView, and rows sort by the block's order items or else by
 * docDate then recKey.
 */
package com.solrolin.app.myprocurement;

import com.bririren.beans.ArdtlView;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the payable detail rows of the supplier selected in the overview.
 */
public class ArapdtlDBT extends DatabaseBufferingThread {

    /**
     * suppId is the field read from the criteria, and csId is the ArdtlView field it is matched
     * against.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CS_ID = "csId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_REC_KEY = "recKey";

    public ArapdtlDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE when the selected row gives no suppId, so the query returns no rows
        // rather than every row.
        CriteriaItem csIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first suppId criterion with a non-null value is used. A supplier S1 gives
            // csId = ? with S1 as its one parameter.
            if (PROPERTY_SUPP_ID.equals(criteriaItem.getFieldName()) && criteriaItem.getValue() != null) {
                csIdCriteriaItem = new CriteriaItem(PROPERTY_CS_ID, String.class);
                csIdCriteriaItem.setKeyWord("=");
                csIdCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(ArdtlView.class, null, new CriteriaItem[]{csIdCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_DATE, PROPERTY_REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values, so the clear below leaves the parameters in place.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
