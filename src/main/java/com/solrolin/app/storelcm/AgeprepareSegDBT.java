/*
 * Builds the query for AgeprepareSeg rows that belong to one master record. setup() scans the
 * block's criteria for the first recKey item and reuses its value as an equality test on
 * masRecKey. If there is no such item, the query's only criterion stays CriteriaItem.NEVER_TRUE.
 * The SQL, an ORDER BY and the bind values are stored in inherited fields.
 */
package com.solrolin.app.storelcm;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.AgeprepareSeg;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AgeprepareSegDBT extends DatabaseBufferingThread {

    public void setup() {

        List<Object> feedBackParameters = new ArrayList();
        // This default is kept when no criterion is named recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The break means only the first recKey criterion counts; for example, recKey 42
            // yields masRecKey = 42.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // "take recKey to formulate masRecKey"
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // The default sort is seg, then recKey, so segments come back in sequence when the block
        // gives no order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(AgeprepareSeg.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"seg", "recKey"}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(AgeprepareSegDBT.class);
    /**
     * REC_KEY is matched against the block's field names, and MAS_REC_KEY names the column the
     * child rows are filtered on.
     */
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    /**
     * Creates a new instance of AgeprepareSegDBT
     */
    public AgeprepareSegDBT(Block block) {
        super(block);
    }
}
