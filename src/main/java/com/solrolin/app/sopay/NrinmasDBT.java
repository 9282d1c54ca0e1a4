/*
 * Builds the query that loads the Nrinmas rows linked to the currently selected parent record.
 * setup looks through the criteria handed down by the parent block for a soRecKey item and turns
 * its value into an equality test on the srcRecKey column. If no such item arrives,
 * CriteriaItem.NEVER_TRUE is used instead. The resulting SQL and its bound values go into the
 * inherited preparedStatementSQL and preparedStatementParameters fields, ordered by the caller's
 * order items or by recKey when there are none.
 */
package com.solrolin.app.sopay;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Nrinmas;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NrinmasDBT extends DatabaseBufferingThread {

    private static final String SRC_REC_KEY = "srcRecKey";
    private static final String REC_KEY = "recKey";
    private static final String SO_REC_KEY = "soRecKey";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        {
            // Defaults to CriteriaItem.NEVER_TRUE, so the query keeps a condition even when the
            // parent passes no soRecKey criterion.
            CriteriaItem srcRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
            for (CriteriaItem item : super.getCriteriaItems()) {
                // The parent's soRecKey is matched against srcRecKey here; for example soRecKey =
                // 2002 produces "srcRecKey = 2002". The break keeps only the first matching item.
                if (SO_REC_KEY.equals(item.getFieldName())) {
                    srcRecKeyCriteriaItem =
                            new CriteriaItem(
                            SRC_REC_KEY,
                            BigDecimal.class);
                    srcRecKeyCriteriaItem.setKeyWord("=");
                    srcRecKeyCriteriaItem.setValue(item.getValue());
                    break;
                }
            }

            super.local = false;
            // toSQLWithAnds fills feedBackParameters while it writes the WHERE clause, which is
            // why the array conversion must come after this statement.
            super.preparedStatementSQL =
                    SQLUtility.toSQLWithAnds(
                    Nrinmas.class,
                    null,
                    new CriteriaItem[]{srcRecKeyCriteriaItem},
                    feedBackParameters) + (super.getOrderItems().length == 0
                    ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[]{})
                    : SQLUtility.toOrderBy(super.getOrderItems()));
            super.preparedStatementParameters = feedBackParameters.toArray();
        }
        // The stored array was created by toArray before this, so clearing the list leaves the
        // parameters intact.
        feedBackParameters.clear();
    }

    public NrinmasDBT(Block block) {
        super(block);
    }
}
