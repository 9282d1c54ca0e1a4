/*
 * Prepares the prepared-statement SQL and parameter array that load Ppcard rows for the card
 * block. setup first looks through the value contexts for a PPCARD and turns its mandatory
 * criteria into an AND clause. It then turns the block's own criteria into a second clause and
 * joins the two with AND. One parameter list collects values in clause order, so that each
 * placeholder lines up with its value.
 */
package com.solrolin.app.ppcard;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Ppcard;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the SQL and parameters for Ppcard queries. It joins PPCARD's mandatory criteria with the
 * user's search criteria.
 */
public class PpcardDBT extends DatabaseBufferingThread {

    public void setup() {
        // The enquiry context supplies genericMode, with false passed to findValueIn as the
        // fallback. Null and false both lead to the AND branch below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        {
            List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
            if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
                // Stays null when there is no PPCARD context or it has no mandatory items; only
                // the user clause then carries criteria into the join.
                mandatoryClause = null;
            } else {
                // Mandatory parameters go into feedBackParameters first, as their clause comes
                // first below.
                mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
                mandatoryCriteriaItems.clear();
            }
        }
        String preloadedClause;
        // In generic mode the user's criteria are joined with OR, so a card matches if any one
        // holds; otherwise every one must hold. For example, with two criteria A and B, generic
        // mode yields "A OR B" and normal mode "A AND B", in both cases ANDed with the mandatory
        // clause.
        if ((genericMode == null) || (!genericMode.booleanValue())) {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;
        // With no user ordering, cards sort by ppId.
        super.preparedStatementSQL = SQLUtility.toSQL(Ppcard.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"ppId"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already made a separate array for the statement, so clearing the list does
        // not affect the stored parameters.
        feedBackParameters.clear();
    }

    /**
     * Returns null when no PPCARD is among the value contexts.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // The first PPCARD among the value contexts supplies the items, and any later ones are
        // ignored.
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof PPCARD) {
                return ((PPCARD) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public PpcardDBT(Block block) {
        super(block);
    }
}
