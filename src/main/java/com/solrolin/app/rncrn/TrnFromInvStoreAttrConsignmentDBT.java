/*
 * Builds the query that loads candidate rows for a transfer: the current organisation's rows with
 * STK_QTY above zero, held in stores whose ACC_ID matches the destination bean's custId. setup
 * reads the application home and the destinationBean from the transfer action context. It joins
 * the fixed conditions and the user's criteria into one AND clause and stores the SQL text and its
 * bind parameters on the base thread. If either context value is missing, setup returns without
 * setting any SQL.
 */
package com.solrolin.app.rncrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromInvStoreAttrConsignmentDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromInvStoreAttrConsignmentDBT.class);
    /**
     * stkId is the default sort key, and custId is read from the destination bean to limit the
     * stores.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_CUST_ID = "custId";

    public TrnFromInvStoreAttrConsignmentDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        // One list collects bind values from both clauses in the order they are built. The
        // mandatory clause comes first in both the list and the joined clause, so the values stay
        // in line with their placeholders.
        List<Object> feedBackParameters = new ArrayList<>();
        /**
         * mandatory criteria items for items which has stock qty > 0 for the input org id and input customer id
         */
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        // Stays null when the fixed criteria could not be built, and is then passed as null to
        // connectClausesWithAnds.
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        /**
         * preloaded criteria items
         */
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        /**
         * final clause
         */
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        // In the SQL below, if the user chose no order items, rows are sorted by stkId ascending;
        // otherwise the user's order items replace that default.
        super.local = false;
        /**
         * final sql
         */
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{TrnFromInvStoreAttrConsignmentDBT.PROPERTY_STK_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        /**
         * final parameters
         */
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray made a new array, so clearing the working list does not empty the stored
        // parameters.
        feedBackParameters.clear();
    }

    /**
     * Returns three conditions: ORG_ID equal to the application's org id, STK_QTY > 0, and a
     * STORE_ID subquery bound first to custId and then to orgId, the order of its two
     * placeholders. BeanUtils reads custId as a String. Any failure is logged and null is
     * returned, and setup then builds no fixed clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            String orgId = applicationHome.getOrgId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            CriteriaItem qtyCriteriaItem = new CriteriaItem("STK_QTY > 0");
            criteriaItems.add(qtyCriteriaItem);
            String custId = BeanUtils.getProperty(destinationBean, TrnFromInvStoreAttrConsignmentDBT.PROPERTY_CUST_ID);
            CriteriaItem custIdCriteriaItem = new CriteriaItem("STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORE_TYPE = 'C' AND ACC_ID = ? AND ORG_ID = ?)");
            custIdCriteriaItem.addValue(custId);
            custIdCriteriaItem.addValue(orgId);
            criteriaItems.add(custIdCriteriaItem);
            return criteriaItems;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
        }
        return null;
    }
}
