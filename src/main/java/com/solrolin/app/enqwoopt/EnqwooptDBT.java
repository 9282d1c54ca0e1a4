/*
 * Builds the SQL and bound parameters for the Enqwoopt enquiry each time setup runs. It takes the
 * mandatory criteria from the ENQWOOPT value context and the user's criteria, joins the two
 * clauses with AND, and appends an ordering.
 */
package com.solrolin.app.enqwoopt;

import com.bririren.beans.Enqwoopt;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqwooptDBT extends DatabaseBufferingThread {

    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String OPT_NO = "optNo";
    private static final String LINE_REC_KEY = "lineRecKey";

    public void setup() {
        String criteriaClause = null;
        Boolean genericMode = (Boolean) super.findValueIn(
                "genericMode",
                Enquiry.CONTEXT_NAME_ENQUIRY, false);
        // One list collects the parameters in clause order, mandatory first, so placeholders and
        // values stay aligned.
        List<Object> parameters = new ArrayList<Object>();
        final List<CriteriaItem> list = getMandatoryCriteriaItems();
        String mandatoryClause = null;
        if (list != null && !list.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(list.toArray(
                    new CriteriaItem[0]), parameters);
            list.clear();
        }
        String preloadClause = null;

        // In generic mode the user's criteria are joined with OR, otherwise with AND; a missing
        // genericMode value counts as not generic.
        if (genericMode != null && genericMode) {
            preloadClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(),
                    parameters);
        } else {
            preloadClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(),
                    parameters);
        }
        criteriaClause = SQLUtility.connectClausesWithAnds(
                new String[]{mandatoryClause, preloadClause});
        local = false;
        // When the user has chosen no order items, rows are ordered by docDate, docId, optNo and
        // lineRecKey.
        preparedStatementSQL = SQLUtility.toSQL(Enqwoopt.class, null,
                criteriaClause) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_DATE, DOC_ID, OPT_NO, LINE_REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = parameters.toArray();
        parameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] contexts = getValueContexts();
        // Returns the items of the first ENQWOOPT context found. If there is none, null is
        // returned and setup builds no mandatory clause.
        for (ValueContext context : contexts) {
            if (context instanceof ENQWOOPT) {
                return ((ENQWOOPT) context).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EnqwooptDBT(Block block) {
        super(block);
    }
}
