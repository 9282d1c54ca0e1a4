/*
 * Builds the prepared SQL that lists billing lines for a transfer into a goods received note.
 * setup reads the application home and the transfer action's destination bean. It places the
 * mandatory filters from getMandatoryCriteriaItems before the user's criteria, then stores the SQL
 * and its parameters on the superclass. If the home, the bean or the mandatory filters are
 * missing, setup returns early and sets no SQL.
 */
package com.solrolin.app.grn;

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
 * The billing lines a goods received note can take: those of the home org, of the supplier and
 * currency of the destination header, entered (or final too, unless TRNINACTIVDOC is "N").
 */
public class TrnGrFromBillingDBT extends DatabaseBufferingThread {

    private final static Log LOG = LogFactory.getLog(TrnGrFromBillingDBT.class);
    /**
     * docDate, docId and lineNo name the columns of the default sort.
     */
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    /**
     * Property names read from the destination bean through BeanUtils.
     */
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_CURR_ID = "currId";

    public TrnGrFromBillingDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final ApplicationHome home = super.findApplicationHome();
        // The destination bean is the note header being filled, and its supplier and currency
        // narrow the source rows.
        final Object transferActionDestinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (home == null || transferActionDestinationBean == null) {
            return;
        }
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(home, transferActionDestinationBean);
        // Without the mandatory filters nothing is offered.
        if (mandatoryCriteriaItems == null) {
            return;
        }
        final List<Object> parameters = new ArrayList<Object>();
        // The mandatory parameters come first, matching the order of the placeholders.
        final String mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameters);
        // The clause text already holds the placeholders and the list has already fed its values
        // into parameters, so the items are no longer needed.
        mandatoryCriteriaItems.clear();
        // The user's criteria append their values after the mandatory ones, in the same order as
        // their placeholders in the combined clause.
        final String predefinedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), parameters);
        super.local = false;
        // Without user sort items, the order is docDate, docId, lineNo, with flags false, true,
        // true passed to toOrderBy. Any user order items replace this default entirely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, predefinedClause}))
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, LINE_NO}, new boolean[]{false, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values, so the clear on the next line leaves the statement parameters
        // intact.
        super.preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    /**
     * Builds the filters the source rows must always match; logs and returns null on a failure.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome home, Object transferActionDestinationBean) {
        // Any Throwable is caught, including one from a missing or unreadable bean property.
        try {
            List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
            CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ? ");
            orgIdCriteriaItem.addValue(home.getOrgId());
            criteriaItems.add(orgIdCriteriaItem);
            // Only the exact setting "N" limits rows to status E. Any other value, null included,
            // allows E and F.
            if ("N".equals(BusinessUtility.getSetting("TRNINACTIVDOC"))) {
                CriteriaItem statusFlgCriteriaItem = new CriteriaItem("STATUS_FLG = ? ");
                statusFlgCriteriaItem.addValue("E");
                criteriaItems.add(statusFlgCriteriaItem);
            } else {
                CriteriaItem statusFlgCriteriaItem = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                statusFlgCriteriaItem.addValue("E");
                statusFlgCriteriaItem.addValue("F");
                criteriaItems.add(statusFlgCriteriaItem);
            }
            CriteriaItem suppIdCriteriaItem = new CriteriaItem("SUPP_ID = ? ");
            // BeanUtils.getProperty returns the property as a String, so the supplier id is bound
            // as text.
            suppIdCriteriaItem.addValue(BeanUtils.getProperty(transferActionDestinationBean, PROPERTY_SUPP_ID));
            criteriaItems.add(suppIdCriteriaItem);
            CriteriaItem currIdCriteriaItem = new CriteriaItem("CURR_ID = ? ");
            currIdCriteriaItem.addValue(BeanUtils.getProperty(transferActionDestinationBean, PROPERTY_CURR_ID));
            criteriaItems.add(currIdCriteriaItem);
            // The order is org, status, supplier, currency: 4 parameters when the setting is "N",
            // otherwise 5.
            return criteriaItems;
        } catch (Throwable t) {
            LOG.error("error getting mandatory criteria items", t);
            // A null here makes setup return without any SQL.
            return null;
        }
    }
}
