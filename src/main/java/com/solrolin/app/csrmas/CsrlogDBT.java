/*
 * Loads the Csrlog rows of one master record. setup turns the parent's recKey criterion into a
 * masRecKey = value filter, then builds the SQL text and its parameters for the buffering
 * superclass to run.
 */
package com.solrolin.app.csrmas;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Csrlog;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CsrlogDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(CsrlogDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public CsrlogDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Starts as CriteriaItem.NEVER_TRUE, so when the criteria hold no recKey the query is
        // built from that item and not left without a key filter.
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey item counts; with recKey 1001 the filter becomes masRecKey =
            // 1001, typed as BigInteger.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigInteger.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // With no order items the rows are sorted by recKey alone, with an empty direction array;
        // otherwise the given order items decide the sort.
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                Csrlog.class,
                null,
                new CriteriaItem[]{masRecKeyCriteriaItem},
                feedBackParameters) +
                (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[]{REC_KEY},
                new boolean[]{}) :
                SQLUtility.toOrderBy(super.getOrderItems()));
        // toSQLWithAnds fills feedBackParameters with the bind values, which are copied into an
        // array here before the list is cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
