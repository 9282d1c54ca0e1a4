/*
 * Builds the query that loads the PosMcItem lines of the master record selected in the parent
 * block, storing the SQL and its bound parameters in fields inherited from
 * DatabaseBufferingThread.
 */
package com.solrolin.app.poscam3;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.PosMcItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosMcItemDBT extends DatabaseBufferingThread{

    private final static Log LOG = LogFactory.getLog(PosMcItemDBT.class);            
    private final static String REC_KEY = "recKey";
    private final static String MAS_REC_KEY = "masRecKey";
    private final static String LINE_NO = "lineNo";
    
    public PosMcItemDBT(Block block) {
        super(block);
    }
    
    @Override
    public void setup() {
        List preparedStatementParameters = new ArrayList();
        // Left as this default when the parent sends no recKey criterion.
        CriteriaItem mainRecKeyCriteriaItem = CriteriaItem.NEVER_TRUE;        
        for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
            // The master's recKey becomes an equality test on the item's masRecKey; for example,
            // recKey 1001 gives masRecKey = 1001.
            if (REC_KEY.equals(criteriaItem.getFieldName())) {
                mainRecKeyCriteriaItem = new CriteriaItem(MAS_REC_KEY, BigDecimal.class);
                mainRecKeyCriteriaItem.setKeyWord("=");
                mainRecKeyCriteriaItem.setValue(criteriaItem.getValue());
                break;
            }
        }        
        // With no order items from the view, lines sort by lineNo and then by recKey.
        preparedStatementSQL = SQLUtility.toSQLWithAnds(PosMcItem.class, null,new CriteriaItem[]{mainRecKeyCriteriaItem}, preparedStatementParameters)
                             + (getOrderItems().length == 0 ? SQLUtility.toOrderBy(new String[]{LINE_NO, REC_KEY}, new boolean[]{}) : SQLUtility.toOrderBy(getOrderItems()));      
        // toArray returns a new array, so clearing the list afterwards leaves the stored
        // parameters intact.
        this.preparedStatementParameters = preparedStatementParameters.toArray();                          
        preparedStatementParameters.clear();
    }
    
}
