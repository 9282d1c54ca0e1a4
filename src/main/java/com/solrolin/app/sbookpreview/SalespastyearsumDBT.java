/*
 * Builds the master query for Salespastyearsum rows by joining a mandatory organisation clause
 * taken from SBOOKPREVIEW with the criteria preloaded into the block, then adding an ordering. The
 * shared parameter list is filled with the mandatory clause first and the preloaded clause second,
 * which matches the order in which the two clauses are joined in the WHERE clause.
 */
package com.solrolin.app.sbookpreview;

import com.bririren.beans.Salespastyearsum;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class SalespastyearsumDBT extends DatabaseBufferingThread {

    public void setup() {
        // When genericMode from the enquiry context is true, the preloaded criteria are ORed; when
        // it is null or false, they are ANDed.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryCriteriaClause = null;
        // With no SBOOKPREVIEW context, the mandatory clause stays null and only the preloaded
        // clause reaches connectClausesWithAnds. The list is cleared after use, which is why
        // getMandatoryCriteriaItems hands out a new one each time.
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryCriteriaClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[]{}), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedCriteriaClause;
        if (genericMode != null && genericMode) {
            preloadedCriteriaClause = SQLUtility.toClauseWithOrs(getCriteriaItems(), feedBackParameters);
        } else {
            preloadedCriteriaClause = SQLUtility.toClauseWithAnds(getCriteriaItems(), feedBackParameters);
        }

        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryCriteriaClause, preloadedCriteriaClause});

        local = false;
        // When no order items are set, the default ordering is by stkId with its flag false.
        preparedStatementSQL = SQLUtility.toSQL(Salespastyearsum.class, null, whereClause) + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_STK_ID}, new boolean[]{false}) : SQLUtility.toOrderBy(getOrderItems()));
        preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the mandatory criteria of the first SBOOKPREVIEW among the value contexts, or null
     * if there is none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext valueContext : getValueContexts()) {
            if (valueContext instanceof SBOOKPREVIEW) {
                return ((SBOOKPREVIEW) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    private static final String PROPERTY_STK_ID = "stkId";

    public SalespastyearsumDBT(Block block) {
        super(block);
    }
}
