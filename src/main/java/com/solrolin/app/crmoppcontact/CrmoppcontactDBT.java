/*
 * Builds the query that loads Crmoppcontact rows for the enquiry. setup combines the mandatory
 * criteria, obtained from the CRMOPPCONTACT value context, with the user's criteria, then stores
 * the statement text and its parameters on the superclass. Both clauses add their values to one
 * shared list in the order they are built, which is the same order they are joined.
 */
package com.solrolin.app.crmoppcontact;

import com.bririren.beans.Crmoppcontact;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class CrmoppcontactDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        Boolean genericMode;
        List<Object> parameterLogs;
        List<CriteriaItem> mandatoryCriteriaItems;
        String preloadedCriteriaClause;
        String mandatoryCriteriaClause;
        String criteriaClause;
        
        // Reads genericMode from the enquiry context, defaulting to false.
        genericMode = (Boolean) super.findValueIn(
                 "genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        parameterLogs = new ArrayList<Object>();
        
        // A null or empty result leaves mandatoryCriteriaClause null, so only the user's criteria
        // filter the rows.
        mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryCriteriaClause = null;
        } else {
            mandatoryCriteriaClause = SQLUtility.toClauseWithAnds(
                    mandatoryCriteriaItems.toArray(new CriteriaItem[0]), parameterLogs);
            mandatoryCriteriaItems.clear();
        }
        // In generic mode the user's criteria are ORed together, otherwise ANDed. Mandatory
        // criteria are always ANDed with the result. For example, with orgId and access items plus
        // user items A and B in generic mode, the filter is orgId AND access AND (A or B).
        if (genericMode != null && genericMode) {
            preloadedCriteriaClause = SQLUtility.toClauseWithOrs(
                super.getCriteriaItems(), parameterLogs);
        } else {
            preloadedCriteriaClause = SQLUtility.toClauseWithAnds(
                super.getCriteriaItems(), parameterLogs);
        }

        criteriaClause = 
                SQLUtility.connectClausesWithAnds(new String[] {mandatoryCriteriaClause, preloadedCriteriaClause});
        
        super.local = false;
        // When the user set no ordering, rows sort by docDate and then docId. Otherwise the user's
        // order items are used.
        super.preparedStatementSQL = SQLUtility.toSQL(
                Crmoppcontact.class, null, criteriaClause) + 
                    (super.getOrderItems().length == 0? 
                    SQLUtility.toOrderBy(
                        new String[] {"docDate","docId"}, 
                        new boolean[] {true}) : 
                        SQLUtility.toOrderBy(super.getOrderItems()));
        
        super.preparedStatementParameters = parameterLogs.toArray();
        parameterLogs.clear();
    }

    /**
     * Returns the mandatory items of the first CRMOPPCONTACT value context, or null when no such
     * context is registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts;
        
        valueContexts = super.getValueContexts();
        
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof CRMOPPCONTACT) {
                return ((CRMOPPCONTACT) valueContext).getMandatoryCriteriaItems();
            }
        }
        
        return null;
    }
    
    public CrmoppcontactDBT(Block block) {
        super(block);
    }
}
