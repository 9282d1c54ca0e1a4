/*
 * Builds the query for the payment rows of one master row: the value of the first recKey criterion
 * becomes an equality filter on masRecKey. The SQL and its parameters are written to the inherited
 * fields.
 */
package com.solrolin.app.shoppos;

import com.bririren.beans.Pospay;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PospayDBT extends DatabaseBufferingThread {

    public void setup() {
        String sql;
        ArrayList preparedStatementParameterArrayList = new ArrayList();
        // Used as-is when no recKey criterion arrives, so the statement still has one condition to
        // render.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion counts; any further ones are skipped.
                break;
            }
        }
        super.local = false;
        // The parameter list is passed in while the WHERE part is rendered; with no order items,
        // lineNo ascending is used.
        sql = SQLUtility.toSQLWithAnds(Pospay.class, (String) null, new CriteriaItem[]{masRecKeyCriteriaItem}, preparedStatementParameterArrayList) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"lineNo"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementSQL = sql;
        // The array is a fresh copy of the list, which is why the clear below does not empty it.
        super.preparedStatementParameters = preparedStatementParameterArrayList.toArray();
        // cleanup
        preparedStatementParameterArrayList.clear();
    }

    public PospayDBT(Block block) {
        super(block);
    }
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
}
