/*
 * Builds the prepared query for a detail block that lists CrmoppContact rows belonging to one
 * master record. setup scans the block's criteria for a recKey value and rewrites it as an
 * equality test on masRecKey. It then stores the SQL and its collected parameters on the inherited
 * buffering thread. Order items from the block replace the default recKey ordering.
 */
package com.solrolin.app.crmoppenq;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CrmoppContact;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CrmoppContactDBT extends DatabaseBufferingThread {

    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Without a master recKey criterion no rows are loaded
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion counts; the break ignores any later ones.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                // The master's key carries over as the filter value, e.g. a criterion recKey =
                // 1001 becomes masRecKey = 1001.
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // The default ordering passes an empty flag array, so recKey gets no explicit direction
        // flag.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(CrmoppContact.class, null, new CriteriaItem[] {masRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // SQLUtility filled feedBackParameters while building the clause, so the array lines up
        // with the statement's placeholders.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public CrmoppContactDBT(Block block) {
        super(block);
    }
}
