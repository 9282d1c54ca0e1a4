/*
 * Builds the query for the transfer candidates: TrnVounFromExpdist rows limited to the current
 * organisation and then to the user's criteria. They are ordered by docId and then recKey, both
 * ascending, unless the user chose an order. setup only fills the SQL and parameter fields of
 * DatabaseBufferingThread, and leaves them unset when there is no application home.
 */
package com.solrolin.app.voun;

import com.bririren.beans.TrnVounFromExpdist;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the expense distribution rows of the organisation that match the user's criteria, to be
 * transferred into the voucher.
 */
public class TrnVounFromExpdistDBT extends DatabaseBufferingThread {

    public TrnVounFromExpdistDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        ApplicationHome applicationHome = super.findApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // One list collects the bind values of both clauses in order, so the ORG_ID value comes
        // first, matching its place in the joined WHERE clause.
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem orgIdCriteriaItem = new CriteriaItem("ORG_ID = ?");
        orgIdCriteriaItem.addValue(applicationHome.getOrgId());
        String mandatoryClause = SQLUtility.toClauseWithAnds(new CriteriaItem[]{orgIdCriteriaItem}, feedBackParameters);
        String criteriaClause = SQLUtility.toClauseWithAnds(super.getCriteriaItems(), feedBackParameters);
        super.local = false;
        // The organisation clause is always joined with AND, so user criteria can narrow the rows
        // but never widen them past the organisation.
        super.preparedStatementSQL = SQLUtility.toSQL(TrnVounFromExpdist.class, null, SQLUtility.connectClausesWithAnds(new String[]{mandatoryClause, criteriaClause}))
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{"docId", "recKey"}, new boolean[]{true, true})
                : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray copies the values into a new array, so clearing the list afterwards leaves the
        // parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }
}
