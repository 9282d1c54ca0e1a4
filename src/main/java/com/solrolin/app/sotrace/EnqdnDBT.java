/*
 * Prepares the query for this block's rows: it keeps only the caller's oriRecKey criterion, turns
 * it into SQL for Enqdn with its bind values, and appends an ORDER BY. setup fills
 * preparedStatementSQL and preparedStatementParameters for the buffering thread to run.
 */
package com.solrolin.app.sotrace;

import com.bririren.beans.Enqdn;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

public class EnqdnDBT extends DatabaseBufferingThread {

    @Override
    public void setup() {
        final List<Object> params = new ArrayList<Object>();
        final String whereClause;
        
        // Without an oriRecKey criterion the query falls back to CriteriaItem.NEVER_TRUE; only the
        // first match is used and every other criterion is ignored.
        CriteriaItem oriRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (final CriteriaItem nextCriteriaItem : super.getCriteriaItems()) {
            if (ORI_REC_KEY.equals(nextCriteriaItem.getFieldName())) {
                oriRecKeyCriteriaItem = nextCriteriaItem;
                break;
            }
        }

        super.local = false;

        whereClause = SQLUtility.toSQLWithAnds(Enqdn.class, null, new CriteriaItem[] {
                    oriRecKeyCriteriaItem
                },
                params);

        // The caller's order items win; with none, rows are sorted by lineRecKey.
        super.preparedStatementSQL = whereClause
                + (super.getOrderItems().length == 0
                ? SQLUtility.toOrderBy(new String[]{
                    LINE_REC_KEY}, new boolean[]{
                })
                : SQLUtility.toOrderBy(super.getOrderItems()));

        super.preparedStatementParameters = params.toArray();

        // toArray already copied the values, so clearing the list leaves the prepared parameters
        // intact.
        params.clear();
    }
    private static final String ORI_REC_KEY = "oriRecKey";
    private static final String LINE_REC_KEY = "lineRecKey";

    public EnqdnDBT(final Block block) {
        super(block);
    }
}
