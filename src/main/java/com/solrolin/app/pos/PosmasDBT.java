/*
 * Builds the prepared query for Posmas rows from two sources. Mandatory criteria from the first
 * POS value context are always joined with ANDs. The block's own criteria are joined with ORs in
 * generic mode and with ANDs otherwise. The two clauses are joined with AND, and the SQL and bound
 * parameters are stored on the inherited fields.
 */
package com.solrolin.app.pos;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Posmas;

import java.util.ArrayList;
import java.util.List;

public class PosmasDBT extends DatabaseBufferingThread {

    public void setup() {
        String sql;
        String clause1, clause2, clause;
        // genericMode is read from the enquiry context; a null result is treated like false at the
        // check below.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        ArrayList preparedStatementParameterArrayList = new ArrayList();
        List<CriteriaItem> criteriaItemList = getMandatoryCriteriaItems();
        
        // With no POS context, or an empty mandatory list, clause1 stays null before the clauses
        // are connected.
        if (criteriaItemList == null || criteriaItemList.isEmpty()) {
            clause1 = null;
        } else {
            // clause1 is built before clause2, so its parameters enter the list ahead of
            // clause2's, matching the order the clauses are passed to connectClausesWithAnds.
            clause1 = SQLUtility.toClauseWithAnds(criteriaItemList.toArray(new CriteriaItem[0]), preparedStatementParameterArrayList);
            // This empties the list object that POS returned, once its items are already in
            // clause1.
            criteriaItemList.clear();
        }
        if (genericMode != null && genericMode) {
            clause2 = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameterArrayList);
        } else {
            clause2 = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameterArrayList);
        }
        clause = SQLUtility.connectClausesWithAnds(new String[]{clause1, clause2});
        super.local = true;
        // Without caller order items the rows are sorted by docId ascending.
        sql = SQLUtility.toSQL(Posmas.class, null, clause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{DOC_ID}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementSQL = sql;
        super.preparedStatementParameters = preparedStatementParameterArrayList.toArray();
        // cleanup
        preparedStatementParameterArrayList.clear();
    }
    
    /**
     * Returns the mandatory criteria of the first POS value context, or null when no context is a
     * POS.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] aValueContextArray = super.getValueContexts();
        for (ValueContext valueContext : aValueContextArray) {
            if (valueContext instanceof POS) {
                return ((POS) valueContext).getMandatoryCriteriaItems();
            }
        }
        
        return null;
    }

    public PosmasDBT(Block block) {
        super(block);
    }
    private static final String DOC_ID = "docId";
    private static final String REC_KEY = "recKey";
    private static final String DOC_DATE = "docDate";
}
