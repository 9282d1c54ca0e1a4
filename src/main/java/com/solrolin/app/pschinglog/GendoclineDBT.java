/*
 * Loads the document lines that belong to one master row. setup picks the first recKey criterion
 * given to the block and turns it into a masRecKey equality on Gendocline. It then stores the
 * resulting SQL and its bind values on the buffering thread.
 */
package com.solrolin.app.pschinglog;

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

    public GendoclineDBT(Block block){
        super(block);
    }

    @Override
    public void setup(){
        List<Object> feedBackParameters = new ArrayList<Object>();
        // lines are loaded by the master's rec key; nothing is loaded without it
        CriteriaItem masRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;
        // Only the first recKey criterion counts, because the loop breaks after it. Every other
        // criterion passed to the block is dropped from the line query.
        for(CriteriaItem criteriaItem : super.getCriteriaItems()){
            if(REC_KEY.equals(criteriaItem.getFieldName())){
                // The master's recKey value is matched against the line's masRecKey column, typed
                // as BigDecimal.
                masRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                masRecKeyCriteriaItem.setKeyWord("=");
                masRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }
        super.local = false;
        // toSQLWithAnds fills feedBackParameters while it builds the clause, so the parameter
        // array must be taken after this call. With no order items the lines come back by recKey
        // ascending.
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(Gendocline.class, null, new CriteriaItem[] {
            masRecKeyCriteriaItem
        }, feedBackParameters) +
        (super.getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{ REC_KEY },new boolean[]{true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // toArray returns a new array, so clearing the list on the next line does not empty the
        // stored parameters.
        super.preparedStatementParameters = feedBackParameters.toArray();
        feedBackParameters.clear();
    }        
}
