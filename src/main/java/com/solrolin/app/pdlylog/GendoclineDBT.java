/*
 * Builds the query for Gendocline detail lines. setup turns the first recKey criterion it finds
 * into an equality test on masRecKey, then stores the resulting SQL and its bound values in the
 * fields that the inherited buffering thread reads.
 */
package com.solrolin.app.pdlylog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GendoclineDBT extends DatabaseBufferingThread{
    
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    @Override
    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        // lines are loaded by the master's rec key; without one nothing matches
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
             // Only the first recKey item is used, and the break ignores any later ones.
             if (REC_KEY.equals(criteriaItem.getFieldName())) {
                 masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                 masRecKeyCriteriaItem.setKeyWord("=");
                 masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                 break;
             }
        }
        super.local = false;
        super.preparedStatementSQL = 
                SQLUtility.toSQLWithAnds(
                    Gendocline.class, 
                    null, 
                    new CriteriaItem[] {masRecKeyCriteriaItem}, 
                    feedBackParameters) +
                (super.getOrderItems().length == 0 
                    ? SQLUtility.toOrderBy(new String []{REC_KEY}, new boolean []{true})
                    : SQLUtility.toOrderBy(super.getOrderItems())
                );
        // toSQLWithAnds appended the values in placeholder order, so this array lines up with the
        // question marks. toArray returns a new array, so clearing the list afterwards leaves the
        // array intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public GendoclineDBT(Block block) {
        super(block);
    }

}
