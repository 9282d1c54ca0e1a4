/*
 * Builds the prepared SELECT that lists rows for transfer into a destination bean. The rows are
 * limited to the home organisation, to the active stores linked to the home location, to allowed
 * status flags, and to the bean's supplier, currency, tax id and tax rate. setup reads the
 * application home and the destination bean from the transfer action context and gets the
 * mandatory criteria from getMandatoryCriteriaItems. It ANDs them with the user's criteria and
 * stores the SQL and bind values in the inherited statement fields. Both clause builders append to
 * one parameter list, so mandatory values come before the user's values.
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

public class TrnSinvFromTrucknoteDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnSinvFromTrucknoteDBT.class);
    /**
     * Property names for the default ORDER BY: docDate, then docId, then lineNo, with the
     * direction flags false, true, true given in setup.
     */
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    /**
     * Bean property names read from the destination bean, so that only rows matching its supplier,
     * currency, tax id and tax rate are listed.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_RATE = "taxRate";

    public TrnSinvFromTrucknoteDBT(Block owner) {
        super(owner);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean",
                TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // Without a home or a destination bean, setup returns and leaves the statement fields
        // unset.
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        // One list gathers the bind values of every clause, in the order their placeholders are
        // emitted, so the array built later lines up with the final SQL.
        List<Object> params = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        String mandatoryClause = null;
        // A null list from a failed lookup yields a clause that matches no rows, so nothing
        // outside the mandatory limits is listed.
        if (mandatoryCriteriaItems == null) {
            mandatoryClause = "1 = 0";
        } else if (!mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), params);
            // The items are no longer needed once their text is in mandatoryClause and their
            // values are in params.
            mandatoryCriteriaItems.clear();
        }

        // The user's criteria are built after the mandatory ones, so their values follow the
        // mandatory values in params.
        String preloadedClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), params);
        String finalClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        local = false;
        // If the user set no sort order, rows come in docDate, docId, lineNo order with the flags
        // false, true, true; any user order replaces this default entirely.
        preparedStatementSQL = SQLUtility.toSQL(getTemplateClass(), null, finalClause) + (getOrderItems().length == 0
                ? SQLUtility.toOrderBy(
                new String[]{DOC_DATE, DOC_ID, LINE_NO},
                new boolean[]{false, true, true})
                : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = params.toArray();
        params.clear();
    }

    /**
     * Returns seven items in a fixed order: org, store subquery, status, supplier, currency, tax
     * id and tax rate. Any throwable while reading settings or bean properties is logged, and the
     * method returns null instead of a partial list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> ret = new ArrayList<CriteriaItem>();
            String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            {
                CriteriaItem criteriaItem = new CriteriaItem("ORG_ID = ? ");
                criteriaItem.addValue(orgId);
                ret.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem(
                        "STORE_ID IN (SELECT A.STORE_ID FROM STOREMAS A, STOREMAS_LOC B WHERE A.ORG_ID = ? AND A.STATUS_FLG = 'A' AND A.STORE_ID = B.STORE_ID AND B.LOC_ID = ?  AND A.STORE_TYPE NOT IN ('I', 'W'))");
                criteriaItem.addValue(orgId);
                criteriaItem.addValue(locId);
                ret.add(criteriaItem);
            }
            // Only the exact value "N" of TRNINACTIVDOC limits rows to status E; any other value,
            // null included, admits both E and F.
            if ("N".equals(trninactivdocSetting)) {
                CriteriaItem criteriaItem = new CriteriaItem("STATUS_FLG = ? ");
                criteriaItem.addValue("E");
                ret.add(criteriaItem);
            } else {
                CriteriaItem criteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                criteriaItem.addValue("E");
                criteriaItem.addValue("F");
                ret.add(criteriaItem);
            }
            {
                // BeanUtils returns each property as a String, so supplier, currency and tax id
                // are bound as text.
                String suppId = BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID);
                CriteriaItem criteriaItem = new CriteriaItem("SUPP_ID = ? ");
                criteriaItem.addValue(suppId);
                ret.add(criteriaItem);
            }
            {
                String currId = BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID);
                CriteriaItem criteriaItem = new CriteriaItem("CURR_ID = ? ");
                criteriaItem.addValue(currId);
                ret.add(criteriaItem);
            }
            {
                String taxId = BeanUtils.getProperty(destinationBean, PROPERTY_TAX_ID);
                CriteriaItem criteriaItem = new CriteriaItem("TAX_ID = ? ");
                criteriaItem.addValue(taxId);
                ret.add(criteriaItem);
            }
            {
                // The tax rate is parsed to BigDecimal so it binds as a number; for example "7.5"
                // becomes 7.5. A null or non-numeric value throws here, and the catch below makes
                // the whole method return null.
                BigDecimal taxRate = new BigDecimal(BeanUtils.getProperty(destinationBean, PROPERTY_TAX_RATE));
                CriteriaItem criteriaItem = new CriteriaItem("TAX_RATE = ? ");
                criteriaItem.addValue(taxRate);
                ret.add(criteriaItem);
            }
            return ret;
        } catch (Throwable ex) {
            LOG.error("error getting mandatory criteria items", ex);
        }
        return null;
    }
}
