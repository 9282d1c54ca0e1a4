/*
 * Builds the SQL and parameters for the buffered Enqwip enquiry query. An optional
 * mandatory-criteria clause from an ENQWIP value context is ANDed with the user's criteria. The
 * user's criteria are joined by ORs in generic mode or by ANDs otherwise, and an ordering is
 * appended.
 */
package com.solrolin.app.enqwip;

import com.bririren.beans.Enqwip;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqwipDBT extends DatabaseBufferingThread {

    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The mandatory clause is built before the user clause, so its parameters land first in
        // feedBackParameters, matching the order of the two clauses joined below.
        List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        String mCln;

        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mCln = null;
        } else {
            mCln = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String cln;
        if (genericMode != null && genericMode) {
            cln = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            cln = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        cln = SQLUtility.connectClausesWithAnds(new String[]{mCln, cln});

        // modify inherited instance variables
        super.local = false;
        // With no order items chosen, rows are sorted by storeId, stkId and recKey; otherwise the
        // chosen order items are used.
        super.preparedStatementSQL = SQLUtility.toSQL(Enqwip.class, null, cln) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"storeId", "stkId", "recKey"}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }

    /**
     * Returns the mandatory criteria of the first ENQWIP among the value contexts, or null when
     * none is present, which setup treats as no mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext v : valueContexts) {
            if (v instanceof ENQWIP) {
                return ((ENQWIP) v).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public EnqwipDBT(Block block) {
        super(block);
    }

}
