package com.solrolin.app.storemoveenq;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the stock movement rows that the report preparation left, limited to the mandatory criteria supplied
 * by the STOREMOVEENQ context.
 */
public class InvMoveDtlDBT extends DatabaseBufferingThread {

    /**
     * Collects the clause and its parameters into one list, so the placeholders and the values
     * stay in the same order.
     */
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause = null;
        // With no STOREMOVEENQ context, or an empty list, the clause stays null and no parameters
        // are added.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Safe to clear because STOREMOVEENQ builds a new list on each call.
            mandatoryCriteriaItems.clear();
        }
        super.local = false;
        // When the user has picked no order, rows come back by ascending recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(),
                                                      null,
                                                      mandatoryClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // The array is taken before the list is cleared, so the clear does not empty the
        // statement's parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Takes the first STOREMOVEENQ among the value contexts; returns null if none is registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof STOREMOVEENQ) {
                return ((STOREMOVEENQ) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public InvMoveDtlDBT(Block block) {
        super(block);
    }
}
