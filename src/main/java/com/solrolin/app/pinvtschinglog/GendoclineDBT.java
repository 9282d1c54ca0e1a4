/*
 * Builds the query that loads the Gendocline rows of the detail block, keyed to the master record
 * through masRecKey. setup looks for a recKey criterion among those the block receives and copies
 * its value into a new masRecKey equality criterion. SQLUtility then turns that one criterion into
 * SQL, collecting the bind values into a list, and an order clause is appended. The SQL and its
 * parameters are stored in the superclass fields.
 */
package com.solrolin.app.pinvtschinglog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GendoclineDBT extends DatabaseBufferingThread {

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<>();

        // Stays NEVER_TRUE unless a recKey criterion is found, so with no master key the SQL is
        // built from NEVER_TRUE instead of a key match.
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
        // Unless the caller supplies an order, rows are sorted on recKey with true passed as the
        // flag, where GendocmasDBT passes false.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Gendocline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    public GendoclineDBT(Block block) {
        super(block);
    }
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String REC_KEY = "recKey";
}
