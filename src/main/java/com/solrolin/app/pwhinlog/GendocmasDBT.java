/*
 * Builds the query that loads Gendocmas rows. setup ANDs the mandatory criteria supplied by a
 * PWHINLOG value context with the criteria already on the thread, and fills the inherited SQL and
 * parameter fields. feedBackParameters collects bind values as each clause is rendered, mandatory
 * ones first, so their order matches the placeholders in the combined clause.
 */
package com.solrolin.app.pwhinlog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocmas;

import java.util.ArrayList;
import java.util.List;

public class GendocmasDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // A true genericMode joins the thread's criteria with OR rather than AND; a null value
        // counts as false.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);
        final List<Object> feedBackParameters = new ArrayList<Object>();

        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems();
        final String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // PWHINLOG builds a fresh list on each call, so clearing it after rendering leaves
            // later queries unaffected.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        final String preloadedClause;
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{
            mandatoryClause,
            preloadedClause
        });

        super.local = false;
        // The default order is recKey with the flag false, the opposite flag to the one the line
        // query uses.
        super.preparedStatementSQL = SQLUtility.toSQL(Gendocmas.class, null, combinedClause
        ) + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{
                    false
                })
                : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the mandatory criteria of the first PWHINLOG among the value contexts, or null when
     * none is registered; PWHINLOG registers itself on its Enquiry.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof PWHINLOG) {
                return ((PWHINLOG) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public GendocmasDBT(Block block) {
        super(block);
    }
    /**
    -  constants
     */
    private final static String REC_KEY = "recKey";
}
