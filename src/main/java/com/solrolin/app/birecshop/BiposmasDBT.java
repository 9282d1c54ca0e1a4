/*
 * Builds the SQL for the Biposmas enquiry. setup joins the mandatory criteria taken from the
 * BIRECSHOP value context with the criteria entered on screen. It gathers their bind values into
 * one list in placeholder order, then sets the prepared statement and its parameters on the
 * superclass. Rows sort by document date descending unless the user chose an order.
 */
package com.solrolin.app.birecshop;

import com.bririren.beans.Biposmas;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class BiposmasDBT extends DatabaseBufferingThread {

    private static final String LINE_REC_KEY = "lineRecKey";
    private static final String LINE_NO = "lineNo";
    private static final String DOC_ID = "docId";
    private static final String DOC_DATE = "docDate";

    public void setup() {
        // genericMode comes from the enquiry context and defaults to false.
        Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;

        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (null == mandatoryCriteriaItems
                || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            // Mandatory values go into feedBackParameters first, matching the mandatory clause
            // that comes first in the joined WHERE text.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear(); //spit out no longer used mandatory criteria
        }

        String preloadedClause;
        // In generic mode the screen criteria are ORed, so any one match qualifies; the result is
        // then ANDed with the mandatory clause.
        if (null != genericMode
                && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        String clauses = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});


        super.local = false; //update against the database immediately if the association beans have been changed.
        // An empty order list falls back to docDate with false as the direction flag.
        super.preparedStatementSQL = SQLUtility.toSQL(Biposmas.class, null, clauses) //"SELECT ALL * FROM tableName"
                + (super.getOrderItems().length == 0
                ? //ORDER BY docDate DESC
                SQLUtility.toOrderBy(new String[]{DOC_DATE}, new boolean[]{false})
                : //user defined order will override the default one
                SQLUtility.toOrderBy(super.getOrderItems()));
        // The parameters are copied into a new array before the list is cleared, so clearing does
        // not touch the bound values.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the list from the first BIRECSHOP among the value contexts, or null when none is
     * registered, which leaves setup with no mandatory clause.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof BIRECSHOP) {
                return ((BIRECSHOP) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public BiposmasDBT(Block block)
	{
		super(block);
	}
}
