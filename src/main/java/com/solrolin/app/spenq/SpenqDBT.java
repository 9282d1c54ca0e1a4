/*
 * Builds the SQL query and bind parameters that load Spenq records for an enquiry block. Mandatory
 * criteria come from an SPENQ value context and are joined with AND. The block's own criteria are
 * joined with OR in generic mode and with AND otherwise. Both clauses are then joined with AND.
 * Unless the block sets an order, rows are sorted by docDate and then docId. setup stores the SQL
 * text and parameter array in inherited fields for the buffering thread to run.
 */
package com.solrolin.app.spenq;

import com.bririren.beans.Spenq;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SpenqDBT extends DatabaseBufferingThread {

    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";

    public void setup() {
        // Reads the genericMode flag from the enquiry context, falling back to false when it is
        // absent.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // Collects bind values in the order the clauses are built, mandatory first and then
        // preloaded, so they line up with the placeholders in the final SQL.
        List<Object> feedBackParameters = new ArrayList<Object>();

        String mandatoryWhereClause;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryWhereClause = null;
        } else {
            mandatoryWhereClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The mandatory items are cleared once they have been turned into SQL text and
            // parameters.
            mandatoryCriteriaItems.clear();
        }

        String preloadedWhereClause;
        if (genericMode != null && genericMode) {
            preloadedWhereClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedWhereClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        // Joins both clauses with AND; a null mandatory clause comes from an absent or empty list.
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{
                    mandatoryWhereClause,
                    preloadedWhereClause
                });

        super.local = false;
        // With no order items set on the block, the query falls back to sorting by docDate and
        // then docId.
        super.preparedStatementSQL = new StringBuilder().
                append(SQLUtility.toSQL(Spenq.class, null, whereClause)).
                append(super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{SpenqDBT.DOC_DATE, SpenqDBT.DOC_ID}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems())).toString();
        // Copies the gathered values into the statement's parameter array before the list is
        // cleared.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the mandatory items of the first SPENQ value context found, or null when there is
     * none, which setup treats like an empty list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof SPENQ) {
                return ((SPENQ) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public SpenqDBT(Block block) {
        super(block);
    }
}
