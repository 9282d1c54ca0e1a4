/*
 * Builds the filtered, ordered query used by a database buffering thread to read rows that match a
 * destination bean. setup finds the application home and the transfer action's destination bean,
 * turns the fixed organisation, store, status, supplier, currency and tax conditions into one
 * WHERE part, joins it with the block's own criteria, and stores the SQL and bind values on the
 * superclass. getMandatoryCriteriaItems returns null on any failure, and setup then leaves the
 * superclass SQL untouched.
 */
package com.solrolin.app.rnsn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnRnsFromGrDBT extends DatabaseBufferingThread {

    private final static Log LOG = LogFactory.getLog(TrnRnsFromGrDBT.class);

    /**
     * Property names for the default sort, used only when the block defines no order items.
     */
    private final static String DOC_DATE = "docDate";
    private final static String DOC_ID = "docId";
    private final static String LINE_NO = "lineNo";
    
    /**
     * Destination bean properties read through BeanUtils to fill the supplier, currency and tax
     * conditions.
     */
    private final static String PROPERTY_SUPP_ID    = "suppId";
    private final static String PROPERTY_CURR_ID    = "currId";
    private final static String PROPERTY_CURR_RATE  = "currRate";
    private final static String PROPERTY_TAX_ID     = "taxId";
    private final static String PROPERTY_TAX_RATE   = "taxRate";

    public TrnRnsFromGrDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

        // With either lookup missing there is nothing to filter on, so setup returns and the
        // superclass SQL and parameters keep whatever values they already had.
        if (applicationHome == null) {
            return;
        } else if (destinationBean == null) {
            return;
        }

        // Receives bind values from both clause-building calls in turn, so its order has to follow
        // the placeholders in the combined WHERE text.
        final List<Object> feedBackParameters = new ArrayList<Object>();
        
        //Get mandatory criteria
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
        // A null list means building the criteria failed. Setup then returns before any SQL or
        // parameters are assigned.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        final String mandatoryWhereClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryWhereClause = null;
        } else {
            // Mandatory values go in first because this clause comes first in the combined WHERE:
            // with TRNINACTIVDOC set to N that is eight values (one for ORG_ID, two for the store
            // subquery, then one each for status, supplier, currency, tax id and tax rate),
            // otherwise nine.
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(
                    mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                    feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        //Convert criterion items to SQL
        final String whereClause = SQLUtility.toClauseWithAnds(
                super.getCriteriaItems(),
                feedBackParameters);
        
        //Join two parts which are
        //1. mandatory criteria
        //2. criteria defined in the block
        final String combinedWhereClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryWhereClause,
                    whereClause});

        //Fake the super class, SQL and parameters corresponding to combined where clause 
        super.local = false;
        // Template SQL plus the combined WHERE, then the block's order items or, when there are
        // none, docDate, docId and lineNo, with the first key flagged differently from the other
        // two.
        super.preparedStatementSQL = SQLUtility.toSQL(
                super.getTemplateClass(),
                null,
                combinedWhereClause) + 
                (
                    super.getOrderItems().length == 0 ? 
                        SQLUtility.toOrderBy(                        
                            new String[] {DOC_DATE, DOC_ID, LINE_NO}, 
                            new boolean[] {false, true, true}
                        ) : 
                        SQLUtility.toOrderBy(super.getOrderItems())
                );

        // Copied into an array, so clearing the list afterwards leaves the stored parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();

        //clear list, needless to keep
        feedBackParameters.clear();
    }

    /**
     * Produces the mandatory criteria. It takes ORG_ID, STORE_ID, STATUS_FLG,
     * SUPP_ID, CURR_ID, TAX_ID and TAX_RATE into account.
     * @param applicationHome ApplicationHome
     * @param destinationBean bean supplying the supplier, currency and tax values
     * @return List of CriteriaItem, or null on error
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            //get values from application home
            
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            final String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
            
            final String orgId = applicationHome.getOrgId();
            final String locId   = applicationHome.getLocId();
            
            //ORG_ID
            CriteriaItem criteriaItem = new CriteriaItem("ORG_ID = ? ");
            criteriaItem.addValue(orgId);
            criteriaItems.add(criteriaItem);
           

            //STORE_ID
            criteriaItem = new CriteriaItem("STORE_ID IN ("
                    + "SELECT A.STORE_ID FROM STOREMAS A, STOREMAS_LOC B "
                    + "WHERE A.ORG_ID = ? AND A.STATUS_FLG = 'A' AND A.STORE_ID = B.STORE_ID AND B.LOC_ID = ?  AND A.STORE_TYPE NOT IN ('I', 'W')"
                    + ")");
            criteriaItem.addValue(orgId);
            criteriaItem.addValue(locId);
            criteriaItems.add(criteriaItem);
            
            //STATUS_FLG
            if("N".equals(trninactivdocSetting)){
                // Reached only when the setting is exactly N, which narrows the status to E alone.
                criteriaItem = new CriteriaItem("STATUS_FLG = ? ");
                criteriaItem.addValue("E");
                criteriaItems.add(criteriaItem);
            } else {
                // Any other setting value, null included, accepts both E and F, adding one extra
                // bind value.
                criteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                criteriaItem.addValue("E");
                criteriaItem.addValue("F");
                criteriaItems.add(criteriaItem);
            }

            // BeanUtils returns the property as a String, so the supplier, currency and tax id are
            // bound as text.
            String attributeValue = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
            criteriaItem = new CriteriaItem("SUPP_ID = ? ");
            criteriaItem.addValue(attributeValue);
            criteriaItems.add(criteriaItem);

            attributeValue = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            criteriaItem = new CriteriaItem("CURR_ID = ? ");
            criteriaItem.addValue(attributeValue);
            criteriaItems.add(criteriaItem);

            attributeValue = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_ID);
            criteriaItem = new CriteriaItem("TAX_ID = ? ");
            criteriaItem.addValue(attributeValue);
            criteriaItems.add(criteriaItem);

            // A null or non-numeric taxRate makes the BigDecimal constructor throw, and the catch
            // below turns that into a null result.
            final BigDecimal taxRate = new BigDecimal(BeanUtils.getProperty(destinationBean, PROPERTY_TAX_RATE));
            criteriaItem = new CriteriaItem("TAX_RATE = ? ");
            criteriaItem.addValue(taxRate);
            criteriaItems.add(criteriaItem);

            //return result
            return criteriaItems;
        } catch (Throwable ex) {
            // Catching Throwable means any failure here, including a missing bean property, is
            // logged and reported as null, which setup reads as a signal to stop.
            LOG.error("error getting mandatory criteria items", ex);
            return null;
        }
    }
}
