/*
 * Builds the parameterised query for GlsumAna rows from the search criteria. setup reads the
 * criteria twice: first for the from and to years, then to turn account, organisation, period
 * range and month-close choice into five criteria that SQLUtility joins with AND. The resulting
 * SQL text and its bound values are stored in the superclass fields preparedStatementSQL and
 * preparedStatementParameters.
 */
package com.solrolin.app.tb;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.GlsumAna;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GlsumAnaDBT extends DatabaseBufferingThread {
    
    private final static String PROPERTY_ACC_ID = "accId";
    private final static String PROPERTY_ORG_ID = "orgId";
    private final static String PROPERTY_FYEAR = "fyear";
    private final static String PROPERTY_FPERIOD = "fperiod";
    private final static String PROPERTY_INCL_MTHCLOSE = "inclMthclose";
    private final static String PROPERTY_TO_FYEAR = "toFyear";
    private final static String PROPERTY_TO_FPERIOD = "toFperiod";
    private final static String CURR_ID = "currId";

    public void setup() {
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Each slot keeps the NEVER_TRUE constant when its criterion is absent from
        // getCriteriaItems.
        CriteriaItem accIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem transTypeCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem fromPeriodCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem toPeriodCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Fallback years, used when fyear or toFyear is missing or null, feed the combined period
        // bounds below.
        String fromYear = "1900";
        String toYear = "3000";
        // Years are collected in a separate first pass so the period items in the second pass see
        // them whatever order the criteria arrive in.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_FYEAR.equals(criteriaItem.getFieldName())) {
                fromYear = criteriaItem.getValue() == null ? "1900" : criteriaItem.getValue().toString();
            } else if (PROPERTY_TO_FYEAR.equals(criteriaItem.getFieldName())) {
                toYear = criteriaItem.getValue() == null ? "3000" : criteriaItem.getValue().toString();
            }
            
        }
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PROPERTY_ACC_ID.equals(criteriaItem.getFieldName())) {
                accIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_ORG_ID.equals(criteriaItem.getFieldName())) {
                orgIdCriteriaItem = criteriaItem;
            } else if (PROPERTY_FPERIOD.equals(criteriaItem.getFieldName())) {
                // year and period are combined into one comparable number (year * 100 + period)
                BigDecimal fromFperiod =  criteriaItem.getValue() == null ? BigDecimal.ZERO : new BigDecimal(criteriaItem.getValue().toString());
                // Example: fyear 2024 and fperiod 3 give 2024*100+3 = 202403; with no fyear the
                // default gives 190003. A non-numeric year string makes new BigDecimal throw
                // NumberFormatException.
                BigDecimal fromFyearPeriod = new BigDecimal(fromYear).multiply(new BigDecimal("100")).add(fromFperiod);
                fromPeriodCriteriaItem = new CriteriaItem("FYEAR*100+FPERIOD >= ?");
                fromPeriodCriteriaItem.addValue(fromFyearPeriod);
            } else if (PROPERTY_TO_FPERIOD.equals(criteriaItem.getFieldName())) {
                BigDecimal toFperiod =  criteriaItem.getValue() == null ? BigDecimal.ZERO : new BigDecimal(criteriaItem.getValue().toString());
                // Upper bound built the same way: toFyear 2024 and toFperiod 12 give 202412, and
                // without toFyear the default gives 300012.
                BigDecimal toFyearPeriod = new BigDecimal(toYear).multiply(new BigDecimal("100")).add(toFperiod);
                toPeriodCriteriaItem = new CriteriaItem("FYEAR*100+FPERIOD <= ?");
                toPeriodCriteriaItem.addValue(toFyearPeriod);
            } else if (PROPERTY_INCL_MTHCLOSE.equals(criteriaItem.getFieldName())) {
                Object inclMthclose = criteriaItem.getValue();
                // Only a Character 'N' matches, limiting rows to transType 'A'; any other value,
                // null included, takes the always-true 1 = 1 clause, so transaction type is not
                // restricted.
                if (new Character('N').equals(inclMthclose)) {
                    transTypeCriteriaItem = new CriteriaItem("transType", Character.class);
                    transTypeCriteriaItem.setKeyWord("=");
                    transTypeCriteriaItem.setValue(new Character('A'));
                } else {
                    transTypeCriteriaItem = new CriteriaItem("1 = 1");
                }
            }
        }

        super.local = false;
        // SQLUtility appends each criterion's bound values to feedBackParameters while building
        // the WHERE clause; without order items the rows sort by currId.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(GlsumAna.class,
                                                              null,
                                                              new CriteriaItem[]{accIdCriteriaItem, orgIdCriteriaItem, fromPeriodCriteriaItem, toPeriodCriteriaItem, transTypeCriteriaItem},
                                                              feedBackParameters) +
                                    (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{CURR_ID}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public GlsumAnaDBT(Block block) {
        super(block);
    }
}
