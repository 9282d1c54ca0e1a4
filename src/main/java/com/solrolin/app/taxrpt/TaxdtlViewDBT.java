/*
 * Builds the SQL that loads TaxdtlView detail rows. It scans the criteria it receives and keeps
 * orgId and taxId as they are. It turns fromDate and toDate into refDate ">=" and "<=" conditions.
 * All four conditions are joined with AND, and each one that was not received stays NEVER_TRUE, so
 * the query returns no rows until every one is present. Rows are ordered by recKey unless order
 * items are given.
 */
package com.solrolin.app.taxrpt;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.TaxdtlView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaxdtlViewDBT extends DatabaseBufferingThread {

    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_REF_DATE = "refDate";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_FROM_DATE = "fromDate";
    private static final String PROPERTY_TO_DATE = "toDate";
    private static final String REC_KEY = "recKey";

    public TaxdtlViewDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // criteria not supplied by the parent row match nothing
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem refDateFromCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem refDateToCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem taxIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Criteria on other fields are ignored. If a field appears more than once, the last
        // occurrence wins.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_TAX_ID.equals(criteriaItem.getFieldName())) {
                taxIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_FROM_DATE.equals(criteriaItem.getFieldName())) {
                refDateFromCriteriaItem = new CriteriaItem(PROPERTY_REF_DATE, Date.class);
                refDateFromCriteriaItem.setKeyWord(">=");
                refDateFromCriteriaItem.setValue(criteriaItem.getValue());
            } else if (PROPERTY_TO_DATE.equals(criteriaItem.getFieldName())) {
                refDateToCriteriaItem = new CriteriaItem(PROPERTY_REF_DATE, Date.class);
                refDateToCriteriaItem.setKeyWord("<=");
                refDateToCriteriaItem.setValue(criteriaItem.getValue());
            }
        }
        super.local = false;
        // The helper collects the bound values into feedBackParameters in the order their
        // placeholders appear. With no order items the rows sort by recKey, and an empty direction
        // array is passed.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(TaxdtlView.class,
                null,
                new CriteriaItem[]{orgIdCriteriaItem, taxIdCriteriaItem, refDateFromCriteriaItem, refDateToCriteriaItem},
                feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The collected values become the prepared statement parameters, matching the placeholders
        // in the SQL built just above.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
