/*
 * Builds the prepared SQL and parameters for loading Worptview rows into a block. setup joins the
 * mandatory criteria taken from the ENQWORPTA context with the block's own criteria, then appends
 * ordering. getMandatoryCriteriaItems locates those mandatory items.
 */
package com.solrolin.app.enqworpta;

import com.bririren.beans.Worptview;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class WorptviewDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // Generic mode is read from the enquiry context with false as default; when on, the
        // block's criteria match on any item rather than all.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        List<Object> feedBackParameters = new ArrayList();
        
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // Mandatory parameters go into the shared list first, so their placeholders come
            // before those of the block criteria; the returned list is then cleared.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);

            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        
        super.local = false;
        // Without explicit order items, rows are sorted by recKey and optNo.
        super.preparedStatementSQL = SQLUtility.toSQL(Worptview.class, null, combinedClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"recKey", "optNo"}, new boolean[]{false}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the parameters, so clearing the list afterwards leaves the statement's
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();

        // Returns the mandatory items of the first ENQWORPTA among the value contexts, or null if
        // there is none, which setup treats like an empty list.
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ENQWORPTA) {
                return ((ENQWORPTA) valueContext).getMandatoryCriteriaItems();
            }
        }

        return null;
    }
    
    public WorptviewDBT(Block block) {
        super(block);
    }
    
}
