/*
 * Prepares the query for the batch rows offered when transferring into a line. setup reads the
 * destination line bean from the transfer action context and takes its stkId. It then builds raw
 * SQL criteria for org, stock item and positive open quantity, ANDs them with the block's own
 * criteria, and selects from the block's template class. If the home or the line is missing, the
 * stock id is blank, or reading it fails, setup returns without preparing SQL.
 */
package com.solrolin.app.samplein;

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
 * Loads the open inventory quantity rows of the current org (open quantity above zero) of the
 * stock item of the destination line, as the batches TransferFromInvqtyBatchAction assigns to that
 * line.
 */
public class TrnFromInvqtyBatchDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromInvqtyBatchDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";

    public TrnFromInvqtyBatchDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        // The line being filled is looked up by name in the transfer action's context.
        Object destinationLineBean = super.findValueIn("destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // No SQL is prepared unless both the application home and the destination line are
        // present.
        if (applicationHome == null || destinationLineBean == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationLineBean);
        if (mandatoryCriteriaItems == null) {
            return;
        }
        // Values are appended in clause order: the org id, then the stock id, then those of the
        // block's criteria. OPEN_QTY > 0 adds none.
        String mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        mandatoryCriteriaItems.clear();
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // The table comes from the block's template class rather than a fixed entity. With no
        // order items, the rows sort on stkId with the direction flag true.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{TrnFromInvqtyBatchDBT.PROPERTY_STK_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns null when the destination line has no stock item or reading it fails, in which case
     * nothing is loaded.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationLineBean) {
        try {
            // BeanUtils returns the property as a string. A bean without a readable stkId throws,
            // which the catch below logs before returning null.
            String stkId = BeanUtils.getProperty(destinationLineBean, PROPERTY_STK_ID);
            // A blank id, such as "   ", trims to length 0 and returns null, so nothing is loaded.
            if (stkId == null || stkId.trim().length() == 0) {
                return null;
            }
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdCriteriaItem);
            CriteriaItem stkIdCriteriaItem = new CriteriaItem("STK_ID = ? ");
            stkIdCriteriaItem.addValue(stkId);
            criteriaItems.add(stkIdCriteriaItem);
            // This fixed condition has no placeholder, so no value is added.
            CriteriaItem openQtyCriteriaItem = new CriteriaItem("OPEN_QTY > 0 ");
            criteriaItems.add(openQtyCriteriaItem);
            return criteriaItems;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
        }
        return null;
    }
}
