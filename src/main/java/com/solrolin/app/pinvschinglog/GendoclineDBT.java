/*
 * Builds the query for the line block. It finds the recKey criterion among the criteria passed in
 * and turns its value into an equality test on masRecKey over Gendocline. Rows are ordered by
 * recKey ascending unless order items are supplied. The SQL text and its bound parameters are
 * stored in the inherited fields for the buffering thread.
 */
package com.solrolin.app.pinvschinglog;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.Gendocline;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GendoclineDBT extends DatabaseBufferingThread {
    
    private static final String REC_KEY = "recKey";
    private static final String MAS_REC_KEY = "masRecKey";

    public void setup() {
        List<Object> feedBackParameters = new ArrayList<Object>();
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        
        // Only the first recKey item is copied, because the loop breaks after it. With no such
        // item, the NEVER_TRUE default stays as the only criterion.
        for (CriteriaItem criteriaItem: this.getCriteriaItems()) {
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                
                break;
            }
        }        
        super.local = false;
        
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Gendocline.class,null, new CriteriaItem[]{masRecKeyCriteriaItem}, feedBackParameters) + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[] { REC_KEY }, new boolean[] { true }) : SQLUtility.toOrderBy(super.getOrderItems()));

        // toArray copies the collected parameters into a new array, so clearing the list
        // afterwards leaves the stored parameters intact.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }

    public GendoclineDBT(Block block) {
        super(block);
    }
}
