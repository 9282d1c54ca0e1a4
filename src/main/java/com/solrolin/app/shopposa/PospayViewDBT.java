/*
 * Builds the search query over the PospayView bean. The framework calls setup. Mandatory criteria
 * come from the SHOPPOSA value context and are always joined with AND. The user's criteria are
 * joined with OR in generic mode and with AND otherwise, and the two groups are then combined with
 * AND. Without order items, results are sorted by docDate and then recKey.
 */
package com.solrolin.app.shopposa;

import com.bririren.beans.PospayView;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class PospayViewDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        // Generic mode is read from the enquiry context, and false is used when it is not set
        // there.
        final Boolean GENERIC_MODE = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> preparedStatementParameters = new ArrayList<Object>();
        String mandatoryCriteria = null;
        List<CriteriaItem> mandatoryItems = this.getMandatoryCriteriaItems();
        if (mandatoryItems != null && ! mandatoryItems.isEmpty()) {
            // The mandatory clause is built first so its bound values come first in
            // preparedStatementParameters, matching its place first in the combined clause below.
            mandatoryCriteria = SQLUtility.toClauseWithAnds(mandatoryItems.toArray(new CriteriaItem[0]), preparedStatementParameters);
            // Clears the list that SHOPPOSA returned, once its items have become SQL and
            // parameters.
            mandatoryItems.clear();
        }
        String criteria;
        if (GENERIC_MODE != null && GENERIC_MODE) {
            criteria = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameters);
        } else {
            criteria = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameters);
        }
        // Either part may be null, for example when SHOPPOSA supplies no mandatory items.
        criteria = SQLUtility.connectClausesWithAnds(new String[]{mandatoryCriteria, criteria});

        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(PospayView.class, null, criteria) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"docDate", "recKey"}, new boolean[]{false, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = preparedStatementParameters.toArray();
        preparedStatementParameters.clear();
    }

    /**
     * Returns the mandatory items from the first SHOPPOSA value context, or null when there is
     * none.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        for (ValueContext vc : super.getValueContexts()) {
            if (vc instanceof SHOPPOSA) {
                return ((SHOPPOSA) vc).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public PospayViewDBT(Block mainBlock) {
        super(mainBlock);
    }
}
