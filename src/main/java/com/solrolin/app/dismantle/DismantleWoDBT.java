/*
 * Builds the query for the work-order sub-block. setup() takes only the dismantleKey and orgId
 * criteria from those passed down by the enquiry and ANDs them into a select over DismantleWo;
 * other criteria play no part.
 */
package com.solrolin.app.dismantle;

import com.bririren.beans.DismantleWo;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DismantleWoDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(DismantleWoDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_DISMANTLE_KEY = "dismantleKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    @Override
    public void setup() {
        // Each criterion defaults to CriteriaItem.NEVER_TRUE and keeps that value when its field
        // is absent; if a field appears twice, the later criterion replaces the earlier one.
        CriteriaItem dismantleKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_DISMANTLE_KEY.equals(criteriaItem.getFieldName())) {
                dismantleKeyCriteriaItem = criteriaItem;
            }
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        super.local = false;
        // Placeholders bind dismantleKey first, then orgId. Without a user ordering, rows sort by
        // stkId with an empty direction array.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DismantleWo.class, null, new CriteriaItem[]{dismantleKeyCriteriaItem, orgIdCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public DismantleWoDBT(final Block block) {
        super(block);
    }
}
