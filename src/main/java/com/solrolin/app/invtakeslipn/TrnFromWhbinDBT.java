/*
 * Prepares the query that loads warehouse-bin rows; TransferFromWhAction names this class as its
 * loader. setup finds the application home and destination bean in the transfer action context.
 * When both exist, it ANDs an org-id clause with the clause built from the inherited criteria
 * items, then stores the SQL and parameters in superclass fields. The org id is always bound
 * first, ahead of any inherited criterion values.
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

public class TrnFromWhbinDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome != null && destinationBean != null) {
            // Shared parameter list: the org id goes in first, then any values from the inherited
            // criteria, matching the placeholders from left to right.
            java.util.List<Object> feedBackParameters = new java.util.ArrayList<Object>();
            java.util.List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
            String mandatoryClause;
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
                // The list was built only for this call, so it is emptied once its clause and
                // values have been taken.
                mandatoryCriteriaItems.clear();
            } else {
                mandatoryClause = null;
            }

            String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
                        mandatoryClause, preloadedClause
                    });

            super.local = false;
            // The default order is stkId ascending when no order items are set.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }

    private java.util.List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            java.util.List<CriteriaItem> criteriaItems = new java.util.ArrayList<CriteriaItem>();

            String orgId = applicationHome.getOrgId();

            // The only mandatory criterion restricts rows to the current application org; its
            // single ? is bound to orgId.
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);

            return criteriaItems;
        } catch (Throwable throwable) {
            // A failure while reading the org id is logged and yields null, so setup builds no
            // mandatory clause.
            LOG.error("error getting mandatory criteria items", throwable);
        }

        return null;
    }
    private static final Log LOG = LogFactory.getLog(TrnFromWhbinDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_WH_ID ="whId";

    public TrnFromWhbinDBT(Block block) {
        super(block);
    }
}
