/*
 * Prepares the remote query for PoslineLocal rows. A mandatory ORG_ID filter for the application
 * home's organisation is joined by AND to the block's own criteria. Those criteria are ORed
 * together in generic mode and ANDed otherwise. Nothing is prepared when no application home is
 * found. One parameter list is filled clause by clause, so its values line up with the ? marks of
 * the combined text.
 */
package com.solrolin.app.posb;

import com.bririren.beans.PoslineLocal;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the POS lines of the home organisation that match the user's criteria; the org parameter
 * comes first so it precedes those of the user criteria.
 */
public class PoslineLocalDBT extends DatabaseBufferingThread {

    public PoslineLocalDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // A null result here is handled like false by the generic-mode check below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems(applicationHome);
        String mandatoryClause;
        // With the home found, getMandatoryCriteriaItems returns one item, so this branch builds
        // the ORG_ID clause.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The list is cleared only after its value has been copied into feedBackParameters.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            // In generic mode a row matches when any user criterion holds rather than all, but it
            // must still satisfy the ORG_ID clause.
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // Without order items the documents are listed by date, then record key.
        super.preparedStatementSQL = SQLUtility.toSQL(PoslineLocal.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "masRecKey", "lineNo"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters are the org id first, then each user criterion's values, in the ? order
        // of the combined clause.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * The lines of the home organisation only.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        // A new list is built on each call, because setup clears it after use.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        mandatoryCriteriaItems.add(orgIdCriteriaItem);
        return mandatoryCriteriaItems;
    }
}
