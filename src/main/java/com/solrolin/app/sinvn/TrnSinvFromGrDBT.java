/*
 * Prepares the query for a buffering thread that picks rows matching the destination bean. setup
 * joins mandatory conditions to the user's criteria, adds an ORDER BY, and stores the SQL and its
 * parameters in inherited fields. Besides the organisation and store-location conditions, rows
 * must match the bean's supplier, currency, tax id and tax rate. Which statuses qualify depends on
 * the TRNINACTIVDOC setting. If building the conditions fails, setup stops before any SQL is set.
 */
package com.solrolin.app.sinvn;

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

public class TrnSinvFromGrDBT extends DatabaseBufferingThread {

    /**
     * Leaves the statement unset when the application home or destinationBean is missing, or when
     * the mandatory builder returns null. The mandatory values enter the shared parameter list
     * before the user criteria values, matching the order of the clauses in the joined filter.
     */
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
        String sqlMandatory = null;
        // When building the criteria throws, for example on a missing tax rate, they are null, and
        // no query is prepared.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            sqlMandatory = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String sqlInFilter = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String sqlFilter = SQLUtility.connectClausesWithAnds(new String[]{sqlMandatory, sqlInFilter});
        super.local = false;
        // Without order items, rows sort by docDate, docId and lineNo, with the flags false, true
        // and true.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, sqlFilter) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, LINE_NO}, new boolean[]{false, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // preparedStatementParameters holds its own array made by toArray, so clearing the list
        // does not empty it.
        feedBackParameters.clear();
    }

    /**
     * Reads one setting, the application home's ids and four bean properties, which
     * BeanUtils.getProperty returns as Strings. A missing property or a failing accessor throws;
     * the catch logs it and returns null, which makes setup skip the query. Parameters are added
     * in clause order: orgId; orgId and locId; the status values; suppId; currId; taxId; taxRate.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList();
            // The setting is read on every call, so a change to it takes effect at the next setup.
            String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
            String orgId = applicationHome.getOrgId();
            String loc = applicationHome.getLocId();
            {
                CriteriaItem criteriaItem = new CriteriaItem("ORG_ID = ? ");
                criteriaItem.addValue(orgId);
                criteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("STORE_ID IN (SELECT A.STORE_ID FROM STOREMAS A, STOREMAS_LOC B"
                        + " WHERE A.ORG_ID = ? AND A.STATUS_FLG = 'A' AND A.STORE_ID = B.STORE_ID "
                        + "AND B.LOC_ID = ?  AND A.STORE_TYPE NOT IN (\'I\', 'W'))");
                criteriaItem.addValue(orgId);
                criteriaItem.addValue(loc);
                criteriaItems.add(criteriaItem);
            }
            // Only the exact value "N" narrows the status to E. Any other value, null included,
            // admits both E and F; for example, a setting of "Y" binds E and F to STATUS_FLG IN
            // (?, ?).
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
                // The supplier comes from the destination bean, so only rows for the supplier
                // already on that bean qualify.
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
                // Tax id and tax rate both come from the bean, so a row must agree on both to
                // qualify.
                String taxId = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_ID);
                CriteriaItem criteriaItem = new CriteriaItem("TAX_ID = ? ");
                criteriaItem.addValue(taxId);
                criteriaItems.add(criteriaItem);
            }
            {
                // new BigDecimal throws on a null or non-numeric tax rate. This sends control to
                // the catch, which returns null. Since BigDecimal equality in SQL
                // compares by value, 5 and 5.00 match.
                BigDecimal taxRate = new BigDecimal(BeanUtils.getProperty(destinationBean, PROPERTY_TAX_RATE));
                CriteriaItem criteriaItem = new CriteriaItem("TAX_RATE = ? ");
                criteriaItem.addValue(taxRate);
                criteriaItems.add(criteriaItem);
            }
            return criteriaItems;
        } catch (Throwable t) {
            TrnSinvFromGrDBT.LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(TrnSinvFromGrDBT.class);
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_RATE = "taxRate";

    public TrnSinvFromGrDBT(Block block) {
        super(block);
    }
}
