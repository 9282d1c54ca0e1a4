/*
 * Builds the query for one master record's customer scope rows: the block's recKey criterion
 * becomes a masRecKey equality, and rows are sorted by custId unless the block supplies its own
 * order. The SQL and its parameters go into fields inherited from DatabaseBufferingThread.
 */
package com.solrolin.app.poscam2;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosMcScopeCust;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosMcScopeCustDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(PosMcScopeCustDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String CUST_ID = "custId";

    public PosMcScopeCustDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // If no recKey criterion is present this stays CriteriaItem.NEVER_TRUE, which is then the
        // query's only condition.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey criterion is used; e.g. recKey 1001 gives masRecKey = 1001.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        // feedBackParameters goes in empty, and whatever toSQLWithAnds adds to it becomes
        // preparedStatementParameters below.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                PosMcScopeCust.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[]{CUST_ID},
                new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // ArrayList.toArray returns a new array, so clearing the list leaves the stored parameters
        // intact.
        feedBackParameters.clear();
    }
}
