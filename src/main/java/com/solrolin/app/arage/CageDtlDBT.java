/*
 * Builds the prepared SQL and its parameter values for loading CageDtl rows from the criteria and
 * order items held by the buffering superclass. setup reads the MGR application setting, copies
 * each recognised criteria item into a fixed slot by field name, and passes the slots to
 * SQLUtility.toSQLWithAnds, which adds bound values to a shared list. An ORDER BY is appended, and
 * the SQL and values are stored on the superclass. The criteria must already be set on the thread
 * when setup runs.
 */
package com.solrolin.app.arage;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.CageDtl;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads CageDtl rows. Site, customer, org, currency and contract account are always filtered on.
 * Employee is added to the filter only when the MGR setting is "N".
 */
public class CageDtlDBT extends DatabaseBufferingThread {
    
    /**
     * Field names are matched with case-sensitive equals against each item's getFieldName, so an
     * item named differently in case is ignored.
     */
    private static final String SITE_NUM = "siteNum";
    private static final String CUST_ID = "custId";
    private static final String ORG_ID = "orgId";
    private static final String CURR_ID = "currId";
    private static final String CONT_ACC = "contAcc";
    private static final String EMP_ID = "empId";
    /**
     * Produces no return value; its result is the preparedStatementSQL and
     * preparedStatementParameters fields it sets on the superclass.
     */
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Each item starts as NEVER_TRUE, so a criterion that is not supplied makes the query
        // match nothing rather than everything.
        CriteriaItem siteNumCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem custIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem currIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem contAccCriteriaItem = CriteriaItem.NEVER_TRUE;
        CriteriaItem empIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Read once and used for both the slot-filling loop and the SQL form, so the two choices
        // always agree.
        String mgrSetting=BusinessUtility.getAppSetting(applicationHome,"MGR");
        // With MGR "N" the employee criterion is also collected. With any other setting, including
        // null, it is ignored.
        if ("N".equals(mgrSetting)){
         
            // A later item with the same field name overwrites an earlier one in its slot, so the
            // last match wins; items with other names are skipped.
            for(CriteriaItem criteriaItem : super.getCriteriaItems()) {
              if(SITE_NUM.equals(criteriaItem.getFieldName())) {
                  siteNumCriteriaItem = criteriaItem;
              } else if(CUST_ID.equals(criteriaItem.getFieldName())) {
                  custIdCriteriaItem = criteriaItem;
              } else if(ORG_ID.equals(criteriaItem.getFieldName())) {
                  orgIdCriteriaItem = criteriaItem;
              } else if(CURR_ID.equals(criteriaItem.getFieldName())) {
                  currIdCriteriaItem = criteriaItem;
              } else if(CONT_ACC.equals(criteriaItem.getFieldName())) {
                  contAccCriteriaItem = criteriaItem;
              }else if(EMP_ID.equals(criteriaItem.getFieldName())) {
                  // A non-null value that is not a String would throw ClassCastException here.
                  final String empId = criteriaItem.getValue() == null ? null : (String) criteriaItem.getValue();                  
             // A null or empty employee id gives the always-true "1 = 1" item, so the employee
             // column is not filtered. If no empId item is supplied at all, the slot stays
             // NEVER_TRUE and the query matches nothing.
             if (empId != null && empId.length() != 0) {
                 empIdCriteriaItem = new CriteriaItem(EMP_ID, String.class);
                 empIdCriteriaItem.setKeyWord("=");
                 empIdCriteriaItem.setValue(criteriaItem.getValue());
                 empIdCriteriaItem = criteriaItem;
             } else {
                 empIdCriteriaItem = new CriteriaItem("1 = 1");
             }
              }
            }
            
         }    
        else{
            // Same matching as the branch above, but any empId item is ignored here.
            for(CriteriaItem criteriaItem : super.getCriteriaItems()) {
              if(SITE_NUM.equals(criteriaItem.getFieldName())) {
                  siteNumCriteriaItem = criteriaItem;
              } else if(CUST_ID.equals(criteriaItem.getFieldName())) {
                  custIdCriteriaItem = criteriaItem;
              } else if(ORG_ID.equals(criteriaItem.getFieldName())) {
                  orgIdCriteriaItem = criteriaItem;
              } else if(CURR_ID.equals(criteriaItem.getFieldName())) {
                  currIdCriteriaItem = criteriaItem;
              } else if(CONT_ACC.equals(criteriaItem.getFieldName())) {
                  contAccCriteriaItem = criteriaItem;
              }  
            }
        
        }
        // The rows are fetched from the database, not from local buffered data.
        super.local = false;        
       
   // The MGR "N" form adds the employee slot as a sixth ANDed criterion. The other form uses only
   // the first five slots.
   if ("N".equals(mgrSetting)){
       super.preparedStatementSQL = 
           SQLUtility.toSQLWithAnds(CageDtl.class, null, new CriteriaItem[]{siteNumCriteriaItem, custIdCriteriaItem, orgIdCriteriaItem, currIdCriteriaItem, contAccCriteriaItem,empIdCriteriaItem}, feedBackParameters) 
                + (
                    super.getOrderItems().length == 0 
                    ? SQLUtility.toOrderBy(new String[]{"fyear", "fperiod"}, new boolean[]{true})
                    : SQLUtility.toOrderBy(super.getOrderItems())
                );
   }else { 
       super.preparedStatementSQL = 
           SQLUtility.toSQLWithAnds(CageDtl.class, null, new CriteriaItem[]{siteNumCriteriaItem, custIdCriteriaItem, orgIdCriteriaItem, currIdCriteriaItem, contAccCriteriaItem}, feedBackParameters) 
                + (
                    super.getOrderItems().length == 0 
                    ? SQLUtility.toOrderBy(new String[]{"fyear", "fperiod"}, new boolean[]{true})
                    : SQLUtility.toOrderBy(super.getOrderItems())
                );
   }  
        // The parameters are collected in the same order as the criteria array, so they line up
        // with the placeholders in the SQL.
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray already made a separate array, so clearing the list leaves the stored parameters
        // intact.
        feedBackParameters.clear();
    }
    
    /**
     * Only hands the block to the superclass; all query building happens in setup.
     */
    public CageDtlDBT(Block block) {
        super(block);
    }
}
