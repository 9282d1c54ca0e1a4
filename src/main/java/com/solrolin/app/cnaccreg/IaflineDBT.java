/*
 * Loads the Iafline rows belonging to the selected header. setup turns the recKey criteria item
 * into mainRecKey = that value and builds the statement with its parameters. Rows are ordered by
 * lineNo1 unless the user has set order items. Without a recKey item, NEVER_TRUE keeps the result
 * empty.
 */
package com.solrolin.app.cnaccreg;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Iafline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IaflineDBT extends DatabaseBufferingThread {

    private static final Log LOG = LogFactory.getLog(IaflineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAIN_REC_KEY = "mainRecKey";
    private static final String LINE_NO = "lineNo1";

    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();

        CriteriaItem mainRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // Only the first recKey item is used, and the loop stops there.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The header's recKey is compared with the line's mainRecKey field, typed as
                // BigDecimal.
                mainRecKeyCriteriaItem = new CriteriaItem(MAIN_REC_KEY, BigDecimal.class);
                mainRecKeyCriteriaItem.setKeyWord("=");
                mainRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }

        super.local = false;
        // The parameters collected while building the WHERE clause become the prepared statement's
        // parameters, in the same order as the placeholders.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Iafline.class, null, new CriteriaItem[]{mainRecKeyCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();

        feedBackParameters.clear();
    }

    public IaflineDBT(Block block) {
        super(block);
    }
}
