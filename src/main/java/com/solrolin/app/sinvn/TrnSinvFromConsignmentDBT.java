package com.solrolin.app.sinvn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnSinvFromConsignmentDBT extends DatabaseBufferingThread {

    /**
     * Returns without setting the statement when either the application home or the transfer
     * action's destinationBean can't be found. Otherwise one parameter list is passed first to the
     * mandatory clause builder and then to the user criteria builder. This matches the order in
     * which the two clauses are joined, so the values line up with the placeholders.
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
        // When the list is null or empty, sqlMandatory stays null and the filter comes from the
        // user criteria alone.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            sqlMandatory = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String sqlInFilter = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String sqlFilter = SQLUtility.connectClausesWithAnds(new String[]{sqlMandatory, sqlInFilter});
        super.local = false;
        // When no order items are chosen, rows sort by stkId and then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, sqlFilter) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{STK_ID, REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values into a new array, so clearing the list leaves
        // preparedStatementParameters intact.
        feedBackParameters.clear();
    }

    /**
     * Any Throwable while building is logged and turned into a null return. For orgId O1 and locId
     * L1, the values added are O1 for the ORG_ID clause, then O1 and L1 for the store subquery, in
     * that order.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList();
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
            {
                CriteriaItem criteriaItem = new CriteriaItem("stkQty", BigDecimal.class);
                criteriaItem.setKeyWord("<>");
                criteriaItem.setValue(BigDecimal.ZERO);
                criteriaItems.add(criteriaItem);
            }
            return criteriaItems;
        } catch (Throwable t) {
            TrnSinvFromConsignmentDBT.LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(TrnSinvFromConsignmentDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String STK_ID = "stkId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_DOC_DATE = "docDate";

    public TrnSinvFromConsignmentDBT(Block block) {
        super(block);
    }
}
