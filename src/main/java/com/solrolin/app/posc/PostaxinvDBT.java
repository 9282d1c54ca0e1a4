/*
 * Builds the prepared SQL and its parameters for loading Postaxinv rows into the enquiry.
 * Mandatory criteria from the POSC value context are joined with the user's criteria, which are
 * combined with OR in generic mode and with AND otherwise. Without order items the rows are
 * ordered on invNo.
 */
package com.solrolin.app.posc;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Postaxinv;

import java.util.ArrayList;
import java.util.List;

public class PostaxinvDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        // Defaults to false when the enquiry context holds no value; the later null check still
        // guards the unboxing.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
	List<Object> preparedStatementParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
	String mandatoryCriteriaClause;
	if (null != mandatoryCriteriaItems && !mandatoryCriteriaItems.isEmpty()) {
	    // The mandatory clause is built first so that its parameters precede those of the criteria
	    // clause, matching the clause order passed to connectClausesWithAnds.
	    mandatoryCriteriaClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), preparedStatementParameters);
	    mandatoryCriteriaItems.clear();
	} else {
	    mandatoryCriteriaClause = null;
	}
        String preloadedCriteriaClause;
        if (null != genericMode && genericMode) {
            preloadedCriteriaClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), preparedStatementParameters);
        } else {
            preloadedCriteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), preparedStatementParameters);
        }
        
        // mandatoryCriteriaClause is null here when no mandatory items exist.
        String clause = SQLUtility.connectClausesWithAnds(new String[] {mandatoryCriteriaClause, preloadedCriteriaClause});
        this.local = true;
        this.preparedStatementSQL =
            SQLUtility.toSQL(Postaxinv.class, null, clause)
	    + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[] {INV_NO}, new boolean[] {true}) : SQLUtility.toOrderBy(super.getOrderItems()));
	this.preparedStatementParameters = preparedStatementParameters.toArray();
	preparedStatementParameters.clear();
    }

    /**
     * Returns the items of the first POSC found among the value contexts, or null if none is
     * registered, which setup treats like an empty list.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
	ValueContext[] valueContexts = super.getValueContexts();
	for (ValueContext valueContext : valueContexts) {
	    if (valueContext instanceof POSC) {
		return ((POSC)valueContext).getMandatoryCriteriaItems();
	    }
	}
	return null;
    }
    
    public PostaxinvDBT(Block block) {
	super(block);
    }
    
    private static final String INV_NO = "invNo";
}
