/*
 * Prepares the query that this database buffering thread runs. It reads the application home and
 * the destination bean from the transfer action context and builds fixed filters from the
 * organisation, the location's stock stores, the document status setting and the bean's supplier,
 * currency, tax and tax rate. It then ANDs these with the block's criteria and adds an ordering.
 * Bind values are gathered in one list whose order must follow the placeholders.
 */
package com.solrolin.app.sdrnn;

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

public class TrnSdrnFromSinvDBT extends DatabaseBufferingThread {

    /**
     * Returns before any SQL is set if the application home, the destination bean or the mandatory
     * criteria are missing.
     */
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        String mandatorySQLClause = null;
        String criteriaSQLClause = null;
        String combinedSQLClause = null;
        // Shared by both clause conversions. Mandatory values go in first, so they precede the
        // block's criteria values, just as the mandatory clause precedes the criteria clause.
        List<Object> parameters = new ArrayList<Object>();

        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
        if (mandatoryCriteriaItems == null) {
            return;
        }
        // When not null, the list has seven items binding eight values with TRNINACTIVDOC "N", for
        // example orgId, orgId, locId, "E", suppId, currId, taxId, taxRate, or nine when "F" is
        // added.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatorySQLClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters);
            mandatoryCriteriaItems.clear();
        }

        criteriaSQLClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);

        // Clause order must match parameter order; swapping these two would misalign the bound
        // values.
        combinedSQLClause = SQLUtility.connectClausesWithAnds(new String[]{mandatorySQLClause, criteriaSQLClause});

        super.local = false;
        // Default order when the block supplies none: docDate, docId, lineNo with direction flags
        // false, true, true. Any block order items replace this default entirely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedSQLClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, LINE_NO}, new boolean[]{false, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = parameters.toArray();
        // The parameter array is a separate copy, so clearing the list is harmless.
        parameters.clear();
    }

    /**
     * Any failure, such as a null or non-numeric taxRate, is logged and yields null, so that no
     * query is set.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
            // Treatment of inactive documents
            String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            CriteriaItem criteriaItem = null;

            criteriaItem = new CriteriaItem("ORG_ID = ? ");
            criteriaItem.addValue(orgId);
            mandatoryCriteriaItems.add(criteriaItem);
            // Two placeholders, filled with orgId and then locId. Stores must have status 'A', be
            // linked to the home's location and have a type other than 'I' or 'W'.
            criteriaItem = new CriteriaItem("STORE_ID IN (SELECT A.STORE_ID FROM STOREMAS A, STOREMAS_LOC B WHERE A.ORG_ID = ? AND A.STATUS_FLG = 'A' AND A.STORE_ID = B.STORE_ID AND B.LOC_ID = ?  AND A.STORE_TYPE NOT IN ('I', 'W'))"); // mandatory check of stock store by location
            criteriaItem.addValue(orgId);
            criteriaItem.addValue(locId);
            mandatoryCriteriaItems.add(criteriaItem);

            if ("N".equals(trninactivdocSetting)) { // refer to setting TRNINACTIVDOC for treatment of inactive documents
                criteriaItem = new CriteriaItem("STATUS_FLG = ? "); // only active documents
                criteriaItem.addValue("E");
                mandatoryCriteriaItems.add(criteriaItem);
            }
            else {
                criteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) "); // STATUS_FLG IN ('E','F') to show also inactive
                criteriaItem.addValue("E");
                criteriaItem.addValue("F");
                mandatoryCriteriaItems.add(criteriaItem);
            }

            // Each property must exist on the destination bean; a missing one makes getProperty
            // throw, and no query is set.
            String suppId = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
            criteriaItem = new CriteriaItem("SUPP_ID = ? ");
            criteriaItem.addValue(suppId);
            mandatoryCriteriaItems.add(criteriaItem);

            String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
            criteriaItem = new CriteriaItem("CURR_ID = ? ");
            criteriaItem.addValue(currId);
            mandatoryCriteriaItems.add(criteriaItem);

            String taxId = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_ID);
            criteriaItem = new CriteriaItem("TAX_ID = ? ");
            criteriaItem.addValue(taxId);
            mandatoryCriteriaItems.add(criteriaItem);

            // A null or non-numeric taxRate string makes the BigDecimal constructor throw, which
            // ends in the catch below.
            BigDecimal taxRate = new BigDecimal(BeanUtils.getProperty(destinationBean, PROPERTY_TAX_RATE));
            criteriaItem = new CriteriaItem("TAX_RATE = ? ");
            criteriaItem.addValue(taxRate);
            mandatoryCriteriaItems.add(criteriaItem);

            return mandatoryCriteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(TrnSdrnFromSinvDBT.class);
    //Order fields
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    //Mandatory Criteria Item Field
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_RATE = "taxRate";

    /**
     * Passes the block to the superclass; setup builds the query separately.
     */
    public TrnSdrnFromSinvDBT(Block block) {
        super(block);
    }
}
