/*
 * Prepares the query for the SageDtl rows under one report row. setup scans the block's criteria
 * for five key fields by name, joins them with AND into a WHERE clause while gathering their bind
 * parameters in clause order, and appends an ordering. The resulting SQL and parameter array are
 * left in the inherited fields for DatabaseBufferingThread to run.
 */
package com.solrolin.app.apage;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.SageDtl;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the SageDtl rows of the selected report row: site, supplier, org, currency and contract
 * account of the row are always filtered on.
 */
public class SageDtlDBT extends DatabaseBufferingThread {

    private static final String SITE_NUM = "siteNum";
    private static final String SUPP_ID = "suppId";
    private static final String ORG_ID = "orgId";
    private static final String CURR_ID = "currId";
    private static final String CONT_ACC = "contAcc";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Each key starts as CriteriaItem.NEVER_TRUE, so a key absent from the criteria still has
        // a place in the clause instead of being dropped.
        CriteriaItem siteNumCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem suppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem currIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem contAccCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Criteria on any other field are ignored. If one field appears twice, the later item
        // replaces the earlier one.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (SITE_NUM.equals(criteriaItem.getFieldName())) {
                siteNumCriteriaItem = criteriaItem;
            } else if (SUPP_ID.equals(criteriaItem.getFieldName())) {
                suppIdCriteriaItem = criteriaItem;
            } else if (ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (CURR_ID.equals(criteriaItem.getFieldName())) {
                currIdCriteriaItem = criteriaItem;
            } else if (CONT_ACC.equals(criteriaItem.getFieldName())) {
                contAccCriteriaItem = criteriaItem;
            }
        }
        super.local = false;
        // The array order fixes the order of the bind parameters that toSQLWithAnds appends to
        // feedBackParameters: site, supplier, org, currency, then contract account.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(SageDtl.class, null, new CriteriaItem[]{siteNumCriteriaItem, suppIdCriteriaItem, orgIdCriteriaItem, currIdCriteriaItem, contAccCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the parameters, so clearing the working list leaves
        // preparedStatementParameters intact.
        feedBackParameters.clear();
    }

    public SageDtlDBT(Block block) {
        super(block);
    }
}
