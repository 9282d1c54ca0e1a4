/*
 * Builds, in setup, the SQL and parameters that load the source rows for a transfer. It first
 * locates the application home and the destination bean, and sets nothing when either is missing.
 * Otherwise it turns the mandatory criteria into one clause and the user's criteria into another.
 * Both clauses add their values to one list, in the same order in which the two clauses are
 * joined. It then stores the SQL text, the ordering and the parameter array on the superclass
 * fields.
 */
package com.solrolin.app.sinvn;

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

/**
 * Buffers the open receivable and payable items offered for transfer: those of the current organisation whose
 * account is the destination bean's supplier, in the destination bean's currency.
 */
public class TrnFromArapdtlDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromArapdtlDBT.class);

    private static final String DOC_ID = "docId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";

    public TrnFromArapdtlDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // With either object missing, the SQL and parameter fields are left untouched.
        if (applicationHome != null && destinationBean != null) {
            List<Object> feedBackParameters = new ArrayList<Object>();

            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
            String mandatoryClause;
            // A null list from a failed lookup leaves mandatoryClause null, so only the preloaded
            // criteria shape the WHERE clause.
            if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = null;
            } else {
                // Mandatory values enter feedBackParameters before the preloaded ones, matching
                // the order of the clauses joined below. Reversing either order would misalign
                // values with their ? placeholders.
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            }

            String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);

            String finalClause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryClause, preloadedClause});

            super.local = false;
            // Orders by docId when no order items are set, otherwise by the order items given.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, finalClause)
                    + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {DOC_ID}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();

            // Clearing is harmless here, because toArray has already copied the values into a new
            // array.
            feedBackParameters.clear();
        }
    }

    /**
     * Any failure, such as a missing property, is logged and yields null, never a partial list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem criteriaItem;
            // Three fixed conditions: ORG_ID gets the current organisation, ACC_ID gets the bean's
            // suppId, and CURR_ID gets its currId.
            criteriaItem = new CriteriaItem("ORG_ID = ? ");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("ACC_ID = ? ");
            // BeanUtils.getProperty returns the value as a String, and a missing property throws,
            // which the catch below turns into null.
            criteriaItem.addValue(BeanUtils.getProperty(destinationBean, PROPERTY_SUPP_ID));
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("CURR_ID = ? ");
            criteriaItem.addValue(BeanUtils.getProperty(destinationBean, PROPERTY_CURR_ID));
            criteriaItems.add(criteriaItem);
            return criteriaItems;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }
}
