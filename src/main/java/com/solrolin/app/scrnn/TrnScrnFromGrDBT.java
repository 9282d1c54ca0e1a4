/*
 * Builds the prepared SQL and its bind parameters for loading rows into a block, filtered by the
 * transfer action's destination bean. setup reads the application home and the destination bean
 * from the transfer-action context and returns early if either is missing.
 * getMandatoryCriteriaItems then builds the org, store, status, supplier, currency, tax and
 * tax-rate filters. setup joins those filters with the thread's own criteria using AND, appends an
 * ORDER BY, and stores the SQL and parameters in the fields the base class reads. If
 * getMandatoryCriteriaItems fails it returns null, and setup leaves the statement fields unset.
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

/**
 * The mandatory selection criteria items of the source documents are as
 * follow: *org_id, *storeId, *suppId, *currId, *taxId, *taxRate, statusFlg
 */

public class TrnScrnFromGrDBT extends DatabaseBufferingThread {
    
    private final static Log LOG = LogFactory.getLog(TrnScrnFromGrDBT.class);

    private static final String DOC_DATE = "docDate",
            DOC_ID = "docId",
            LINE_NO = "lineNo";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_RATE = "taxRate";

    public TrnScrnFromGrDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final ApplicationHome home = super.findApplicationHome();
        final Object transferActionDestinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // If either value is null, setup returns before building any SQL, and the statement fields
        // keep whatever values they already held.
        if (home == null || transferActionDestinationBean == null) {
            return;
        }

        String sql;
        List<CriteriaItem> initCriteria = getMandatoryCriteriaItems(home, transferActionDestinationBean);
        // A null list means getMandatoryCriteriaItems caught an error that it has already logged.
        if (initCriteria == null) {
            return;
        }
        
        Object[] parameters;
        if (initCriteria != null && !initCriteria.isEmpty()) {
            List<Object> params = new ArrayList<Object>();
            // Placeholder values go into params in clause order: the mandatory values first, then
            // the predefined ones. For example: orgId, orgId, locId, "E", suppId, currId, taxId,
            // taxRate, then the block's own criteria values. That matches the order of the
            // placeholders in the joined clause.
            String initClause = SQLUtility.toClauseWithAnds(initCriteria.toArray(new CriteriaItem[] {}), params);
            initCriteria.clear();
            String predefinedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), params);
            initClause = SQLUtility.connectClausesWithAnds(new String[] { initClause, predefinedClause });

            sql = SQLUtility.toSQL(super.getTemplateClass(), null, initClause);
            parameters = params.toArray();
            // toArray has already copied the values into a new array, so clearing params leaves
            // parameters intact.
            params.clear();
        } else {
            List<Object> params = new ArrayList<Object>();
            String predefinedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), params);
            String initClause = SQLUtility.connectClausesWithAnds(new String[] { null, predefinedClause });
            sql = SQLUtility.toSQL(super.getTemplateClass(), null, initClause);
            parameters = params.toArray();
            params.clear();
        }
        super.local = false;

        final String orderBy;
        // Without explicit order items, rows are ordered by docDate, docId, then lineNo, and each
        // boolean applies to the column in the same position.
        if (super.getOrderItems().length == 0) {
            orderBy = SQLUtility.toOrderBy(new String[] { TrnScrnFromGrDBT.DOC_DATE, TrnScrnFromGrDBT.DOC_ID, TrnScrnFromGrDBT.LINE_NO }, new boolean[] { false, true, true });
        } else {
           orderBy = SQLUtility.toOrderBy(super.getOrderItems());
        }
        // The ORDER BY is appended after the WHERE clause that toSQL produced.
        sql += orderBy;
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = parameters;
    }

    /**
     * Any Throwable is caught, for example a missing bean property, a null taxRate (new
     * BigDecimal(null) throws NullPointerException) or a non-numeric taxRate. The error is logged
     * and null is returned so that setup stops.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome home, Object transferActionDestinationBean) {
        try {
            List<CriteriaItem> criterias = new ArrayList<CriteriaItem>();
            //check TRNINACTIVDOC setting
            String setting = BusinessUtility.getSetting("TRNINACTIVDOC");
            //org
            String orgId = home.getOrgId();
            String locId = home.getLocId();
            CriteriaItem orgIdCi = new CriteriaItem("ORG_ID = ? ");
            orgIdCi.addValue(orgId);
            criterias.add(orgIdCi);
            // The subquery binds orgId and then locId to its two placeholders. It admits only
            // stores with status 'A' that are linked to the current location and whose type is
            // neither 'I' nor 'W'.
            CriteriaItem storeCi = new CriteriaItem("STORE_ID IN (SELECT A.STORE_ID FROM STOREMAS A, STOREMAS_LOC B WHERE A.ORG_ID = ? AND A.STATUS_FLG = 'A' AND A.STORE_ID = B.STORE_ID AND B.LOC_ID = ?  AND A.STORE_TYPE NOT IN ('I', 'W'))");
            storeCi.addValue(orgId);
            storeCi.addValue(locId);
            criterias.add(storeCi);
            // Only the exact value "N" limits rows to status "E". Any other value, including a
            // null setting, also admits "F".
            if ("N".equals(setting)) {
                //status
                CriteriaItem statusFlgCi = new CriteriaItem("STATUS_FLG = ? ");
                statusFlgCi.addValue("E");
                criterias.add(statusFlgCi); 
            } else {
                //status
                CriteriaItem statusFlgCi = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                statusFlgCi.addValue("E");
                statusFlgCi.addValue("F");
                criterias.add(statusFlgCi);
            }
            //suppId
            String suppId = BeanUtils.getProperty(transferActionDestinationBean, PROPERTY_SUPP_ID);
            CriteriaItem custIdCi = new CriteriaItem("SUPP_ID = ? ");
            custIdCi.addValue(suppId);
            criterias.add(custIdCi);
            //currId
            String currId = BeanUtils.getProperty(transferActionDestinationBean, PROPERTY_CURR_ID);
            CriteriaItem currIdCi = new CriteriaItem("CURR_ID = ? ");
            currIdCi.addValue(currId);
            criterias.add(currIdCi);
            //taxId
            String taxId = BeanUtils.getProperty(transferActionDestinationBean, PROPERTY_TAX_ID);
            CriteriaItem taxIdCi = new CriteriaItem("TAX_ID = ? ");
            taxIdCi.addValue(taxId);
            criterias.add(taxIdCi);
            //taxRate
            BigDecimal taxRate = new BigDecimal(BeanUtils.getProperty(transferActionDestinationBean, PROPERTY_TAX_RATE));
            CriteriaItem taxRateCi = new CriteriaItem("TAX_RATE = ? ");
            taxRateCi.addValue(taxRate);
            criterias.add(taxRateCi);

            return criterias;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }
}
