/*
 * Builds the query that fills the Prcost block: setup joins an organisation filter taken from the
 * STOREVALGR value context with the user's search criteria and a sort order, then stores the SQL
 * and its bound values on the inherited fields. getMandatoryCriteriaItems finds that context among
 * the thread's value contexts; when none is there, only the user's criteria apply.
 */
package com.solrolin.app.storevalgr;

import com.bririren.beans.Prcost;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PrcostDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        List<Object> feedBackParameters = new ArrayList<Object>();
        String clause;
        String mandatoryClause;
        String userInputs;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();

        // The mandatory clause is built before the user clause so that its values go into
        // feedBackParameters first, matching its first place in the array joined below.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty() == true) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        // In generic mode a row matches if any one user criterion holds (OR); otherwise every
        // criterion must hold (AND).
        if (genericMode != null && genericMode == true) {
            userInputs = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            userInputs = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, userInputs});

        super.local = false;
        // With no order items chosen by the user, rows sort by source document date, source code,
        // document id, line number and record key, with one flag given per column.
        super.preparedStatementSQL = SQLUtility.toSQL(Prcost.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"srcDocDate", "srcCode", "srcDocId", "srcLineNo", "recKey"}, new boolean[]{false, true, true, true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();

    }
    
    /**
     * Returns the list from the first STOREVALGR context found, or null. Each call on STOREVALGR
     * builds a new list, so the clear in setup leaves the application's state untouched.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof STOREVALGR) {
                return ((STOREVALGR)valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }    

    /**
     * Creates a new instance of PrcostDBT and sets the associated block.
     * @param block the block buffered data will be assigned to.
     */
    public PrcostDBT(Block block) {
        super(block);
    }

}
