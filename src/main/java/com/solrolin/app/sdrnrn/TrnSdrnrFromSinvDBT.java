/*
 * Fetches candidate source rows for a transfer by giving its DatabaseBufferingThread superclass a
 * prepared SQL statement and its bind values. setup reads the application home and the transfer
 * action's destinationBean, asks getMandatoryCriteriaItems for filters built from the
 * organisation, the location, a system setting and the destination's supplier, currency and tax
 * fields, then joins them by AND with the thread's own criteria items. Mandatory values are
 * collected before preloaded ones, matching the order in which the two clauses are joined. A
 * failure while reading the destination leaves the SQL and parameters unset.
 */
package com.solrolin.app.sdrnrn;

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

/**
 * This is a DatabaseBufferingThread for transferring sales invoices.
 */
public class TrnSdrnrFromSinvDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnSdrnrFromSinvDBT.class);
    /**
     * Property names giving the default sort when no order items are set: docDate, then docId,
     * then lineNo.
     */
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    /**
     * Property names read from the destination bean by getMandatoryCriteriaItems.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_RATE = "taxRate";

    public TrnSdrnrFromSinvDBT(Block block) {
        super(block);
    }

    /**
     * Builds the SQL and bind parameters used to fetch the candidate source rows. If there is no
     * application home, no destination bean, or the mandatory criteria cannot be built, it returns
     * without setting them.
     */
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null || destinationBean == null) {
            return;
        }

        // Passed to both toClauseWithAnds calls to gather bind values; the mandatory call runs
        // first, so the values follow the placeholder order of combinedClause.
        List<Object> feedBackParameters = new ArrayList<Object>();

        // Getting mandatory criteria items
        List<CriteriaItem> mandatoryCriteriaItems;
        // Returns null if any destination property fails to read. In that case setup returns
        // without setting the SQL and parameters.
        mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
        if (mandatoryCriteriaItems == null) {
            return;
        }
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && (!mandatoryCriteriaItems.isEmpty())) {
            mandatoryClause = SQLUtility.
                    toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        
        super.local = false;
        // With no order items set, rows sort by docDate, docId and lineNo using the flags false,
        // true, true; otherwise the thread's own order items decide the sort.
        super.preparedStatementSQL
                = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, LINE_NO}, new boolean[]{false, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));       
        
        // toArray builds a separate array, so clearing the list below leaves these parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    /**
     * Builds seven filters in a fixed order: organisation, store, status, then supplier, currency,
     * tax id and tax rate from the destination bean. Any Throwable, such as an unreadable property
     * or a tax rate BigDecimal cannot parse, is logged and turned into a null return, which setup
     * takes as the signal to stop.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // Only the exact value "N" restricts status to E; any other value, including null,
            // admits both, for example "Y" gives STATUS_FLG IN ('E', 'F').
            String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();

            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);

            CriteriaItem storeCriteriaItem = new CriteriaItem(
                    "STORE_ID IN (SELECT A.STORE_ID FROM STOREMAS A, STOREMAS_LOC B "
                    + "WHERE A.ORG_ID = ? "
                    + "AND A.STATUS_FLG = 'A' "
                    + "AND A.STORE_ID = B.STORE_ID "
                    + "AND B.LOC_ID = ?  "
                    + "AND A.STORE_TYPE NOT IN ('I', 'W'))");
            storeCriteriaItem.addValue(orgId);
            storeCriteriaItem.addValue(locId);
            criteriaItems.add(storeCriteriaItem);

            if ("N".equals(trninactivdocSetting)) {
                CriteriaItem statusCriteriaItem = new CriteriaItem("STATUS_FLG = ? ");
                statusCriteriaItem.addValue("E");
                criteriaItems.add(statusCriteriaItem);
            } else {
                CriteriaItem statusCriteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                statusCriteriaItem.addValue("E");
                statusCriteriaItem.addValue("F");
                criteriaItems.add(statusCriteriaItem);
            }

            // BeanUtils.getProperty returns each destination value as a String, and that string is
            // bound to the filter.
            String suppId = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
            CriteriaItem custIdCriteriaItem = new CriteriaItem("SUPP_ID = ? ");
            custIdCriteriaItem.addValue(suppId);
            criteriaItems.add(custIdCriteriaItem);

            String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            currIdCriteriaItem.addValue(currId);
            criteriaItems.add(currIdCriteriaItem);

            String taxId = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_ID);
            CriteriaItem taxIdCriteriaItem = new CriteriaItem("TAX_ID = ? ");
            taxIdCriteriaItem.addValue(taxId);
            criteriaItems.add(taxIdCriteriaItem);

            // The tax rate is parsed from its string form, for example "7.00" becomes a BigDecimal
            // of 7.00; a null or non-numeric value throws here and ends in the catch below.
            BigDecimal taxRate = new BigDecimal(BeanUtils.getProperty(destinationBean, PROPERTY_TAX_RATE));
            CriteriaItem taxRateCriteriaItem = new CriteriaItem("TAX_RATE = ? ");
            taxRateCriteriaItem.addValue(taxRate);
            criteriaItems.add(taxRateCriteriaItem);

            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
}
