package com.solrolin.app.invn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads the open receivable items that can be cleared by the invoice: those of the home
 * organisation and of the invoice's customer account, with the criteria the user typed.
 */
public class TrnFromArapdtlDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(TrnFromArapdtlDBT.class);
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_DOC_ID = "docId";

    public TrnFromArapdtlDBT(Block block) {
        super(block);
    }

    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // No SQL is prepared unless both the application home and the destination document are
        // present.
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome, destinationBean);
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Mandatory values are collected before the preloaded ones so the parameter list
            // follows the ? order in the combined clause.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_DOC_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * The home organisation, and the account of the invoice's customer once one is entered.
     * Returns null if building the criteria fails, in which case setup applies only the preloaded
     * criteria.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(orgIdCriteriaItem);
            // a clearing or supplier document has no customer: only its organisation applies
            String custId = PropertyUtils.isReadable(destinationBean, PROPERTY_CUST_ID) ? BeanUtils.getProperty(destinationBean, PROPERTY_CUST_ID) : null;
            if (custId != null && custId.length() != 0) {
                CriteriaItem custIdCriteriaItem = new CriteriaItem("ACC_ID = ? ");
                custIdCriteriaItem.addValue(custId);
                criteriaItems.add(custIdCriteriaItem);
            }
            return criteriaItems;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
        }
        return null;
    }
}
