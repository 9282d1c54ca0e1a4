/*
 * Builds the prepared SQL and bind values that load the Gendocline rows of one selected master
 * record. setup looks through the inherited criteria for a recKey item and copies its value into
 * an equality test on masRecKey. That single item goes to SQLUtility, which fills a shared list
 * with the bind values. Rows are sorted by recKey ascending unless the block supplies its own
 * order items. If no recKey criterion arrives, CriteriaItem.NEVER_TRUE is passed in its place.
 */
package com.solrolin.app.pinvbschinglog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GendoclineDBT extends DatabaseBufferingThread {
    
    @Override
    public void setup() {
        final List<Object> feedBackParameters = new ArrayList<Object>();
        // Stays NEVER_TRUE when no recKey criterion is present, for example before any master row
        // has been chosen.
        CriteriaItem recKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The break means only the first recKey item counts. Its value, the master's key,
            // becomes the child filter masRecKey = value.
            if (REC_KEY.equals(criteriaItem.getFieldName())) { //只看 REC_KEY, 其他条件略过
                recKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                recKeyCriteriaItem.setKeyWord("=");
                recKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        super.preparedStatementSQL =
                SQLUtility.toSQLWithAnds(
                //entity class
                Gendocline.class,
                //select items
                null,
                //criteria items
                new CriteriaItem[]{recKeyCriteriaItem},
                //placeholder for feedback parameters
                feedBackParameters) + //add "order by" clause
                ((super.getOrderItems().length == 0) ?
                    SQLUtility.toOrderBy(
                    //sort fields
                    new String[]{REC_KEY},
                    //ascend / descend
                    new boolean[]{true}) :
                    SQLUtility.toOrderBy(
                    //sort fields
                    super.getOrderItems()));
        //set select parameters
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public GendoclineDBT(Block block) {
        super(block);
    }

    /**
     * recKey is both the incoming criterion name and the default sort field, while masRecKey is
     * the column it is mapped onto.
     */
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";
}
