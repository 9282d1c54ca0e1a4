/*
 * Builds the prepared SQL and its parameters for reading DocUndopostLog rows through the buffering
 * thread. setup combines mandatory filters taken from the application home with the block's own
 * criteria, then appends an ordering. Parameter values go into one list in the same order their
 * clauses are built, so the placeholders and the parameter array line up.
 */
package com.solrolin.app.undopostlog;

import com.bririren.beans.DocUndopostLog;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.util.ArrayList;
import java.util.List;

public class DocUndopostLogDBT extends DatabaseBufferingThread {

    public void setup() {
        // Only a non-null true value switches the block criteria from AND joining to OR joining.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no org or user to filter on, so setup returns
        // before setting any statement fields.
        if (applicationHome == null) {
            return;
        }

        List<Object> feedBackParameters = new ArrayList<>();
        String preloadedClause;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // The mandatory clause is built first so that its parameter values come before those
            // of the block criteria in feedBackParameters.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        // Joining the two clauses with AND means the block criteria, even when ORed among
        // themselves, can only narrow the mandatory filter.
        String connectedClause = SQLUtility.connectClausesWithAnds(new String[] {
            mandatoryClause,
            preloadedClause
        });
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(DocUndopostLog.class, null, connectedClause);
        // The default order columns apply only when the block supplies no order items; otherwise
        // the block's order is used.
        super.preparedStatementSQL += super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {
            "docDate",
            "docId",
            "lineNo",
            "appCode"
        }, new boolean[] {
            false,
            true
        }) : SQLUtility.toOrderBy(super.getOrderItems());
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * The org filter is always added; admins get only that filter, and the location subquery binds
     * userId to its single placeholder.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        List<CriteriaItem> criteriaItems = new ArrayList<>();
        String orgId = applicationHome.getOrgId();
        String userId = applicationHome.getUserId();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("orgId", String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(orgId);
        criteriaItems.add(orgIdCriteriaItem);
        boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);
        if (isAdmin) {
            return criteriaItems;
        } else {
            // non-admin users are limited to their own locations when DOCLOCCONT is on
            String docloccontSetting = EpbCommonQueryUtility.getSetting("DOCLOCCONT");
            if ("Y".equals(docloccontSetting)) {
                CriteriaItem locIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT F.LOC_ID FROM EP_USER_LOC F WHERE F.USER_ID = ?)");
                locIdCriteriaItem.addValue(userId);
                criteriaItems.add(locIdCriteriaItem);
            }
            return criteriaItems;
        }
    }

    public DocUndopostLogDBT(Block block) {
        super(block);
    }
}
