package com.solrolin.app.taxdtl;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Taxdtl;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the query for the tax detail enquiry. The organisation filter from TAXDTL is always joined
 * with AND, while the user's criteria are joined with OR in generic mode and with AND otherwise.
 */
public class TaxdtlDBT extends DatabaseBufferingThread {

    public TaxdtlDBT(Block block) {
        super(block);
    }

    /**
     * Builds the SQL and its parameters for one query. A missing or null genericMode counts as
     * false, so the user's criteria are then joined with AND.
     */
    @Override
    public void setup() {
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause = null;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is converted first, so its parameters come first too.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        if (genericMode != null && genericMode.booleanValue()) {
            // In generic mode a row matches when any one user criterion holds. The organisation
            // clause still applies to every row.
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        super.local = false;
        // With no user ordering, rows are sorted by reference date and then record key.
        super.preparedStatementSQL = SQLUtility.toSQL(Taxdtl.class, null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause}))
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REF_DATE, REC_KEY}, new boolean[]{true, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameter order must match the placeholders: the mandatory parameters first, then
        // the user's. The array is a copy, so clearing the list afterwards leaves it intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Takes the first TAXDTL among the value contexts; returns null if none is registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // Only the first TAXDTL found is used. With none registered the query carries no
        // organisation clause.
        for (ValueContext valueContext : super.getValueContexts()) {
            if (valueContext instanceof TAXDTL) {
                return ((TAXDTL) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
    private static final String REF_DATE = "refDate";
    private static final String REC_KEY = "recKey";
}
