/*
 * Turns the enquiry's search criteria into the prepared SQL and bind values used to load
 * InvSummary rows. setup makes two passes over the criteria. The first pass collects fromYear and
 * toYear. The second picks up the filter items and merges each period with its year into one
 * FYEAR*100+FPERIOD bound. Any filter with no matching criterion keeps CriteriaItem.NEVER_TRUE.
 * All five filters are joined with AND, followed by the requested order or recKey by default, and
 * the result is left in the inherited preparedStatementSQL and preparedStatementParameters fields.
 */
package com.solrolin.app.storevalioa;

import com.bririren.beans.InvSummary;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InvSummaryDBT extends DatabaseBufferingThread {

    /**
     * These names are matched against each criterion's field name, so they must equal the criteria
     * names that STOREVALIOA makes accessible and preloads.
     */
    private static final String PROPERTY_INVMOVE_ID = "invmoveId";
    private static final String PROPERTY_VALAREA_ID = "valareaId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_FROM_YEAR = "fromYear";
    private static final String PROPERTY_FROM_PERIOD = "fromPeriod";
    private static final String PROPERTY_TO_YEAR = "toYear";
    private static final String PROPERTY_TO_PERIOD = "toPeriod";

    private static final String REC_KEY = "recKey";

    
    public InvSummaryDBT(Block master) {
        super(master);
    }

    @Override
    public void setup() {
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        CriteriaItem invmoveIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem valareaIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem fromPeriodCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem toPeriodCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Fallback years, used when a year criterion is absent or has a null value, so that a
        // period bound always has a year to combine with.
        String fromYear = "1900";
        String toYear = "3000";
        // The year pass runs before the period pass, so both years are known whatever order the
        // criteria items arrive in.
        for (CriteriaItem i : super.getCriteriaItems()) {
            if (PROPERTY_FROM_YEAR.equals(i.getFieldName())) {
                fromYear = null == i.getValue() ? fromYear : i.getValue().toString();
            } else if (PROPERTY_TO_YEAR.equals(i.getFieldName())) {
                toYear = null == i.getValue() ? toYear : i.getValue().toString();
            }
        }
        for (CriteriaItem i : super.getCriteriaItems()) {
            if (PROPERTY_INVMOVE_ID.equals(i.getFieldName())) {
                invmoveIdCriteriaItem = i;
            } else if (PROPERTY_ORG_ID.equals(i.getFieldName())) {
                orgIdCriteriaItem = i;
            } else if (PROPERTY_FROM_PERIOD.equals(i.getFieldName())) {
                // Example: fromYear "2024" and fromPeriod "3" give 2024*100+3 = 202403. A null
                // period counts as 0, giving 202400. A non-numeric year or period throws
                // NumberFormatException.
                BigDecimal fromFperiod = null == i.getValue() ? BigDecimal.ZERO : new BigDecimal(i.getValue().toString());
                BigDecimal fromFyearPeriod = new BigDecimal(fromYear).multiply(new BigDecimal("100")).add(fromFperiod);
                fromPeriodCriteriaItem = new CriteriaItem("FYEAR*100+FPERIOD >= ?");
                fromPeriodCriteriaItem.addValue(fromFyearPeriod);
            } else if (PROPERTY_TO_PERIOD.equals(i.getFieldName())) {
                // The upper bound is built the same way. With no toYear criterion and a null
                // period it is 3000*100+0 = 300000.
                BigDecimal toFperiod = null == i.getValue() ? BigDecimal.ZERO : new BigDecimal(i.getValue().toString());
                BigDecimal toFyearPeriod = new BigDecimal(toYear).multiply(new BigDecimal("100")).add(toFperiod);
                toPeriodCriteriaItem = new CriteriaItem("FYEAR*100+FPERIOD <= ?");
                toPeriodCriteriaItem.addValue(toFyearPeriod);
            } else if (PROPERTY_VALAREA_ID.equals(i.getFieldName())) {
                Object valareaId = i.getValue();
                // A null or empty valareaId is replaced by a LIKE "%" criterion, so the value-area
                // filter becomes a wildcard match instead of a comparison with a blank.
                if (valareaId != null && !valareaId.equals("")) {
                    valareaIdCriteriaItem = i;
                } else {
                    valareaIdCriteriaItem = new CriteriaItem(PROPERTY_VALAREA_ID, String.class);
                    valareaIdCriteriaItem.setKeyWord(" LIKE ");
                    valareaIdCriteriaItem.setValue("%");
                }                
            }
        }
        super.local = false;
        // toSQLWithAnds receives the list and fills it with the bind values for the criteria, in
        // the order the WHERE clause is built. Any order items from the enquiry replace the
        // default recKey order.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(InvSummary.class, null
                , new CriteriaItem[]{
                    invmoveIdCriteriaItem
                    , valareaIdCriteriaItem
                    , orgIdCriteriaItem
                    , fromPeriodCriteriaItem
                    , toPeriodCriteriaItem
                }
                , preparedStatementParameters)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0])
                : SQLUtility.toOrderBy(super.getOrderItems())
                );
        // toArray copies the list, so clearing the list afterwards leaves the saved parameters
        // intact.
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        preparedStatementParameters.clear();
    }
    
}
