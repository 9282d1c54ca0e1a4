/*
 * Loads Crmleadmsg rows for the enquiry by building one prepared SQL statement and its bind values
 * in setup. It asks a CRMLEADMSG found among its value contexts for mandatory criteria and joins
 * them with AND to the block's own criteria. It then adds an ordering and stores the SQL and
 * parameters in the inherited fields.
 */
package com.solrolin.app.crmleadmsg;

import com.bririren.beans.Crmleadmsg;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class CrmleadmsgDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // genericMode is read from the enquiry's context, with false as the default.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // Bind values are gathered in clause order, mandatory first and then preloaded, which
        // matches the placeholder order in the combined SQL.
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // The list was built fresh by CRMLEADMSG for this call, so clearing it here affects
            // nothing else.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        // In generic mode, the block's criteria are joined with OR; otherwise they are joined with
        // AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // When no order items are set, rows are ordered by docDate, docId and msgRecKey.
        super.preparedStatementSQL
                = SQLUtility.toSQL(Crmleadmsg.class, null, combinedClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docDate", "docId", "msgRecKey"}, new boolean[]{false, true, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    /**
     * Returns null when no CRMLEADMSG context is present; setup then builds the query with no
     * mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof CRMLEADMSG) {
                return ((CRMLEADMSG) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public CrmleadmsgDBT(Block block) {
        super(block);
    }
}
