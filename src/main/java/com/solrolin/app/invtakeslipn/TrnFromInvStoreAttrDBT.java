/*
 * Builds the SQL and bound parameters this loader runs. setup looks up the application home and
 * the destination bean in the transfer action's context. It joins a mandatory clause from
 * getMandatoryCriteriaItems with a clause from the inherited criteria items, then stores the
 * statement, its parameters and its ordering in superclass fields. If either lookup returns null,
 * setup leaves those fields untouched.
 */
package com.solrolin.app.invtakeslipn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.UserAccessControl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnFromInvStoreAttrDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome != null && destinationBean != null) {
            // Both clauses append their ? values to this one list, mandatory values first, so
            // parameter order matches placeholder order in the combined clause. Example: org id A
            // plus one inherited item with value B gives parameters [A, B].
            java.util.List<Object> feedBackParameters = new java.util.ArrayList<Object>();
            java.util.List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
            String mandatoryClause;
            if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
                mandatoryCriteriaItems.clear();
            } else {
                // Reached only when getMandatoryCriteriaItems failed and returned null, since on
                // success its list always holds the org item.
                mandatoryClause = null;
            }

            String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
            
            String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
                        mandatoryClause, preloadedClause
                    });
            super.local = false;
            // When no inherited order items exist, rows are sorted by stkId ascending; otherwise
            // the inherited order items decide the order.
            super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));

            super.preparedStatementParameters = feedBackParameters.toArray();
            feedBackParameters.clear();
        }
    }

    private java.util.List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            java.util.List<CriteriaItem> criteriaItems = new java.util.ArrayList<CriteriaItem>();

            String orgId = applicationHome.getOrgId();

            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
            orgIdCriteriaItem.addValue(orgId);
            criteriaItems.add(orgIdCriteriaItem);


            // Keeps only rows with a positive stock quantity; this item binds no value.
            CriteriaItem qtyCriteriaItem = new CriteriaItem("STK_QTY > 0");
            criteriaItems.add(qtyCriteriaItem);

            // A stock reference category clause for STKMAS is added only when UserAccessControl
            // returns non-empty text.
            String stkRefCatAccessControlClause = UserAccessControl.getStkRefCatClause(applicationHome, "STKMAS");
            if (stkRefCatAccessControlClause != null && stkRefCatAccessControlClause.length() > 0) {
                CriteriaItem stkRefCatAccessControlCriteriaItem = new CriteriaItem(stkRefCatAccessControlClause);
                criteriaItems.add(stkRefCatAccessControlCriteriaItem);
            }

            return criteriaItems;
        } catch (Throwable throwable) {
            // Any error is logged and null returned, which setup treats as having no mandatory
            // clause.
            LOG.error("error getting mandatory criteria items", throwable);
        }

        return null;
    }
    
    private static final Log LOG = LogFactory.getLog(TrnFromInvStoreAttrDBT.class);
    private static final String PROPERTY_STK_ID = "stkId";
    
    public TrnFromInvStoreAttrDBT(Block block) {
        super(block);
    }
}
