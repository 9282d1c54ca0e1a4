/*
 * Query thread for the sales-order backlog block: setup fills the prepared SQL and its parameters.
 * It ANDs the mandatory ORG_ID clause, found through the SOBACKLOG value context, with the user's
 * criteria clause. That clause is OR-joined in generic mode and AND-joined otherwise. One
 * parameter list is shared, so the values line up with the placeholders in clause order.
 */
package com.solrolin.app.sobacklog;

import com.bririren.beans.SoBacklog;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SobacklogDBT extends DatabaseBufferingThread {

      private static final String DOC_DATE = "docDate";
      private static final String DOC_ID = "docId";
      private static final String LINE_NO = "lineNo";

      @Override
    public void setup() {
        // Reads genericMode from the enquiry context, falling back to false when it is not set.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();

        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Mandatory parameters are appended first, matching the mandatory clause's position
            // before the criteria clause in the joined SQL.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }


        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;

        // Without user order items, rows are sorted by docDate, docId and lineNo, passing a single
        // flag false.
        super.preparedStatementSQL = SQLUtility.toSQL(SoBacklog.class, null, clause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE,DOC_ID, LINE_NO}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the first SOBACKLOG among the value contexts, or null if there is none, which setup
     * treats as no mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] vcs = super.getValueContexts();
        for (ValueContext vc : vcs) {
            if (vc instanceof SOBACKLOG) {
                return ((SOBACKLOG) vc).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public SobacklogDBT(Block block) {
        super(block);
    }


}
