/*
 * Builds the shortage master query from mandatory criteria only. The list is taken from the first
 * MRPSHORTAGE value context, turned into an ANDed clause whose values go into a shared parameter
 * list, and then emptied. The block's own criteria items take no part in the WHERE clause; only
 * the order items or the default stkId, recKey sort are added.
 */
package com.solrolin.app.mrpshortage;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class MrpmasShortageDBT extends DatabaseBufferingThread{

    public MrpmasShortageDBT(final Block block) {
        super(block);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        final List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        final String mandatoryClause;
        // A missing context or an empty list both give a null clause, which is passed to toSQL as
        // the whole condition.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Clears the list held by the MRPSHORTAGE context, so the criteria apply to this
            // load only.
            mandatoryCriteriaItems.clear();
        }

        super.local = false;

        // without explicit order items, sort by stock and record key
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, mandatoryClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[] {"stkId","recKey"}, new boolean[] {true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values, so the clear below does not affect the stored parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] valueContexts = super.getValueContexts();
        for (final ValueContext valueContext : valueContexts) {
            // The first MRPSHORTAGE context wins; null is returned when none is present.
            if (valueContext instanceof MRPSHORTAGE) {
                return ((MRPSHORTAGE) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
