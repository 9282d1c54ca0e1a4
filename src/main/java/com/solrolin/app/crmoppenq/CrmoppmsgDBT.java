/*
 * Builds the query for the Crmoppmsg rows of a single opportunity. setup takes the value of the
 * first recKey criterion and filters on oppRecKey equal to it. When the block gives no order
 * items, rows are ordered by recKey. The SQL and its collected parameters are stored on the
 * inherited buffering thread.
 */
package com.solrolin.app.crmoppenq;

import com.bririren.beans.Crmoppmsg;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CrmoppmsgDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String OPP_REC_KEY = "oppRecKey";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a master recKey criterion no rows are loaded
        CriteriaItem oppRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // The loop stops at the first recKey criterion; later ones are ignored.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                oppRecKeyCriteriaItem = new CriteriaItem(OPP_REC_KEY, BigDecimal.class);
                oppRecKeyCriteriaItem.setKeyWord("=");
                // A criterion recKey = 2002 becomes oppRecKey = 2002, selecting that opportunity's
                // messages.
                oppRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Crmoppmsg.class, null, new CriteriaItem[]{oppRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters were collected while building the WHERE clause, in placeholder order.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public CrmoppmsgDBT(Block block) {
        super(block);
    }
}
