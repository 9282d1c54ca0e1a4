/*
 * Builds the query that loads the clearing detail rows belonging to the currently selected parent
 * record. setup scans the criteria handed down by the parent block for an arRecKey item and
 * rewrites its value as an equality test on this table's clrRecKey column. If no such item
 * arrives, the CriteriaItem.NEVER_TRUE criterion is used instead. The generated SQL and its bound
 * values are stored in the inherited preparedStatementSQL and preparedStatementParameters fields.
 * Caller order items take precedence; otherwise rows are ordered by clrDate.
 */
package com.solrolin.app.sopay;

import com.bririren.beans.ClrdtlArapdtl;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ClrdtlArapdtlDBT extends DatabaseBufferingThread {

    /**
     * Column names used to map the parent's key onto this table and to build the default ordering.
     */
    private static final String CLR_REC_KEY = "clrRecKey";
    private static final String AR_REC_KEY = "arRecKey";
    private static final String CLR_DATE = "clrDate";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        {
            // Defaults to CriteriaItem.NEVER_TRUE, so the WHERE clause still carries a condition
            // when no arRecKey criterion is present.
            CriteriaItem clrRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
            for (CriteriaItem item : super.getCriteriaItems()) {
                // The parent's arRecKey value becomes this table's clrRecKey condition; for
                // example arRecKey = 1001 yields "clrRecKey = 1001". Only the first matching item
                // is used because of the break.
                if (AR_REC_KEY.equals(item.getFieldName())) {
                    clrRecKeyCriteriaItem =
                            new CriteriaItem(
                            CLR_REC_KEY,
                            BigDecimal.class);
                    clrRecKeyCriteriaItem.setKeyWord("=");
                    clrRecKeyCriteriaItem.setValue(item.getValue());
                    break;
                }
            }

            // The query is marked non-local before the SQL is built from the single rewritten
            // criterion.
            super.local = false;
            // toSQLWithAnds appends each bound value to feedBackParameters as it writes the WHERE
            // clause, so the list is only complete after this call returns.
            super.preparedStatementSQL =
                    SQLUtility.toSQLWithAnds(
                    ClrdtlArapdtl.class,
                    null,
                    new CriteriaItem[]{clrRecKeyCriteriaItem},
                    feedBackParameters) + (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[]{CLR_DATE}, new boolean[]{false})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
            // The parameter array is taken after the SQL is built so its order matches the
            // placeholders in preparedStatementSQL.
            super.preparedStatementParameters = feedBackParameters.toArray();
        }
        // toArray has already produced a separate array, so emptying the working list does not
        // affect the stored parameters.
        feedBackParameters.clear();
    }

    public ClrdtlArapdtlDBT(Block block) {
        super(block);
    }
}
