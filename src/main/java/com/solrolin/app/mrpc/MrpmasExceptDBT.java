/*
 * Builds the query that loads MrpmasExcept rows belonging to one master record. setup turns the
 * block's recKey criterion into an equality test on masRecKey, typed as BigInteger. It then stores
 * the generated SQL and bind values in the inherited statement fields. Without caller ordering,
 * rows sort by source document id, source record key, recKey and then stkId.
 */
package com.solrolin.app.mrpc;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.MrpmasExcept;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MrpmasExceptDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(MrpmasExceptDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String STK_ID = "stkId";
    private static final String PROPERTY_DOC_ID = "srcDocId";
    private static final String PROPERTY_REC_KEY = "srcRecKey";

    public MrpmasExceptDBT(Block block) {
        super(block);
    }

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // This is the fallback condition when the criteria contain no recKey item.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;

        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The block's recKey value is the master's key, so it is matched against this
                // table's masRecKey column rather than its own recKey.
                masRecKeyCriteriaItem = new CriteriaItem(
                        MAS_REC_KEY, BigInteger.class);

                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                // Stops at the first recKey criterion found.
                break;
            }
        }

        local = false;
        preparedStatementSQL = SQLUtility.toSQLWithAnds(
                MrpmasExcept.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                        new String[]{PROPERTY_DOC_ID, PROPERTY_REC_KEY, REC_KEY, STK_ID},
                        new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        // The list is cleared only after toArray has produced the parameter array.
        feedBackParameters.clear();
    }
}
