package com.solrolin.app.sinvn;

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

public class TrnSinvFromGrCostDistDBT extends DatabaseBufferingThread {

    /**
     * Does nothing when the application home or destinationBean is absent. The shared parameter
     * list receives the mandatory values before the user criteria values, which is the same order
     * as the two clauses in the joined filter.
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
        // A null list, which the builder returns after an error, or an empty one leaves
        // sqlMandatory null, so only the user criteria filter the rows.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            sqlMandatory = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String sqlInFilter = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String sqlFilter = SQLUtility.connectClausesWithAnds(new String[]{sqlMandatory, sqlInFilter});
        super.local = false;
        // The default order, used when no order items are set, is docDate, docId and lineNo, with
        // the direction flags false, true and true passed as given.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, sqlFilter) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, LINE_NO}, new boolean[]{false, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Values go in clause order: orgId, then orgId and locId for the subquery, then the strings E
     * and F, then the Character S. Any Throwable is logged and yields null.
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
                CriteriaItem criteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                criteriaItem.addValue("E");
                criteriaItem.addValue("F");
                criteriaItems.add(criteriaItem);
            }
            {
                CriteriaItem criteriaItem = new CriteriaItem("LINE_TYPE = ? ");
                // This value is passed as a Character, unlike the status values above, which are
                // Strings.
                criteriaItem.addValue(new Character('S'));
                criteriaItems.add(criteriaItem);
            }
            return criteriaItems;
        } catch (Throwable t) {
            TrnSinvFromGrCostDistDBT.LOG.error("error getting mandatory criteria items", t);
            return null;
        }
    }
    private static final Log LOG = LogFactory.getLog(TrnSinvFromGrCostDistDBT.class);
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";

    public TrnSinvFromGrCostDistDBT(Block block) {
        super(block);
    }
}
