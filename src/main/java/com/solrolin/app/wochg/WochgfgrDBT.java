/*
 * Builds the query for the lines of one master record, ordered by lineNo unless the block has its
 * own order items. setup() takes the first recKey criterion from the block and rewrites it as
 * masRecKey = value, keeping CriteriaItem.NEVER_TRUE when there is none. The resulting SQL and
 * bind values go into inherited fields of DatabaseBufferingThread.
 */
package com.solrolin.app.wochg;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Wochgfgr;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WochgfgrDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(WochgfgrDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    /** Creates a new instance of WochgfgrDBT */
    public WochgfgrDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays in place when no criterion is on recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // For example, recKey = 1001 in the block's criteria gives masRecKey = 1001 here,
                // as a BigDecimal field; any later recKey criteria are ignored after the break.
                masRecKeyCriteriaItem =
                        new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(Wochgfgr.class, null,
                new CriteriaItem[]{
                    masRecKeyCriteriaItem
                }, feedBackParameters) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO},
                new boolean[]{})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The bind values collected by toSQLWithAnds are copied out with toArray before the list
        // is cleared, so the clear does not empty the stored array.
        super.preparedStatementParameters =
                feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
