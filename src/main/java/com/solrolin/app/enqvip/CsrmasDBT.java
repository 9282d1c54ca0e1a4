/*
 * Builds the query for Csrmas rows that belong to one VIP. setup() turns the first criterion named
 * vipId into an accId equality test and ignores every other criterion. The SQL and its bound
 * values are left in the inherited preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.enqvip;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csrmas;

import java.util.ArrayList;
import java.util.List;

public class CsrmasDBT extends DatabaseBufferingThread {

    private static final String VIP_ID = "vipId";
    private static final String ACC_ID = "accId";
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        // This stays NEVER_TRUE when no criterion is named vipId, and the query is then built from
        // that item alone.
        CriteriaItem accIdCriteriaItem = CriteriaItem.NEVER_TRUE;

        // the VIP id criteria is matched against the customer account id
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (VIP_ID.equals(criteriaItem.getFieldName())) {
                accIdCriteriaItem = new CriteriaItem(ACC_ID, String.class);
                accIdCriteriaItem.setKeyWord("=");
                accIdCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        local = false;
        // When the caller gives no order items, rows are ordered by recKey and no direction flags
        // are passed.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(Csrmas.class, null, new CriteriaItem[]{
            accIdCriteriaItem
        }, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{
                    REC_KEY
                }, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    /** Creates a new instance of CsrmasDBT */
    public CsrmasDBT(Block block) {
        super(block);
    }
}
