/*
 * Builds the query that loads the Iafline rows belonging to one parent record. setup turns the
 * block's recKey criterion into an equality test on mainRecKey, then stores the SQL, its
 * parameters and the ordering in the inherited fields.
 */
package com.solrolin.app.tw401;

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

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // If no recKey criterion is present, the NEVER_TRUE item is what reaches the query. Only
        // the first recKey match is copied, and all other criteria are ignored.
        CriteriaItem mainRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                // The parent's recKey value is compared against this row's mainRecKey, typed as
                // BigDecimal. For example, recKey 100 selects the lines whose mainRecKey = 100.
                mainRecKeyCriteriaItem = new CriteriaItem(MAIN_REC_KEY, BigDecimal.class);
                mainRecKeyCriteriaItem.setKeyWord("=");
                mainRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Without block order items, the lines come back ordered by lineNo1.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Iafline.class, null, new CriteriaItem[]{mainRecKeyCriteriaItem}, feedBackParameters)
                + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // The parameter array was copied out by toArray, so clearing the list does not empty it.
        feedBackParameters.clear();
    }
    private static final Log LOG = LogFactory.getLog(IaflineDBT.class);
    private static final String REC_KEY = "recKey";
    private static final String MAIN_REC_KEY = "mainRecKey";
    private static final String LINE_NO = "lineNo1";

    public IaflineDBT(Block block) {
        super(block);
    }
}
