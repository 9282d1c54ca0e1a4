/*
 * Builds the query for the POS lines that belong to one main record. The framework calls setup,
 * which keeps only the mainRecKey criterion from whatever criteria were supplied and turns it into
 * an equality test on the Posline entity. The query is ordered by the caller's order items, or by
 * recKey when there are none.
 */
package com.solrolin.app.shopposa;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Posline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PoslineDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        // Stays CriteriaItem.NEVER_TRUE when no mainRecKey criterion is present.
        CriteriaItem mainKeyItem = CriteriaItem.NEVER_TRUE;
        // only the main record key criteria is used
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (MAIN_REC_KEY.equals(ci.getFieldName())) {
                // A fresh BigDecimal equality item is built, so the caller's keyword for this
                // field is replaced by =.
                mainKeyItem = new CriteriaItem(MAIN_REC_KEY, BigDecimal.class);
                mainKeyItem.setKeyWord("=");
                mainKeyItem.setValue(ci.getValue());
                break;
            }
        }
        super.local = false;
        // SQLUtility fills preparedStatementParameters with the bound values in clause order, and
        // then they are copied into the array below.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Posline.class, null, new CriteriaItem[]{mainKeyItem}, preparedStatementParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        preparedStatementParameters.clear();
    }

    public PoslineDBT(Block mainBlock) {
        super(mainBlock);
    }

    private static final String REC_KEY = "recKey";
    private static final String MAIN_REC_KEY = "mainRecKey";
    private static final String LINE_NO = "lineNo";
}
