/*
 * Builds the prepared SQL and bind values that load Gendocmas rows for the enquiry. setup joins
 * two WHERE fragments with AND. The first holds the fixed conditions taken from the PINVBSCHINGLOG
 * value context. The second holds the user's criteria, joined with OR in generic mode and with AND
 * otherwise. Both fragments add their bind values, in order, to one list, which becomes
 * preparedStatementParameters. Rows are sorted by recKey descending unless order items are given.
 */
package com.solrolin.app.pinvbschinglog;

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
        // Reads genericMode from the enquiry context and falls back to false. The null check below
        // also guards against a missing value.
        Boolean genericMode = (Boolean) super.findValueIn(
                "genericMode",
                Enquiry.CONTEXT_NAME_ENQUIRY,
                false);

        final List<Object> feedBackParameters = new ArrayList<Object>();
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        String mandatoryClause = null;
        // With no PINVBSCHINGLOG context the list is null, and mandatoryClause stays null.
        if ((mandatoryCriteriaItems != null) && (!mandatoryCriteriaItems.isEmpty())) {
            // The mandatory values enter feedBackParameters first. This matches the mandatory
            // clause's place ahead of the preloaded clause in connectClausesWithAnds, so the bind
            // order lines up with the placeholders.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]),
                    //placeholder for feedback parameters
                    feedBackParameters);
            // Clearing is harmless because PINVBSCHINGLOG.getMandatoryCriteriaItems builds a new
            // list on every call.
            mandatoryCriteriaItems.clear();
        }
        String preloadedClause;
        // Example: criteria docNo and userId give "docNo OR userId" in generic mode and "docNo AND
        // userId" otherwise. Either result is then ANDed with appCode and orgId.
        if ((genericMode != null) && genericMode.booleanValue()) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(),
                    //placeholder for feedback parameters
                    feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(),
                    //placeholder for feedback parameters
                    feedBackParameters);
        }
        String clause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;
        super.preparedStatementSQL =
                //perform SQL translation
                SQLUtility.toSQL(
                //entity class
                Gendocmas.class,
                //select items
                null,
                //main where clause
                clause) + //add "order by" clause
                ((super.getOrderItems().length == 0) ?
                    SQLUtility.toOrderBy(
                    //sort fields
                    new String[]{REC_KEY},
                    //ascend / descend
                    new boolean[]{false}) :
                    SQLUtility.toOrderBy(
                    //sort fields
                    super.getOrderItems()));
        //set select parameters
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns the fixed criteria from the first PINVBSCHINGLOG among the value contexts, or null
     * when none is registered.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems() {
        final ValueContext[] valueContexts = super.getValueContexts();
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof PINVBSCHINGLOG) {
                return ((PINVBSCHINGLOG) valueContext).getMandatoryCriteriaItems();
            }
        }
        return null;
    }

    public GendocmasDBT(Block block) {
        super(block);
    }

    private static final String REC_KEY = "recKey";
}
