package com.solrolin.app.sopay;

import com.bririren.beans.Somaspayment;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the DBT class to create the query string for SOPAY block.
 */
public class SomaspaymentDBT extends DatabaseBufferingThread {

    private static final String DOC_DATE = "docDate";
    private static final String REC_KEY = "recKey";

    /**
     * Constructor
     * @param block
     */
    public SomaspaymentDBT(Block block) {
        super(block);
    }

    /**
     * Prepare the query string
     */
    public void setup() {
         // In generic mode the user's criteria are joined with OR; otherwise they are joined with
         // AND. The mandatory criteria are always ANDed onto the result.
         Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        List<Object> feedBackParameters = new ArrayList<Object>();
        // This can be null when no SOPAY value context is attached, and then no mandatory clause
        // is added.
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {

            // Parameters are added in clause order, mandatory first, then user criteria, so that
            // they line up with the placeholders in the combined SQL.
            mandatoryClause =
                    SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);


            // The items are cleared only after the clause and its parameters have been built from
            // them.
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }
        String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        }
        else {
        preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }
        String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;

        // With no user sort order the rows are sorted by document date and then record key.
        super.preparedStatementSQL
                = SQLUtility.toSQL(Somaspayment.class, null, combinedClause) //NOI18N
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{DOC_DATE, REC_KEY}, new boolean[]{false})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the list, so clearing it afterwards leaves the statement parameters
        // intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Get mandatory criteria items
     * @return
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        // The first SOPAY value context supplies the mandatory criteria; any others are ignored.
        ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof SOPAY) {
                return ((SOPAY) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }
}
