package com.solrolin.app.wipsum;

import com.bririren.beans.Wipsum;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the work-in-progress cost rows of the user's criteria, always limited to the organisation
 * filter supplied by the WIPSUM context.
 */
public class WipcostDBT extends DatabaseBufferingThread {

    public WipcostDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause = null;
        // With no WIPSUM context, or an empty list, mandatoryClause stays null and is passed to
        // connectClausesWithAnds as null.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is converted first, so its parameters come before those of the
            // user's criteria, matching the order of the placeholders in the combined SQL.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // WIPSUM builds a new list on every call, so clearing it affects nothing else.
            mandatoryCriteriaItems.clear();
        }
        // Appends its parameters after the mandatory ones, in the same list.
        String criteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        super.local = false;
        // The user's order items replace the recKey default rather than extending it.
        super.preparedStatementSQL = SQLUtility.toSQL(Wipsum.class, null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, criteriaClause}))
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so the clear below leaves the statement parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Takes the first WIPSUM among the value contexts; returns null if none is registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // The first WIPSUM found wins; later ones are never consulted.
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof WIPSUM) {
                return ((WIPSUM) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    private static final String REC_KEY = "recKey";
}
