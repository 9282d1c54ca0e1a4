/*
 * Loads the CsrmsgInternal rows of one master record. setup maps the parent's recKey criterion
 * onto the child's masRecKey field and prepares the SQL text and bind values that the buffering
 * superclass executes.
 */
package com.solrolin.app.csrmas;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CsrmsgInternal;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CsrmsgInternalDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(CsrmsgInternalDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public CsrmsgInternalDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Defaults to CriteriaItem.NEVER_TRUE, so the query is built from that item whenever none
        // of the criteria is a recKey.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey criterion is mapped; a recKey of 7 becomes masRecKey = 7,
            // declared as BigInteger.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // If no order items are set, rows are ordered by recKey with an empty direction array; any
        // given order items replace that default.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                CsrmsgInternal.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[]{REC_KEY},
                new boolean[]{}) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters collected while building the SQL are copied into the array the superclass
        // binds, and then the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
