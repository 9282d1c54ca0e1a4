/*
 * Builds the parameterized SQL query and its bound values for a database buffering thread over the
 * block's template class, during setup. The rows are limited to the current organization, to
 * stores linked to the current location, to a status filter and to the supplier, currency, tax id
 * and tax rate read from the transfer action's destination bean. These mandatory conditions are
 * joined by AND with the block's own criteria items. Ordering comes from the user's order items or
 * else from a fixed doc date, doc id and line number order. If the home, the bean or the mandatory
 * criteria are unavailable, setup returns early and sets nothing.
 */
package com.solrolin.app.rnsrn;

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

public class TrnRnsrFromGrDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnRnsrFromGrDBT.class);
    /**
     * These three column names are passed together to toOrderBy as the fallback sort keys.
     */
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    /**
     * These property names are read from the destination bean by reflection through BeanUtils, so
     * the bean must expose matching getters.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_RATE = "taxRate";

    public TrnRnsrFromGrDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome;
        Object destinationBean;
        applicationHome = super.findApplicationHome();
        destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // Returning here leaves preparedStatementSQL and preparedStatementParameters untouched.
        if ((applicationHome == null) || (destinationBean == null)) {
            return;
        }
        {
            // One list gathers the bound values of both clauses. The mandatory clause is rendered
            // before the preloaded one, matching their order when joined below, so each value
            // lines up with its placeholder.
            List<Object> feedBackParameters = new ArrayList<Object>();
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
            if (mandatoryCriteriaItems == null) {
                return;
            }
            String mandatoryClause;
            // With the shown helper, a non-null list always holds at least six items, so this
            // null-clause branch is reached only if that helper changes.
            if (mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = null;
            } else {
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            }
            {
                String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
                String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
                super.local = false;
                // default ordering when the user has chosen none
                String orderfield = "";
                if (super.getOrderItems().length == 0) {
                    // The boolean array pairs with the field array by position, one flag per sort
                    // field.
                    orderfield = SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, LINE_NO}, new boolean[]{false, true, true});
                } else {
                    orderfield = SQLUtility.toOrderBy(super.getOrderItems());
                }
                // The ORDER BY text is appended after the generated statement, so it follows the
                // combined WHERE clause.
                super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) + orderfield;
                // toArray builds a new array, so clearing the list afterwards does not empty the
                // stored parameters.
                super.preparedStatementParameters = feedBackParameters.toArray();
                feedBackParameters.clear();
            }
        }
    }

    /**
     * On any failure, such as a missing or non-numeric tax rate on the destination bean, this logs
     * and returns null. Setup then returns and leaves the statement SQL and parameters unset.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // The setting decides the status filter below: "N" keeps only status E, while any
            // other value, including null, allows E and F.
            String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            {
                CriteriaItem criteriaItem = new CriteriaItem("ORG_ID = ? ");
                criteriaItem.addValue(orgId);
                criteriaItems.add(criteriaItem);
            }
            {
                // This subquery has two placeholders, filled in order with the organization id and
                // then the location id.
                CriteriaItem criteriaItem = new CriteriaItem("STORE_ID IN (SELECT A.STORE_ID FROM STOREMAS A, STOREMAS_LOC B WHERE A.ORG_ID = ? AND A.STATUS_FLG = 'A' AND A.STORE_ID = B.STORE_ID AND B.LOC_ID = ?  AND A.STORE_TYPE NOT IN ('I', 'W'))");
                criteriaItem.addValue(orgId);
                criteriaItem.addValue(locId);
                criteriaItems.add(criteriaItem);
            }
            // Calling equals on the literal also handles a null setting without an exception.
            if ("N".equals(trninactivdocSetting)) {
                CriteriaItem criteriaItem = new CriteriaItem("STATUS_FLG = ? ");
                criteriaItem.addValue("E");
                criteriaItems.add(criteriaItem);
            } else {
                CriteriaItem criteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                criteriaItem.addValue("E");
                criteriaItem.addValue("F");
                criteriaItems.add(criteriaItem);
            }
            {
                // A missing property makes BeanUtils throw, and the catch below turns that into a
                // null result.
                String suppId = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
                CriteriaItem criteriaItem = new CriteriaItem("SUPP_ID = ? ");
                criteriaItem.addValue(suppId);
                criteriaItems.add(criteriaItem);
            }
            {
                String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                CriteriaItem criteriaItem = new CriteriaItem("CURR_ID = ? ");
                criteriaItem.addValue(currId);
                criteriaItems.add(criteriaItem);
            }
            {
                String taxId = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_ID);
                CriteriaItem criteriaItem = new CriteriaItem("TAX_ID = ? ");
                criteriaItem.addValue(taxId);
                criteriaItems.add(criteriaItem);
            }
            {
                // The rate is bound as a BigDecimal built from the bean's string value. For
                // example, "7.5" becomes 7.5, and a null value fails in the BigDecimal
                // constructor.
                BigDecimal taxRate = new BigDecimal(BeanUtils.getProperty(destinationBean, PROPERTY_TAX_RATE));
                CriteriaItem criteriaItem = new CriteriaItem("TAX_RATE = ? ");
                criteriaItem.addValue(taxRate);
                criteriaItems.add(criteriaItem);
            }
            return criteriaItems;
        } catch (Throwable throwable) {
            LOG.error("error getting mandatory criteria items", throwable);
            return null;
        }
    }
}
