package com.solrolin.app.ppcard;

import com.bririren.beans.PpcardLog;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the log rows of the selected card, matched on its card number.
 */
public class PpcardLogDBT extends DatabaseBufferingThread {

    private static final String PP_ID = "ppId";
    private static final String REC_KEY = "recKey";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE when no ppId criterion arrives, so the query returns no rows.
        CriteriaItem ppIdCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first ppId criterion is used. All other criteria, including further ppId ones,
        // are ignored.
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            if (PP_ID.equals(criteriaItem.getFieldName())) {
                // This is raw column SQL, with the card number bound as its single parameter.
                ppIdCriteriaItem = new CriteriaItem("PP_ID = ?");
                ppIdCriteriaItem.addValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // Without user ordering, rows are sorted by recKey so the log reads in order of entry.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(PpcardLog.class, null, new CriteriaItem[]{ppIdCriteriaItem}, feedBackParameters) + (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{REC_KEY}, new boolean[0]) : SQLUtility.toOrderBy(super.getOrderItems()));
        super.preparedStatementParameters = feedBackParameters.toArray();
        // toArray has already copied the values into a new array, so clearing the list leaves the
        // statement parameters intact.
        feedBackParameters.clear();
    }

    public PpcardLogDBT(Block block) {
        super(block);
    }
}
