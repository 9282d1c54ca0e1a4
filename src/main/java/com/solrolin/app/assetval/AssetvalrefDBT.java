/*
 * Loads the Assetvalref rows for one master record. setup turns the first recKey criterion it
 * receives into masRecKey = value, and falls back to CriteriaItem.NEVER_TRUE when none arrives.
 * Rows are ordered by lineNo then recKey unless order items are given.
 */
package com.solrolin.app.assetval;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Assetvalref;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AssetvalrefDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // For example, an incoming recKey = 1001 becomes masRecKey = 1001. The break means later
        // recKey criteria are ignored, and criteria on other fields are dropped.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        // Only the single masRecKey item goes to toSQLWithAnds. Its value lands in
        // feedBackParameters and is copied out by toArray before the list is cleared.
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(Assetvalref.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(AssetvalrefDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String LINE_NO = "lineNo";
    private static final String MAS_REC_KEY = "masRecKey";

    public AssetvalrefDBT(Block block) {
        super(block);
    }
}
