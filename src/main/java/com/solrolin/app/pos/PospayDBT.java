package com.solrolin.app.pos;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Pospay;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Loads the payment rows of one master record, mapping the caller's recKey criterion onto
 * masRecKey.
 */
public class PospayDBT extends DatabaseBufferingThread {

    public void setup() {
        String sql;
        ArrayList preparedStatementParameterArrayList = new ArrayList();
        // Stays NEVER_TRUE without a recKey criterion so no payments load rather than all of them.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Default order is lineNo ascending when the caller gives no order items.
        sql = SQLUtility.toSQLWithAnds(Pospay.class, (String) null, new CriteriaItem[]{masRecKeyCriteriaItem}, preparedStatementParameterArrayList) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"lineNo"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementSQL = sql;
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
