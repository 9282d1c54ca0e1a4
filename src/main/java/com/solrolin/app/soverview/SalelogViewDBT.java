/*
 * Builds the SQL query and parameters that load SalelogView rows for a block. A mandatory clause
 * limits rows to locations of the application home's organisation, and the block's own criteria
 * are ANDed onto it. Both clauses append their bind values to one shared list, mandatory values
 * first, in the same order the clauses are joined.
 */
package com.solrolin.app.soverview;

import com.bririren.beans.SalelogView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SalelogViewDBT extends DatabaseBufferingThread {
    
    public SalelogViewDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        
        ApplicationHome ah = super.findApplicationHome();
        // Falls back to false when the enquiry context holds no "genericMode" value.
        Boolean gm = (Boolean)super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        
        String mClause; //Mandatory clause of the where clause
        // Shared by every clause builder below, so its order must follow the order of the clauses.
        List feedBackParameters = new ArrayList();
        
        if (ah != null) {
            List<CriteriaItem> locWhereCriteriaItems = new ArrayList();
            CriteriaItem locCriteriaItem = new CriteriaItem("SO_LOC_ID IN (SELECT LOC_ID FROM EP_LOC "
                    + " WHERE ORG_ID = ?)");
            locCriteriaItem.setKeyWord("=");
            locCriteriaItem.addValue(ah.getOrgId());
            locWhereCriteriaItems.add(locCriteriaItem);
            

            CriteriaItem[] mCriteriaItems = locWhereCriteriaItems.toArray(new CriteriaItem[0]);
            mClause = SQLUtility.toClauseWithAnds(mCriteriaItems, feedBackParameters);
            locWhereCriteriaItems.clear(); 
            Arrays.fill(mCriteriaItems, null);
            
        } else {
            mClause = SQLUtility.toClauseWithAnds(
                    new CriteriaItem[]{CriteriaItem.NEVER_TRUE}, 
                    feedBackParameters);
        }
        String pClause;
        // Generic mode matches a row on any user criterion (OR); otherwise every criterion must
        // match (AND).
        if (gm != null && gm) {
            pClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
            
        } else {
            pClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String whereClause = SQLUtility.connectClausesWithAnds(new String[] {mClause, pClause});
        super.local = false;        
        // With no order items from the block, rows are sorted by soDocDate, then soDocId.
        super.preparedStatementSQL = SQLUtility.toSQL(SalelogView.class, null, whereClause) +
                (super.getOrderItems().length == 0 ? 
                SQLUtility.toOrderBy(new String[]{"soDocDate", "soDocId"}, new boolean[]{false, true}) : 
                SQLUtility.toOrderBy(super.getOrderItems())); 
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
