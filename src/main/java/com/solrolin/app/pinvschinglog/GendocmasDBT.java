/*
 * Builds the query for the Gendocmas header block. Mandatory criteria fetched from the
 * PINVSCHINGLOG value context are ANDed with the user's criteria. The user's criteria are joined
 * by OR in generic mode and by AND otherwise. Results default to descending recKey. One parameter
 * list collects values for both clauses in the order they appear in the SQL.
 */
package com.solrolin.app.pinvschinglog;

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
    private static final String REC_KEY = "recKey";

    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryCriteria = null;
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built before the user criteria, so its parameters enter
            // feedBackParameters first. This matches the order of the two clauses passed to
            // connectClausesWithAnds below.
            mandatoryCriteria = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        
        String criteria = null;
        
        // A null genericMode is treated the same as false, giving AND-joined criteria.
        if (genericMode != null && genericMode) {
            criteria = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            criteria = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        criteria = SQLUtility.connectClausesWithAnds(new String[] {mandatoryCriteria, criteria});
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(Gendocmas.class, null, criteria) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[] { REC_KEY }, new boolean[] { false }) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
    
    /**
     * Scans the value contexts for the PINVSCHINGLOG instance and returns its list. That list is
     * new on each call, so clearing it in setup is harmless. Returns null when no such context is
     * registered, which leaves mandatoryCriteria null.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof PINVSCHINGLOG) {
                return ((PINVSCHINGLOG) valueContext).getMandatoryCriteriaItems();
            }
        }
        
        return null;
    }

    public GendocmasDBT(Block block) {
        super(block);
    }
}
