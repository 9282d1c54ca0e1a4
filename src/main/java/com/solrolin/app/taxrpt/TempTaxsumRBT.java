/*
 * Loads the TempTaxsum summary rows. After the base setup runs, it replaces the SQL with a select
 * on the effective template class. That select is filtered only by the mandatory criteria taken
 * from the TAXRPT value context and ordered by recKey. When no such context exists, the query has
 * no where clause.
 */
package com.solrolin.app.taxrpt;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.SQLUtility;
import com.solrolin.epbtls.framework.ReportBufferingThread;

import java.util.ArrayList;
import java.util.List;

public class TempTaxsumRBT extends ReportBufferingThread {

    public TempTaxsumRBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        // The base setup runs first; its statement SQL and parameters are then overwritten below.
        super.setup();
        List<Object> feedBackParameters = new ArrayList<>();
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            // Clearing is harmless because TAXRPT builds a new list on each call.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        // The true flag is the sort direction for recKey, and the parameters from the mandatory
        // clause are bound in their placeholder order.
        super.preparedStatementSQL = SQLUtility.toSQL(super.getEffectiveTemplateClass(), null, mandatoryClause) + SQLUtility.toOrderBy(new String[]{"recKey"}, new boolean[]{true});
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        // Returns the items from the first TAXRPT context found, or null if none is registered.
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof TAXRPT) {
                return ((TAXRPT) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
