/*
 * Builds the prepared query that loads Pickdoc rows: the mandatory criteria of a PICKDOC value
 * context and the block's own criteria become two clauses joined by AND. Rows are ordered by date
 * and key unless the block gives an order. setup fills the inherited SQL and parameter fields and
 * does nothing without an application home; getMandatoryCriteriaItems finds the PICKDOC among the
 * value contexts.
 */
package com.solrolin.app.pickdoc;

import com.bririren.beans.Pickdoc;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the documents to pick; the mandatory criteria of PICKDOC come first so their parameters
 * precede those of the user criteria.
 */
public class PickdocDBT extends DatabaseBufferingThread {

    public PickdocDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // In generic mode the user criteria are joined with OR, so a row matching any one of them,
        // say docId or custId, is loaded; otherwise they are joined with AND, so it must match
        // all. A null value counts as not generic.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ApplicationHome applicationHome = super.findApplicationHome();
        // Returns before the SQL and parameters are set.
        if (applicationHome == null) {
            return;
        }
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The returned list is emptied once its clause and parameters have been built.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // Without order items the documents are listed by date, then record key.
        super.preparedStatementSQL = SQLUtility.toSQL(Pickdoc.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "recKey"}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the collected parameters, so clearing the list afterwards leaves the
        // statement's parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * The mandatory criteria of the first PICKDOC context, or null when there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Only the first PICKDOC found is used.
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof PICKDOC) {
                return ((PICKDOC) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
