/*
 * Prepares the SQL and bound parameters this loader runs. setup reads the application home and
 * destination bean from the transfer action context. If both are found, it ANDs the mandatory org
 * and line-type clause with the clause from the inherited criteria, then stores the SQL,
 * parameters and ordering in superclass fields. The org id is bound twice, ahead of any inherited
 * values.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnSalesFromStkmasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome != null && destinationBean != null) {
            // Parameters collect in placeholder order: the org id twice, then any inherited
            // criterion values.
            java.util.List<Object> feedBackParameters = new java.util.ArrayList<Object>();
            java.util.List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
            String mandatoryClause;
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
                mandatoryCriteriaItems.clear();
            } else {
                mandatoryClause = null;
            }

            String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
                        mandatoryClause, preloadedClause
                    });

            super.local = false;
            // Rows are sorted by stkId ascending unless order items are set.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{STK_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }

    private java.util.List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            java.util.List<CriteriaItem> criteriaItems = new java.util.ArrayList<CriteriaItem>();

            String orgId = applicationHome.getOrgId();

            // Matches rows with no org, an empty org, the current org, or the MAS_ORG_ID recorded
            // in EP_ORG for the current org. The two ? marks are why orgId is added twice.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)");
            orgIdCriteriaItem.addValue(orgId);
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);
            
            // Restricts rows to line type S; this item binds no value.
            CriteriaItem lineTypeCriteriaItem = new CriteriaItem("LINE_TYPE IN ('S')");
            criteriaItems.add(lineTypeCriteriaItem);

            return criteriaItems;
        } catch (Throwable throwable) {
            // Any error is logged and null is returned, which setup treats as having no mandatory
            // clause.
            LOG.error("error getting mandatory criteria items", throwable);
        }

        return null;
    }
    private static final Log LOG = LogFactory.getLog(TrnSalesFromStkmasDBT.class);
    private static final String STK_ID = "stkId";
    
    public TrnSalesFromStkmasDBT(Block block) {
        super(block);
    }
}
