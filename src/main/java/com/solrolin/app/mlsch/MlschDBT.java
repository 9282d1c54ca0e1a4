/*
 * Prepares the query for a buffering thread that loads Mlsch entities. setup builds a WHERE clause
 * from mandatory and user criteria, appends an ORDER BY, and stores the SQL and its positional
 * parameters in superclass fields. Parameters are collected while each clause is built, so they
 * follow the same order as their placeholders.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.Master;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Mlsch;

import java.util.ArrayList;
import java.util.List;

public class MlschDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        // A null genericMode is treated like false below.
        final Boolean genericMode = (Boolean) super.findValueIn("genericMode", Master.CONTEXT_NAME_MASTER, false); //Could be null
        final ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }

        //Parameters
        final List<Object> feedBackParameters = new ArrayList<Object>();

        //build WHERE clause
        final List<CriteriaItem> mandatoryCriteriaItems = this.getMandatoryCriteriaItems(applicationHome);
        final String mandatoryClause;
        // getMandatoryCriteriaItems returns an empty list, so this branch sets mandatoryClause to
        // null.
        if (mandatoryCriteriaItems == null || mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = null;
        } else {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        }

        final String preloadedClause;
        // In generic mode the user criteria are joined with OR, so any one match is enough.
        // Otherwise they are joined with AND, and every criterion must match.
        if (genericMode != null && genericMode) {
            preloadedClause = SQLUtility.toClauseWithOrs(super.getCriteriaItems(), feedBackParameters);
        } else {
            preloadedClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters); //normal criteria
        }

        final String combinedClause = SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, preloadedClause});

        super.local = false;
        // With no user order items the rows are sorted on vslId with the flag true; otherwise the
        // user's order items are used.
        super.preparedStatementSQL = SQLUtility.toSQL(Mlsch.class, null, combinedClause)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{"vslId"}, new boolean[]{true})
                        : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    /**
     * Returns a new, empty, modifiable list on each call; the applicationHome argument is not
     * read.
     */
    private List<CriteriaItem> getMandatoryCriteriaItems(ApplicationHome applicationHome) {
        final List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        return criteriaItems;
    }

    public MlschDBT(Block block) {
        super(block);
    }
}
