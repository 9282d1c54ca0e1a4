/*
 * Builds the query that loads Csrmas rows for a block by turning the block's vipId criterion into
 * an accId equality criterion. setup scans the block's criteria, builds one parameterised WHERE
 * clause with SQLUtility, and orders by the block's order items, or by recKey when there are none.
 * If no vipId criterion is present, CriteriaItem.NEVER_TRUE is passed instead.
 */
package com.solrolin.app.posvip;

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
        List<Object> params = new ArrayList<Object>();
        CriteriaItem ownerRefCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem itm : super.getCriteriaItems()) {
            if (VIP_ID.equals(itm.getFieldName())) {
                ownerRefCriteriaItem = new CriteriaItem(ACC_ID, String.class);
                ownerRefCriteriaItem.setKeyWord("=");
                // Only the first vipId criterion is used; its value is copied, but its keyword is
                // replaced by "=" whatever it was.
                ownerRefCriteriaItem.setValue(itm.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Csrmas.class, null, new CriteriaItem[]{ownerRefCriteriaItem}, params) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = params.toArray();
        // toArray copied the values into a new array, so clearing the list does not affect the
        // stored statement parameters.
        params.clear();
    }

    public CsrmasDBT(Block block) {
        super(block);
    }
}
