/*
 * Builds the query for the item sub-block. setup() picks out only the dismantleKey and orgId
 * criteria passed down by the enquiry and ANDs them into a select over DismantleItem; all other
 * criteria are ignored.
 */
package com.solrolin.app.dismantle;

import com.bririren.beans.DismantleItem;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DismantleItemDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(DismantleItemDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_DISMANTLE_KEY = "dismantleKey";
    private static final String PROPERTY_ORG_ID = "orgId";

    @Override
    public void setup() {
        // Both criteria start as CriteriaItem.NEVER_TRUE and keep it when that field is missing
        // from the criteria; if a field appears twice, the last one wins.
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
        // Parameters bind in the order dismantleKey then orgId. The default order is stkId with an
        // empty direction array, whereas the header query passes false.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(DismantleItem.class, null, new CriteriaItem[]{dismantleKeyCriteriaItem, orgIdCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[]{}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public DismantleItemDBT(final Block block) {
        super(block);
    }
}
