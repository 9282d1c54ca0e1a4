/*
 * Builds the prepared SQL and its parameters for loading InvStoreAttrView rows. Mandatory criteria
 * from a STORELEVEL value context are always ANDed together. User criteria are ORed in generic
 * mode and ANDed otherwise. The two clauses are then joined with AND. A single params list
 * collects the bind values in the same order as their placeholders, mandatory ones first and user
 * ones after.
 */
package com.solrolin.app.storelevel;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class InvStoreAttrViewDtlDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        // The default of false covers a missing value, but the result is still null-checked below
        // before unboxing.
        Boolean genericMode = (Boolean) findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        List<Object> params = new ArrayList<>();
        List<CriteriaItem> criteriaItems;
        
        String sqlMandatoryClause;
        criteriaItems = getMandatoryCriteriaItems();
        if (criteriaItems != null && !criteriaItems.isEmpty()) {
            sqlMandatoryClause = SQLUtility.toClauseWithAnds(criteriaItems.toArray(new CriteriaItem[]{}), params);
            // The mandatory items are emptied once they have been turned into SQL and their values
            // added to params.
            criteriaItems.clear();
        } else {
            sqlMandatoryClause = null;
        }
        
        String sqlUserClause;
        CriteriaItem[] userCriteriaItems = super.getCriteriaItems();
        if (genericMode != null && genericMode) {
            // In generic mode any one user criterion is enough to match, for example store OR
            // stock. Otherwise every user criterion must hold.
            sqlUserClause = SQLUtility.toClauseWithOrs(userCriteriaItems, params);
        } else {
            sqlUserClause = SQLUtility.toClauseWithAnds(userCriteriaItems, params);
        }
        
        String completeSQLClause = SQLUtility.connectClausesWithAnds(new String[]{sqlMandatoryClause, sqlUserClause});
        
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQL(com.bririren.beans.InvStoreAttrView.class, null, completeSQLClause);
        // With no user ordering, rows are sorted by storeId, then stkId, then recKey.
        if (super.getOrderItems().length == 0) {
            super.preparedStatementSQL +=
                    SQLUtility.toOrderBy(new String[]{"storeId", "stkId", "recKey"}, new boolean[]{false, true});
        } else {
            super.preparedStatementSQL +=
                    SQLUtility.toOrderBy(super.getOrderItems());
        }
        // Parameter order matches placeholder order because both clauses appended to the same
        // params list in turn.
        super.preparedStatementParameters = params.toArray();

        params.clear();
    }

    /**
     * Returns the mandatory items of the first STORELEVEL context found, or null when there is
     * none, in which case no mandatory clause is built.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] vcArray = super.getValueContexts();
        for (ValueContext vc : vcArray) {
            if (vc instanceof STORELEVEL) {
                return ((STORELEVEL) vc).getMandatoryCriteriaItems();
            }
        }
        
        return null;
    }

    
    // <editor-fold defaultstate="collapsed" desc="constructor">
    public InvStoreAttrViewDtlDBT(final Block block) {
        super(block);
    }
    // </editor-fold>
    
}
