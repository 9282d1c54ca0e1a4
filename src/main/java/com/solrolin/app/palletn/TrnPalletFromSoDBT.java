/*
 * Builds the query behind a transfer into a pallet document, listing source lines from the block's
 * template class. setup runs only when both the application home and a destinationBean in the
 * transfer-action context are found; otherwise no SQL is set. It ANDs the limits from
 * getMandatoryCriteriaItems with the user criteria, collecting the parameters in that order.
 * Unless the block supplies an order, rows come newest document date first, then by document and
 * line number.
 */
package com.solrolin.app.palletn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrnPalletFromSoDBT extends DatabaseBufferingThread {
    
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome != null && destinationBean != null) {
            List<Object> feedbackParameters = new ArrayList<Object>();
            List<CriteriaItem> mandatoryCIs = getMandatoryCriteriaItems(applicationHome, destinationBean);
            String feedbackMandatorySQL = null;
            // If the helper returned null after a failure, or an empty list, the mandatory clause
            // stays null and only the user criteria filter the rows.
            if (mandatoryCIs != null && !mandatoryCIs.isEmpty()) {
                feedbackMandatorySQL = SQLUtility.toClauseWithAnds(mandatoryCIs.toArray(new CriteriaItem[0]), feedbackParameters);
                mandatoryCIs.clear();
            }
            String feedbackPreloadedSQL = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedbackParameters);
            String conditionSQL = SQLUtility.connectClausesWithAnds(new String[] { feedbackMandatorySQL, feedbackPreloadedSQL });            
            super.local = false;
            // The default order is docDate descending, then docId and lineNo ascending, as the
            // false and true flags give.
            super.preparedStatementSQL =
                SQLUtility.toSQL(super.getTemplateClass(), null, conditionSQL) +
                (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[] { DOC_DATE, DOC_ID, LINE_NO }, new boolean[] { false, true, true })
                : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedbackParameters.toArray();
            feedbackParameters.clear();
        }        
    }    
    
    private List<CriteriaItem> getMandatoryCriteriaItems(final ApplicationHome applicationHome, final Object destinationBean) {
        try {
            List<CriteriaItem> cis = new ArrayList<CriteriaItem>();
            final String trninactivdocSetting = BusinessUtility.getSetting("TRNINACTIVDOC");
            final String docloccontsetting = BusinessUtility.getSetting("DOCLOCCONT");
            final String orgId = applicationHome.getOrgId();
            final String userId = applicationHome.getUserId();
            CriteriaItem ci0 = new CriteriaItem("ORG_ID = ? ");
            ci0.addValue(orgId);
            cis.add(ci0);
            // The location limit applies only when DOCLOCCONT is Y and the user is not an admin;
            // it keeps locations linked to the user in EP_USER_LOC.
            if ("Y".equals(docloccontsetting) && (!BusinessUtility.isAdmin(userId))) {
                CriteriaItem ci3 = new CriteriaItem("(LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?))");
                ci3.addValue(userId);
                cis.add(ci3);
            }
            // TRNINACTIVDOC = N allows only status E; any other value, including a missing
            // setting, also allows F.
            if ("N".equals(trninactivdocSetting)) {
                CriteriaItem ci4 = new CriteriaItem("STATUS_FLG = ? ");
                ci4.addValue("E");
                cis.add(ci4);
            } else {
                CriteriaItem ci4 = new CriteriaItem("STATUS_FLG IN (?, ?) ");
                ci4.addValue("E");
                ci4.addValue("F");
                cis.add(ci4);
            }            
            // Hides source lines already referenced by a pallet line, so a line cannot be
            // transferred twice. It relies on the query's table being TRN_PALLET_FROM_SO.
            CriteriaItem ci5 = new CriteriaItem("NOT EXISTS (SELECT 1 FROM PALLETLINE WHERE SRC_LINE_REC_KEY = TRN_PALLET_FROM_SO.LINE_REC_KEY)");
            cis.add(ci5);            
            // Example: a non-admin with DOCLOCCONT Y and TRNINACTIVDOC N gives the parameters
            // orgId, userId, "E", followed by the user criteria values; the NOT EXISTS clause adds
            // none.
            return cis;
        } catch (Throwable t) {
            // Any failure, including a settings lookup, is logged and answered with null instead
            // of being thrown.
            LOG.error("error getting mandatory criteria items", t);            
            return null;
        }
    }
    
    private static final Log LOG = LogFactory.getLog(TrnPalletFromSoDBT.class);
    /**
     * Property names for setup's default order.
     */
    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    private static final String PROPERTY_REC_KEY = "recKey";
    
    public TrnPalletFromSoDBT(final Block block) {
        super(block);
    }
}
