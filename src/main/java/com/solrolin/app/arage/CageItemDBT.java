/*
 * Builds the prepared statement for CageItem report rows. setup takes the mandatory criteria from
 * the first ARAGE value context, then adds each user criterion whose field is one of the report
 * columns. It turns the combined criteria into an AND-joined query with its bind parameters,
 * ordered by custId then currId unless the user gave an order.
 */
package com.solrolin.app.arage;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.CageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the prepared report rows: the application's mandatory filters, then the user's criteria
 * on the report's own columns (criteria such as the as-at date only steer the preparation).
 */
public class CageItemDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null) {
            criteriaItems.addAll(mandatoryCriteriaItems);
            // The mandatory list is emptied once its items are copied; the copies stay in
            // criteriaItems.
            mandatoryCriteriaItems.clear();
        }
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // For example, criteria on custId and docDate leave only custId here, because docDate
            // is not in REPORT_FIELD_NAMES.
            if (REPORT_FIELD_NAMES.contains(criteriaItem.getFieldName())) {
                criteriaItems.add(criteriaItem);
            }
        }

        super.local = false;
        // toSQLWithAnds fills feedBackParameters with the bind values for the criteria, and these
        // become the statement parameters. Both working lists are then cleared.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(CageItem.class, null, criteriaItems.toArray(new CriteriaItem[0]), feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"custId", "currId"}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
        criteriaItems.clear();
    }

    /**
     * The mandatory criteria of the ARAGE context; null when there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // The value contexts are scanned in order, and only the first ARAGE found supplies the
        // criteria.
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof ARAGE) {
                return ((ARAGE) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public CageItemDBT(Block block) {
        super(block);
    }

    /**
     * Only user criteria on these ten columns reach the SQL.
     */
    private static final List<String> REPORT_FIELD_NAMES = Arrays.asList("custId", "contAcc", "empId", "currId", "segId", "termId", "customergroupId", "customercatId", "empType", "rptType");
}
