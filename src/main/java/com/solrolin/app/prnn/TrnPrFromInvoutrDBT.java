/*
 * Builds the parameterised query for the stock-out request source list. Rows are limited to
 * locations that EP_LOC assigns to the user's organisation, then narrowed by the user's criteria
 * and ordered. setup only fills the statement SQL and its parameters, and it sets neither when the
 * application home or the destination bean is missing.
 */
package com.solrolin.app.prnn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.TransferAction;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stock out requests of the current organisation as the source of a transfer into the destination
 * document, with the criteria the user gives.
 */
public class TrnPrFromInvoutrDBT extends DatabaseBufferingThread {

    /**
     * This bean property orders the rows when the user picks no order.
     */
    private static final String PROPERTY_REC_KEY = "recKey";

    public TrnPrFromInvoutrDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        final ApplicationHome applicationHome = super.findApplicationHome();
        // The destination bean is read only to check that a transfer is under way.
        final Object destinationBean = super.findValueIn("destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
        if (applicationHome == null || destinationBean == null) {
            return;
        }
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // The organisation's parameter comes first, as its clause does.
        final CriteriaItem orgIdCriteriaItem = new CriteriaItem("LOC_ID IN (SELECT LOC_ID FROM EP_LOC WHERE ORG_ID = ?)");
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        final String mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{orgIdCriteriaItem}, feedBackParameters);
        // Any values from the user's criteria are appended after the organisation id, matching the
        // placeholder order in the joined clause.
        final String preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        final String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // With no order items the rows are ordered by recKey alone. Any user order items replace
        // that default entirely.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getTemplateClass(), null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray makes a new array, so clearing the list on the next line leaves the statement
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
