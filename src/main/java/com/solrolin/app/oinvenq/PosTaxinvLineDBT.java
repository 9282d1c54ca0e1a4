/*
 * Builds the query that loads the line rows of one tax invoice master record. It reads the
 * caller's criteria and order items from the DatabaseBufferingThread base. It then stores the
 * finished SQL text and its bind values back into fields of that base for the base class to use.
 */
package com.solrolin.app.oinvenq;

import com.bririren.beans.PosTaxinvLine;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PosTaxinvLineDBT extends DatabaseBufferingThread {
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    @Override
    public void setup() {
        // Collects the bind values that the SQL builder produces; they are copied into the
        // statement parameters below.
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays at CriteriaItem.NEVER_TRUE when no criterion is on recKey, so only that default
        // criterion reaches the SQL builder.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion is used, and all other criteria are ignored. For
        // example, recKey = 123 becomes masRecKey = 123, which matches the lines whose master key
        // is 123.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // When the caller gives no order items, the rows are sorted by invNo with the flag true;
        // otherwise the caller's order replaces that default.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PosTaxinvLine.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"invNo"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray already made a separate array, so clearing the list does not empty the stored
        // parameters.
        feedBackParameters.clear();
    }

    public PosTaxinvLineDBT(Block block) {
        super(block);
    }
}
