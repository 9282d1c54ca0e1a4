/*
 * Prepares the query that loads Ppnewline rows for the line block. setup finds the recKey
 * criterion the block receives and points its value at the line's masRecKey column with "=". The
 * lines returned are those whose masRecKey equals that recKey value, sorted by recKey unless the
 * block sets its own order.
 */
package com.solrolin.app.ppnew;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Ppnewline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PpnewlineDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public PpnewlineDBT(Block block) {
        super(block);
    }

    public void setup() {
        final List<Object> fbParameters = new ArrayList<Object>();
        // If no recKey criterion arrives this stays NEVER_TRUE, so the query matches no rows.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // Example: a recKey criterion with value 57 becomes masRecKey = 57, typed as
                // BigDecimal, and 57 goes into fbParameters for the placeholder.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used; the loop stops as soon as it has been
                // handled.
                break;
            }
        }
        super.local = false;
        // Default order is recKey unless the block supplies its own order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Ppnewline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, fbParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = fbParameters.toArray();
        fbParameters.clear();
    }
}
