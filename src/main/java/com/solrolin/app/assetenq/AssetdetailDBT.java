/*
 * Builds the SQL and bound parameters that load Assetdetail rows for the enquiry. setup joins the
 * mandatory organisation clause, taken from the ASSETENQ value context, to the clause made from
 * the user's criteria, then adds either the user's ordering or a default one. The parameters are
 * collected in the same order as their placeholders appear in the final SQL.
 */
package com.solrolin.app.assetenq;

import com.bririren.beans.Assetdetail;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class AssetdetailDBT
        extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // Read from the enquiry context with false as the default; a null result is handled below
        // as non-generic.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<>();
        
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        // The mandatory parameters go into feedBackParameters first, matching the mandatory
        // clause's place ahead of the criteria clause in the combined SQL.
        String mandatoryClause = mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty() ? null : SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
        if (mandatoryCriteriaItems != null) {
            // Safe because ASSETENQ returns a new list on every call.
            mandatoryCriteriaItems.clear();
        }
        
        String preloadedClause;
        // Generic mode joins the user's criteria with OR; otherwise they are joined with AND.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // Without any user order items, rows are sorted by docDate, catId, assetId, deptId and
        // then recKey.
        super.preparedStatementSQL = SQLUtility.toSQL(Assetdetail.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(
                new String[]{"docDate", "catId", "assetId", "deptId", "recKey"},
                new boolean[]{false, true}) : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the first ASSETENQ context's criteria, or null when no such context is registered;
     * setup then treats that as no mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof ASSETENQ) {
                return ((ASSETENQ) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public AssetdetailDBT(Block block) {
        super(block);
    }
}
