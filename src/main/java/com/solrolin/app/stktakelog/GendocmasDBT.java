/*
 * Builds the master query by ANDing mandatory criteria, taken from an STKTAKELOG value context,
 * with the caller's criteria. The caller's criteria are ORed together when the enquiry's
 * genericMode flag is true and ANDed otherwise. Both clause builders append bind values to one
 * shared list. The mandatory clause is built first, matching its first place in the combined
 * clause, so the values line up with the placeholders. The SQL, ordering and values end up in the
 * inherited fields.
 */
package com.solrolin.app.stktakelog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocmas;

import java.util.ArrayList;
import java.util.List;

public class GendocmasDBT extends DatabaseBufferingThread {

    public void setup() {
        // A null result is treated as false when the clause style is chosen below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        // Left null when no STKTAKELOG context is registered or its list is empty; only then do
        // the caller's criteria stand alone.
        String mandatoryClause = (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty() ? SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters) : null);
        if (mandatoryCriteriaItems != null) {
            // STKTAKELOG builds a fresh list on each call, so clearing it affects no other caller.
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause = (genericMode != null && genericMode ? SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters) : SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters));
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Gendocmas.class, null, combinedClause);
        // The default recKey ordering uses the flag false, the opposite of the line query's
        // default.
        super.preparedStatementSQL += (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the list from the first STKTAKELOG found among the value contexts, or null when
     * there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof STKTAKELOG) {
                return ((STKTAKELOG) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public GendocmasDBT(Block block) {
        super(block);
    }
    private static final String REC_KEY = "recKey";
}
