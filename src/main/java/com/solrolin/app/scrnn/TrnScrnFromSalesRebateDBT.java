/*
 * Builds the query that lists rows of this block's template class for a transfer into a
 * destination document, limited to the destination's supplier, currency, tax id and tax rate.
 * setup takes the application home and the "destinationBean" from the transfer action context,
 * gets the fixed filters from getMandatoryCriteriaItems and appends the block's own criteria after
 * them. It then writes the SQL and the matching bind values into the inherited fields. The fixed
 * clause and the block clause add their values to one shared list in the same order in which they
 * are joined, so the placeholders and values stay aligned. If an input is missing or the filters
 * cannot be built, no query is set.
 */
package com.solrolin.app.scrnn;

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

public class TrnScrnFromSalesRebateDBT extends DatabaseBufferingThread {
    
    private static final Log LOG = LogFactory.getLog(TrnScrnFromSalesRebateDBT.class);
    
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_RATE = "taxRate";
    
    public TrnScrnFromSalesRebateDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome != null && destinationBean != null) {
            List<Object> feedBackParameters = new ArrayList<Object>();
            
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
            // Null means building the criteria failed; nothing is then set up.
            if (mandatoryCriteriaItems == null) {
                return;
            }
            String mandatoryClause;
            if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = null;
            } else {
                // Values for the fixed clause are added before those of the block's criteria,
                // which is the order the two clauses take in finalClause; the placeholders depend
                // on this order.
                mandatoryClause = SQLUtility.toClauseWithAnds(
                        mandatoryCriteriaItems.toArray(new CriteriaItem[0]), 
                        feedBackParameters);
                mandatoryCriteriaItems.clear();
            }
            
            String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            
            String finalClause = SQLUtility.connectClausesWithAnds(
                    new String[] {
                        mandatoryClause,
                        preloadedClause 
                    });
            
            super.local = false;
            // The default order docDate, docId, lineNo, with flags false, true, true, applies only
            // when the block has no order items of its own; otherwise the block's order items are
            // used as given.
            super.preparedStatementSQL = 
                    SQLUtility.toSQL(super.getTemplateClass(), null, finalClause) + (
                    super.getOrderItems().length == 0 ?
                        SQLUtility.toOrderBy(
                                new String[] {DOC_DATE, DOC_ID, LINE_NO}, 
                                new boolean[] {false, true, true}) :
                        SQLUtility.toOrderBy(super.getOrderItems())
                    );
            // A fresh array is taken from the list, so the clear that follows does not empty the
            // stored parameters.
            super.preparedStatementParameters = feedBackParameters.toArray();
            
            feedBackParameters.clear();
            
        }
    }
    
    /**
     * Collects the fixed filters in bind order: organisation, the organisation's stores at the
     * current location, status, and the destination bean's supplier, currency, tax id and tax
     * rate. TRNINACTIVDOC "N" yields 8 bind values; any other value yields 9. On any Throwable the
     * error is logged and null is returned, which stops setup.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(
            ApplicationHome applicationHome, 
            Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            CriteriaItem criteriaItem;
            criteriaItem = new CriteriaItem("ORG_ID = ? ");
            criteriaItem.addValue(orgId);
            criteriaItems.add(criteriaItem);
            // orgId is added before locId because the subquery uses the organisation placeholder
            // first; only stores that are active ('A'), linked to the location and not of type 'I'
            // or 'W' match.
            criteriaItem = new CriteriaItem("STORE_ID IN " +
                    "(SELECT A.STORE_ID FROM STOREMAS A, STOREMAS_LOC B WHERE A.ORG_ID = ? AND A.STATUS_FLG = 'A' AND A.STORE_ID = B.STORE_ID AND B.LOC_ID = ?  AND A.STORE_TYPE NOT IN ('I', 'W'))" 
                    );
            criteriaItem.addValue(orgId);
            criteriaItem.addValue(locId);
            criteriaItems.add(criteriaItem);
            // the TRNINACTIVDOC setting decides whether status "F" documents are listed as well
            if ("N".equals(trninactivdocSetting)) {
                criteriaItem = new CriteriaItem("STATUS_FLG = ? ");
                criteriaItem.addValue("E");
                criteriaItems.add(criteriaItem);
            } else {
                // Any TRNINACTIVDOC value but "N", a null one included, takes this branch and also
                // lists "F" documents.
                criteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                criteriaItem.addValue("E");
                criteriaItem.addValue("F");
                criteriaItems.add(criteriaItem);
            }
            String suppId = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
            criteriaItem = new CriteriaItem("SUPP_ID = ? ");
            criteriaItem.addValue(suppId);
            criteriaItems.add(criteriaItem);
            String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            criteriaItem = new CriteriaItem("CURR_ID = ? ");
            criteriaItem.addValue(currId);
            criteriaItems.add(criteriaItem);
            String taxId = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_ID);
            criteriaItem = new CriteriaItem("TAX_ID = ? ");
            criteriaItem.addValue(taxId);
            criteriaItems.add(criteriaItem);
            // BeanUtils returns the property as a String, and it is parsed so that the rate is
            // bound as a number, e.g. "7.00" as 7.00. A null or unparsable value throws, and the
            // catch returns null.
            BigDecimal taxRate = new BigDecimal(BeanUtils.getProperty(destinationBean, PROPERTY_TAX_RATE));
            criteriaItem = new CriteriaItem("TAX_RATE = ? ");
            criteriaItem.addValue(taxRate);
            criteriaItems.add(criteriaItem);
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
        }
        return null;
    }
}
