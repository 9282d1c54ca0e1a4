/*
 * Builds the prepared SQL that loads Svmas rows into the block. setup merges the SVMAS
 * application's mandatory criteria with the block's own criteria and fills preparedStatementSQL
 * and preparedStatementParameters for the superclass. Placeholder values from both clauses go into
 * one list, so clause order and parameter order stay aligned.
 */
package com.solrolin.app.svmas;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Enquiry;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Svmas;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of <code>DatabaseBufferingThread</code> to refresh the
 * <code>Block</code>.
 */
public class SvmasDBT extends DatabaseBufferingThread {

    /** Creates an instance of <code>SvmasDBT</code>. */
    public SvmasDBT(Block block) {
        super(block);
    }

    public void setup() {
        // The flag may be null; only a true value switches the block's criteria from AND to OR
        // joining.
        Boolean genericMode =(Boolean) super.findValueIn("genericMode", Enquiry.CONTEXT_NAME_ENQUIRY, false);

        List<Object> feedBackParameters = new ArrayList<Object>();

        // handle mandatory criteria
        String mandatoryClause;
        List<CriteriaItem> mandatoryCriteriaItems = getMandatoryCriteriaItems();
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            // The mandatory clause is built first, so its ORG_ID value sits first in
            // feedBackParameters, matching its place in the combined WHERE; the list is then
            // cleared because SVMAS builds a new one on each call.
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        // handle preloaded criteria
        String preloadedClause;
        if (genericMode != null&&genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        }

        // combine two clauses
        String whereClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        // assemble the SQL
        super.local = false;
        // With no order items set, rows sort by svId, svtypeId, statusFlg and recKey; otherwise
        // the block's own order items are used.
        super.preparedStatementSQL = SQLUtility.toSQL(Svmas.class,
                null, whereClause) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{PROPERTY_SV_ID, PROPERTY_SVTYPE_ID, PROPERTY_STATUS_FLG, PROPERTY_REC_KEY}, new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();

    }

    private List<CriteriaItem> getMandatoryCriteriaItems() {
        ValueContext[] valueContexts = super.getValueContexts();
        // The first SVMAS among the contexts supplies the criteria; with none, null is returned
        // and setup builds no mandatory clause.
        for (ValueContext valueContext : valueContexts) {
            if (valueContext instanceof SVMAS) {
                return ((SVMAS) valueContext).getMandatoryCriteriaItems();
            }
        }
        // no such value context
        return null;
    }
    // <editor-fold desc="Property Name Declaration">
    private static final String PROPERTY_SV_ID = "svId";
    private static final String PROPERTY_SVTYPE_ID = "svtypeId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    // </editor-fold>
}
