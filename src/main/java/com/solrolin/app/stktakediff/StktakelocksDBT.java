package com.solrolin.app.stktakediff;

import com.bririren.beans.Stktakelocks;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the stock take difference rows of the user's criteria, always limited to the organisation
 * filter supplied by the STKTAKEDIFF context.
 */
public class StktakelocksDBT extends DatabaseBufferingThread {

    public StktakelocksDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // This is null when no STKTAKEDIFF context is registered, and then mandatoryClause stays
        // null.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is converted first, so its parameters come first too.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        // User criteria are converted second, so their parameters follow the mandatory ones in the
        // same order as the clauses joined below.
        String criteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Stktakelocks.class, null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, criteriaClause}))
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the parameters, so clearing the list leaves them in place.
        feedBackParameters.clear();
    }

    /**
     * Takes the first STKTAKEDIFF among the value contexts; returns null if none is registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof STKTAKEDIFF) {
                return ((STKTAKEDIFF) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    private static final String REC_KEY = "recKey";
}
