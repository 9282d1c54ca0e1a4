package com.solrolin.app.replacern;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Lists the open REPLACET lines that can be transferred into the destination document: those of the
 * current organisation and of the destination's customer, with an active status.
 */
public class TrnReplacerFromReplacetDBT extends DatabaseBufferingThread {

    /**
     * Errors from reading the destination or the setting are logged here before setup gives up.
     */
    private final static Log LOG = LogFactory.getLog(TrnReplacerFromReplacetDBT.class);

    private final static String DOC_DATE = "docDate";
    private final static String DOC_ID = "docId";
    private final static String LINE_NO = "lineNo";
    private final static String PROPERTY_CUST_ID = "custId";

    public TrnReplacerFromReplacetDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The destination document bean comes from the transfer action's context; its custId
        // limits the REPLACET lines to that customer.
        final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        // If either is missing, setup returns before any SQL or parameters are assigned.
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        // Mandatory values are added first, then block values, matching the order of the "?"
        // marks in the combined clause.
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Returns null when reading the destination or the setting fails, and never returns an
        // empty list.
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome, destinationBean);
        final String mandatoryWhereClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            // Without the mandatory limits no SQL or parameters are assigned.
            return;
        } else {
            // The mandatory values come first: organisation, one or two status values, then
            // customer. That is three values with TRNINACTIVDOC "N" and four otherwise.
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        // The block's criteria append their values after the mandatory ones, in the same list.
        final String whereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String combinedWhereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryWhereClause, whereClause});
        super.local = false;
        // The default sort is docDate descending, then docId and lineNo.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, combinedWhereClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, LINE_NO}, new boolean[]{false, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The values are already in the array, so clearing the list leaves them intact.
        feedBackParameters.clear();
    }

    /**
     * The organisation, the status (E only when TRNINACTIVDOC is "N", else E or F) and the
     * destination's customer; null when reading the destination fails.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome, Object destinationBean) {
        try {
            final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            // The setting is read on every setup, so a change applies to the next query.
            final String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
            // Each item is a raw column clause; its values bind in the order addValue is called.
            CriteriaItem criteriaItem = new CriteriaItem("ORG_ID = ? ");
            criteriaItem.addValue(applicationHome.getOrgId());
            criteriaItems.add(criteriaItem);
            // Only an exact "N" narrows the status to E. A missing or any other setting also
            // admits F.
            if ("N".equals(trninactivdocSetting)) {
                criteriaItem = new CriteriaItem("STATUS_FLG = ? ");
                criteriaItem.addValue("E");
            } else {
                criteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                criteriaItem.addValue("E");
                criteriaItem.addValue("F");
            }
            criteriaItems.add(criteriaItem);
            criteriaItem = new CriteriaItem("CUST_ID = ? ");
            // A bean without a readable custId throws here and ends as a logged null.
            criteriaItem.addValue(BeanUtils.getProperty(destinationBean, PROPERTY_CUST_ID));
            criteriaItems.add(criteriaItem);
            return criteriaItems;
        } catch (Throwable ex) {
            LOG.error("error getting mandatory criteria items", ex);
            return null;
        }
    }
}
