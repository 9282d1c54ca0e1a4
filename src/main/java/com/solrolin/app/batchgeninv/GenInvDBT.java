/*
 * Sets up the query that loads GenInv headers for the enquiry, restricted to the home
 * organisation's orgId. The user's criteria are joined all by AND or, in generic mode, by OR.
 * Without user ordering, rows sort by recKey.
 */
package com.solrolin.app.batchgeninv;

import com.bririren.beans.GenInv;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the invoice generation headers of the home organisation that match the user's criteria.
 */
public class GenInvDBT extends DatabaseBufferingThread {

    private static final String ORG_ID = "orgId";
    private static final String REC_KEY = "recKey";

    @Override
    public void setup() {
        // A missing genericMode value counts as false, so the user's criteria are then ANDed.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final ApplicationHome applicationHome = super.findApplicationHome();
        // Without an application home there is no organisation to filter by, so no query is set.
        if (applicationHome == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem(ORG_ID, String.class);
        orgIdCriteriaItem.setKeyWord("=");
        orgIdCriteriaItem.setValue(applicationHome.getOrgId());
        // The mandatory clause is built first, so its parameter comes first.
        final String mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{orgIdCriteriaItem}, feedBackParameters);
        // Example: orgId ORG1 with user criteria on custId and currId yields parameters in the
        // order ORG1, then the custId value, then the currId value. This matches the placeholders
        // of the mandatory clause followed by the user clause.
        final String preloadedClause = genericMode != null && genericMode
                ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters)
                : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(GenInv.class, null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause}))
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray returns a new array, so clearing the list afterwards leaves these parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public GenInvDBT(Block block) {
        super(block);
    }
}
