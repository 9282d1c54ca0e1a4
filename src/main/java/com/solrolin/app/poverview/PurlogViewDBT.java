/*
 * Builds the prepared SQL statement and its parameters used to load PurlogView rows. setup joins
 * an organisation condition taken from the application home (or CriteriaItem.NEVER_TRUE when none
 * is found) with the user's criteria, joined by OR in generic mode and AND otherwise. It then adds
 * an ordering. Both clauses write into one shared parameter list.
 */
package com.solrolin.app.poverview;

import com.bririren.beans.PurlogView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PurlogViewDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        ApplicationHome ah = super.findApplicationHome();
        // The lookup defaults to false, and a null result is also treated as false further down.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        String auxClause;
        String userClause;
        List<Object> parameterList = new ArrayList<>();
        
        /*
        Aux filter control
        */
        if (ah != null) {
            List<CriteriaItem> criteriaItemList = new ArrayList<>();
            p: {
                // The one placeholder here is matched by the organisation id added two lines
                // below.
                CriteriaItem sc = new CriteriaItem("PO_LOC_ID IN (SELECT LOC_ID FROM EP_LOC  WHERE ORG_ID = ?)"); // NOI18N
                sc.setKeyWord("="); // NOI18N
                sc.addValue(ah.getOrgId());
                criteriaItemList.add(sc);
            }
            CriteriaItem[] criteriaItems = criteriaItemList.toArray(new CriteriaItem[0]);
            auxClause = SQLUtility.toClauseWithAnds(criteriaItems, parameterList);            
            criteriaItemList.clear();
            Arrays.fill(criteriaItems, null);
        } else {
            auxClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, parameterList);
        }
        
        /*
        User filter control
        */
        if (genericMode != null && genericMode) {
            // Generic mode matches rows satisfying any user criterion instead of all of them.
            userClause = SQLUtility.toClauseWithOrs(this.getCriteriaItems(), parameterList);
        } else {
            userClause = SQLUtility.toClauseWithAnds(this.getCriteriaItems(), parameterList);
        }
        
        // The organisation clause comes first because its parameter was added to parameterList
        // before the user parameters.
        String filterClause = SQLUtility.connectClausesWithAnds(new String[] {auxClause, userClause});
        this.local = false;
        // With no order items, rows are ordered by poDocDate and then poDocId, with the flags
        // false and true.
        this.preparedStatementSQL = SQLUtility.toSQL(PurlogView.class, null, filterClause) + (this.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"poDocDate", "poDocId"}, new boolean[]{false, true}) : SQLUtility.toOrderBy(this.getOrderItems()));
        // The list is copied to an array before it is cleared.
        this.preparedStatementParameters = parameterList.toArray();
        parameterList.clear();
    }

    public PurlogViewDBT(Block createdBy) {
        super(createdBy);
    }
}
