/*
 * Builds the query that loads the rows shown by the TrnFromInvqty transfer action: the current
 * organisation's rows with OPEN_QTY above zero, narrowed by the user's criteria and sorted by
 * stkId unless the user chose an order. setup needs both the application home and the
 * destinationBean from the transfer action context, but only the org id from the home shapes the
 * query. The SQL text and bind values are stored on the base thread's fields.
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromInvqtyDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromInvqtyDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";

    public TrnFromInvqtyDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        super.findValueIn("destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        // Bind values from the fixed clause and then the user's clause are added to this one list,
        // the same order in which the two clauses are joined.
        List<Object> feedBackParameters = new ArrayList<>();
        /**
         * mandatory criteria items for items which has open qty > 0 for the input org id
         */
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        // getMandatoryCriteriaItems takes only the application home, so no value from the
        // destination bean filters these rows.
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
        super.local = false;
        /**
         * final sql
         */
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{TrnFromInvqtyDBT.PROPERTY_STK_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        /**
         * final parameters
         */
        super.preparedStatementParameters = feedBackParameters.toArray();
        // Clearing the working list is safe because toArray copied the values into the stored
        // array.
        feedBackParameters.clear();
    }

    /**
     * Returns ORG_ID = ?, bound to the application's org id, and the literal OPEN_QTY > 0 with no
     * bind value. Any failure is logged and null is returned, and setup then builds no fixed
     * clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            String orgId = applicationHome.getOrgId();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            CriteriaItem openQtyCriteriaItem = new CriteriaItem("OPEN_QTY > 0 ");
            criteriaItems.add(openQtyCriteriaItem);
            return criteriaItems;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
        }
        return null;
    }
}
