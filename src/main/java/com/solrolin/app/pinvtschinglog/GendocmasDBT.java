/*
 * Builds the query for the Gendocmas master block by joining two WHERE fragments with AND: the
 * fixed criteria from PINVTSCHINGLOG and the criteria the enquiry preloads or the user enters.
 * Bind values from both fragments go into one list in the same order as their clauses, so the
 * placeholders line up with the parameters. The mandatory criteria come from the PINVTSCHINGLOG
 * instance, found among the block's value contexts.
 */
package com.solrolin.app.pinvtschinglog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocmas;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Gendocmas records of the enquiry, restricted by the mandatory
 * criteria of the application.
 *
 */
public class GendocmasDBT extends DatabaseBufferingThread {

    public void setup() {
        // in generic mode the preloaded criteria are joined with OR
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        List<Object> feedBackParameters = new ArrayList<>();

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatorySQLClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Mandatory values go into feedBackParameters first, which matches this clause coming
            // first in the joined WHERE text.
            mandatorySQLClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // PINVTSCHINGLOG builds a new list on each call, so clearing it affects no other
            // caller.
            mandatoryCriteriaItems.clear();
        } else {
            mandatorySQLClause = null;
        }

        String preloadedSQLClause;
        if (genericMode != null && genericMode) {
            preloadedSQLClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }else{
            preloadedSQLClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        // For example, the fixed appCode and orgId tests are ANDed with a preloaded genDate range
        // and orgId test, and a null mandatory clause is passed along when no PINVTSCHINGLOG
        // context was found.
        String sqlClause = SQLUtility.connectClausesWithAnds(new String[] {mandatorySQLClause, preloadedSQLClause});

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Gendocmas.class, null, sqlClause)
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{false})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    /**
     * Returns null when no value context is a PINVTSCHINGLOG; setup then builds the query from the
     * preloaded criteria alone.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof PINVTSCHINGLOG) {
                return ((PINVTSCHINGLOG) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public GendocmasDBT(Block block) {
        super(block);
    }
    private static final String REC_KEY = "recKey";
}
