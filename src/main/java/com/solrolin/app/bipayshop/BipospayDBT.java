/*
 * Builds the SELECT statement and its bind parameters when Bipospay rows are loaded. It places the
 * mandatory filters from the owning BIPAYSHOP ahead of the user's search criteria and joins the
 * two clauses with AND. When no sort order is given, rows are ordered by document date, newest
 * first.
 */
package com.solrolin.app.bipayshop;

import com.bririren.beans.Bipospay;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class BipospayDBT extends DatabaseBufferingThread {

    private static final String DOC_DATE = "docDate";
    private static final String DOC_ID = "docId";
    private static final String LINE_NO = "lineNo";
    private static final String LINE_REC_KEY = "lineRecKey";

    public BipospayDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // A missing genericMode is treated as false, so the criteria are joined with AND.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<>();
        String mandatoryClause = null;
        // The mandatory items are converted first so their parameters sit at the front of
        // feedBackParameters. This matches the mandatory clause coming first in the combined
        // clause, which keeps the placeholders and values aligned.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        if (genericMode != null && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        // mandatoryClause stays null when no BIPAYSHOP context is found or its list is empty.
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});
        super.local = false;
        // Falls back to ordering by docDate descending only when the enquiry supplies no order
        // items.
        super.preparedStatementSQL = SQLUtility.toSQL(Bipospay.class, null, combinedClause) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{DOC_DATE}, new boolean[]{false/*false for desc, true for asc*/})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the first BIPAYSHOP found among the value contexts, or null when there is none, in
     * which case no mandatory clause is added.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof BIPAYSHOP) {
                BIPAYSHOP application = (BIPAYSHOP) valueContext;
                return application.getMandatoryCriteriaItems();
            }
        }
        return null;
    }

}
