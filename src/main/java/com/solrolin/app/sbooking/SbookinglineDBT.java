/*
 * Builds the prepared SQL and parameters that load the Sbookingline rows of one master record. The
 * block's recKey criterion becomes an equality test on masRecKey, typed as BigDecimal. Without a
 * recKey criterion the query falls back to CriteriaItem.NEVER_TRUE. Rows sort by lineNo unless the
 * block supplies order items, and the result goes into fields inherited from the buffering thread
 * base.
 */
package com.solrolin.app.sbooking;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Sbookingline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SbookinglineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SbookinglineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public SbookinglineDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List feedBackParameters = new ArrayList();
        String masRecKei = LINE_NO;
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // For example, a criterion recKey with value 1001 becomes masRecKey = 1001, which
                // selects the lines of master 1001.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Only the first recKey criterion is used.
                break;
            }
        }

        local = false;
        preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                Sbookingline.class,
                null,
                new CriteriaItem[]{
                    masRecKeyCriteriaItem
                },
                feedBackParameters) +
                (getOrderItems().length == 0
                ? SQLUtility.toOrderBy(
                new String[]{
                    masRecKei
                },
                new boolean[0])
                : SQLUtility.toOrderBy(getOrderItems()));
        // Parameters gathered while the WHERE clause was built are copied in placeholder order
        // before the list is cleared.
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }
}
