/*
 * Prepares the DN line query used by the copy action's line block. setup looks for the recKey
 * criterion, builds masRecKey = ? from its value, and stores the SQL and values in the inherited
 * preparedStatementSQL and preparedStatementParameters fields. When no recKey criterion exists,
 * CriteriaItem.NEVER_TRUE is the sole criterion. Rows are ordered by lineNo, then recKey, unless
 * the block provides order items.
 */
package com.solrolin.app.sampler;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Dnline;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the lines of one master record, matched on masRecKey against the recKey criterion.
 */
public class DnlineDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public DnlineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final List<Object> fbParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // A null or negative key returns before SQL is set; for example, "-2" gives signum
                // -1 and returns, while "7" continues. A value whose text is not a number makes
                // new BigDecimal throw.
                if (criteriaItem.getValue() == null || new BigDecimal(criteriaItem.getValue().toString()).signum() < 0) {
                    return;
                } else {
                    break;
                }
            }
        }
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Dnline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, fbParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = fbParameters.toArray();
        // The parameters were copied into a new array by toArray, so clearing the list is
        // harmless.
        fbParameters.clear();
    }
}
