/*
 * Builds the query for the Samplewline block. It takes the recKey criterion handed to this thread,
 * re-keys it to masRecKey so that lines are fetched by their header's key, and adds an ordering.
 * The SQL and its parameters are then stored in the base thread's fields.
 */
package com.solrolin.app.samplew;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Samplewline;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SamplewlineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(SamplewlineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
    private static final String LINE_NO = "lineNo";

    public SamplewlineDBT(Block block) {
        super(block);

    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();

        /*
         * The program should rebind the criteria item to the database table.
         */
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // If no recKey criterion is present, the item stays NEVER_TRUE, so no lines match; if
        // there are several, only the first counts.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // A header recKey value of 1001, for example, becomes masRecKey = 1001 against the
                // line table.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY,
                        BigInteger.class);

                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // Lines are ordered by lineNo, then recKey, unless order items are set, in which case
        // those replace the default.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Samplewline.class, null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray makes a new array, so clearing the list afterwards leaves the stored parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
