/*
 * Builds the SQL text and bound parameters that load DocCheckout rows for a block. setup joins two
 * clauses with AND: mandatory criteria from the first DOCCONTROL value context, always ANDed
 * together, and the block's own criteria, joined with OR when the enquiry's genericMode flag is
 * true and with AND otherwise. Both clause builders receive one shared parameter list, the
 * mandatory clause first.
 */
package com.solrolin.app.doccontrol;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.DocCheckout;

import java.util.ArrayList;
import java.util.List;

public class DocCheckoutDBT extends DatabaseBufferingThread {


    public DocCheckoutDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // A missing flag falls back to FALSE, so the block criteria are ANDed unless genericMode
        // is set.
        Boolean genericMode = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, Boolean.FALSE);
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        String mandatoryClause = null;
        // A null or empty result leaves mandatoryClause null, so only the block criteria filter
        // the query.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Empties the returned list once its clause has been built.
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
            mandatoryClause, preloadedClause});
        super.local = false;
        // With no order items, rows are sorted by docId and then docDate.
        super.preparedStatementSQL = SQLUtility.toSQL(DocCheckout.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docId", "docDate", }, new boolean[]{true, }) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so the clear below leaves the statement parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        List<CriteriaItem> returnValue = null;
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            // Only the first DOCCONTROL context is used. If there is none, this returns null.
            if (valueContext instanceof DOCCONTROL) {
                returnValue = ((DOCCONTROL) valueContext).getMandatoryCriteriaItems();
                break;
            }
        }
        return returnValue;
    }

}
